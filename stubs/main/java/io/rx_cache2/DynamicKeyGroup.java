// Stand-in for RxCache2's DynamicKeyGroup: the pass-through cache does not key anything.
package io.rx_cache2;

public class DynamicKeyGroup {
    public DynamicKeyGroup(Object dynamicKey, Object group) {
    }
}
