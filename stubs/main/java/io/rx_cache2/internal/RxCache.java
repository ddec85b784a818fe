// Stand-in for RxCache2: using() returns a provider whose methods pass their first (Observable) argument through uncached.
package io.rx_cache2.internal;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import io.victoralbertos.jolyglot.GsonSpeaker;

public class RxCache {

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                // Returns the first argument unchanged, so nothing is cached, expired or evicted;
                // RxCache itself stores the Observable's result under its keys and lifetime.
                return args[0];
            }
        });
    }

    public static class Builder {
        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredData) {
            return this;
        }

        public RxCache persistence(File cacheDirectory, GsonSpeaker jolyglot) {
            return new RxCache();
        }
    }
}
