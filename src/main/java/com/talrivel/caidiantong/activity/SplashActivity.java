/*
 * Shows an empty full-screen layout for three seconds, then opens MainActivity and closes itself.
 * On the first launch, as recorded in preferences, it clears the stored flag and sends an install
 * event through the Sensors Data SDK. The remaining overrides do nothing, because this screen
 * loads no data.
 */
package com.talrivel.caidiantong.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;

public class SplashActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, hiding the system bars and letting the layout extend under
        // them.
        ImmersionBar.with(this).reset().hideBar(BarHide.FLAG_HIDE_BAR).fitsSystemWindows(false).init();
    }

    @Override
    protected void initData() {
        // The default of true treats a missing flag as a first install. The flag is written before
        // the tracking call, so the event goes out only while the stored flag is unset or true.
        if (PreferencesUtils.getBoolean(this, Constant.FIRSTINSTALL, true)) {
            PreferencesUtils.putBoolean(this,Constant.FIRSTINSTALL,false);
            SensorsDataAPI.sharedInstance().trackInstallation("AppInstall");
        }

        // The task runs on the handler's thread after 3000 ms. finish removes the splash screen,
        // so pressing back from MainActivity does not return to it.
        new Handler().postDelayed(() -> {
            startActivity(MainActivity.class);
            finish();
        }, 3 * 1000);
    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_empty;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void showDataError(String error) {

    }

    @Override
    public void showDataSuccess(Object o) {

    }
}
