/*
 * Builds one RxCache proxy for UserCacheProviders on first use and stores entries as Gson JSON in
 * the app's external cache directory, so every getUserCache caller shares that instance.
 */
package com.talrivel.caidiantong.cacheprovider;

import com.talrivel.caidiantong.DemoApplication;

import io.rx_cache2.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

public class CacheProvider {

    private static UserCacheProviders userCacheProviders;


    /**
     * synchronized stops two threads from both seeing null and building separate proxies; expired
     * entries are not returned when a loader fails.
     */
    public synchronized static UserCacheProviders getUserCache() {
        if (userCacheProviders == null) {
            userCacheProviders = new RxCache.Builder()
                    .useExpiredDataIfLoaderNotAvailable(false)
                    .persistence(DemoApplication.getAppContext().getExternalCacheDir(), new GsonSpeaker())
                    .using(UserCacheProviders.class);
        }
        return userCacheProviders;
    }

}
