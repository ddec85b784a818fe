/*
 * Shows the app version and offers two buttons: one closes the page, the other opens GuideActivity
 * with the MOVE_TO_SPLASH flag set to true. The listeners are attached in initData after the bound
 * fields are filled. Each click reports itself to the SensorsData tracker after doing its action.
 */
package com.talrivel.caidiantong.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.VersionUtils;

/**
 * Title:系统信息activity
 */

public class SysAboutActivity extends BaseActivity {
    @BindView(R.id.sys_about_version)
    TextView aboutVersion;
    @BindView(R.id.sys_about_back)
    ImageView sysAboutBack;
    @BindView(R.id.sys_move_splash)
    Button sysMoveSplash;

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sys_about;
    }

    @Override
    protected void initData() {
        // Prefixes the version name, so a version name of 2.3.1 shows as "v2.3.1".
        aboutVersion.setText("v" + VersionUtils.getVersionName(this));

        sysAboutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                // Tracking still runs because finish does not end the current method.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        sysMoveSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean(Constant.MOVE_TO_SPLASH, true);
                // Unlike the back button, this page is not finished, so it stays below the guide
                // page.
                startActivity(GuideActivity.class, bundle);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void showDataSuccess(Object entity) {

    }
}
