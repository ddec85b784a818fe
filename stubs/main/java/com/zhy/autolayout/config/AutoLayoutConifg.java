// Stand-in for zhy autolayout's AutoLayoutConifg: sizes are not rescaled, so there is nothing to configure.
package com.zhy.autolayout.config;

public class AutoLayoutConifg {
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    /**
     * Records nothing, unlike the library, which switches to device screen size.
     */
    public AutoLayoutConifg useDeviceSize() {
        return this;
    }
}
