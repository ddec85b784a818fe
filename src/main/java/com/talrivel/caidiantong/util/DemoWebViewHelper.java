/*
 * Configures a WebView for JavaScript, DOM storage, page-width layout and no zoom.
 */
package com.talrivel.caidiantong.util;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class DemoWebViewHelper {
    public static void initWebView(Context context, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        // When offline, cached pages are used even if stale. The mode is chosen once here and is
        // not updated when connectivity changes.
        settings.setCacheMode(NetWorkUtils.isNetworkConnected(context) ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }
}
