/*
 * Shows a web page in a screen with a title bar. initData sets the optional title, creates a
 * DemoSafeWebView in code, adds it to the parent layout, configures it and loads the URL from the
 * WEB_URL extra. The last WebViewClient set handles navigation: tel links ask for confirmation
 * before opening the dialer, and every other link loads in the same view. onResume, onPause and
 * onDestroy keep the WebView in step with the activity's lifecycle and release it when the
 * activity is destroyed.
 */
package com.talrivel.caidiantong.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.AdvisoryContract;
import com.talrivel.caidiantong.entity.AdvisoryEntity;
import com.talrivel.caidiantong.presenter.AdvisoryPresenter;
import com.talrivel.caidiantong.util.DemoWebViewHelper;
import com.talrivel.caidiantong.widget.DemoSafeWebView;

public class AdvisoryActivity extends BaseActivity<AdvisoryPresenter, AdvisoryEntity> implements AdvisoryContract.View {

    @BindView(R.id.rl_parent)
    LinearLayout parent_layout;

    /**
     * Created in initData rather than bound, so it is null until then and null again after
     * onDestroy. For this reason the lifecycle methods check it first.
     */
    private DemoSafeWebView webView;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advisory;
    }

    @Override
    protected void initData() {
       String title=  getIntent().getStringExtra("title");
       // The title bar text is replaced only when the extra holds text. Otherwise the layout's own
       // text is kept.
       if(!TextUtils.isEmpty(title)){
           tvTitle.setText(title);
       }
        webView = new DemoSafeWebView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.web_top_view);
        webView.setLayoutParams(params);
        parent_layout.addView(webView);
        // The helper configures the view before loadUrl is called, so its settings apply to the
        // first page.
        DemoWebViewHelper.initWebView(this, webView);
        // Expects the intent to carry extras with a WEB_URL string.
        webView.loadUrl(getIntent().getExtras().getString("WEB_URL"));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
        back.setOnClickListener(v -> {
            AdvisoryActivity.this.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });


        back.setOnClickListener(v -> {
            AdvisoryActivity.this.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        // A WebView keeps one client, and this one is set last, so it decides how every link is
        // handled.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A tel link opens a dialog titled with the link, and the returned true stops the
                // WebView from loading it. Other links are loaded into this same view, which keeps
                // navigation inside the screen.
                if (url.startsWith("tel:")) {
                    new AlertDialog.Builder(AdvisoryActivity.this).setTitle(url)
                            .setPositiveButton("拨打", (dialog, which) -> {
                                callPhone(url);
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);

                            })
                            .setNegativeButton("取消", (dialog, which) -> {
                                dialog.dismiss();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);


                            }).show();

                    return true;
                } else {
                    view.loadUrl(url);
                    return true;
                }

            }

        });
    }

    public void callPhone(String phone) {
        // ACTION_VIEW with a tel URI opens the dialer with the number filled in, so the user still
        // has to place the call.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(phone));
        startActivity(intent);
    }

    @Override
    public void showDataSuccess(AdvisoryEntity data) {

    }

    @Override
    public void applyResult() {

    }

    /**
     * 当前的Activity显示时，回调
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != webView) {
            webView.onResume();
            // Timers are resumed together with the view, matching pauseTimers in onPause.
            webView.resumeTimers();
        }
    }

    /**
     * 当前的Activity隐藏时，回调
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null != webView) {
            webView.onPause();
            // pauseTimers applies to all WebViews in the process, not only this one, and onResume
            // resumes them.
            webView.pauseTimers();
        }
    }

    /**
     * 当前的Activity销毁时，回调
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != parent_layout) {
            // The WebView is removed from its parent before it is destroyed.
            parent_layout.removeView(webView);
        }
        if (null != webView) {
            webView.stopLoading();
            webView.clearMatches();
            webView.clearHistory();
            webView.clearSslPreferences();
            webView.clearCache(true);
            // The WebView is stopped, cleared and set to a blank page before destroy.
            webView.loadUrl("about:blank");
            webView.removeAllViews();
            webView.destroy();
        }
        // Set to null so the lifecycle checks skip it after destruction.
        webView = null;
    }
}
