// Stand-in for RxCache2's EvictDynamicKey: the pass-through cache has nothing to evict.
package io.rx_cache2;

public class EvictDynamicKey {
    public EvictDynamicKey(boolean evict) {
    }
}
