// Stand-in for zhy autolayout's AutoUtils: sizes are not rescaled, views keep their layout values.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    /**
     * Empty body; the library rescales the view's size, margins and padding here.
     */
    public static void auto(View view) {
    }
}
