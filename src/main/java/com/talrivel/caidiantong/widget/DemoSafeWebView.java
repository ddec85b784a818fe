/*
 * A WebView whose constructors remove three named JavaScript interfaces right after creation, so
 * pages loaded into it cannot call objects under those names.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DemoSafeWebView extends WebView {

    public DemoSafeWebView(Context context) {
        this(context, null);
    }

    public DemoSafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }
}
