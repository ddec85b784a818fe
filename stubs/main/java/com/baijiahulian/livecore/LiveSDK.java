// Stand-in for the live-room SDK's environment setting.
package com.baijiahulian.livecore;

public final class LiveSDK {
    public static String customEnvironmentPrefix;

    private LiveSDK() {
    }
}
