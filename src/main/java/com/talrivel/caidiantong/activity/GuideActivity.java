/*
 * Shows a full-screen guide of three swipeable pages and leaves through a button on the last page.
 * initData builds the pages in order and hands them to a pager adapter: two images, then an
 * inflated end page holding the third image and the go button. A flag read from the launching
 * intent decides whether the button also opens the main screen.
 */
package com.talrivel.caidiantong.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.SplashViewPagerAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.splash_viewPager)
    ViewPager splashViewPager;
    private List<View> viewsList;
    private SimpleDraweeView splash_img_start;
    private SimpleDraweeView splash_img_center;
    private View splash_pager_end;
    /**
     * True when the activity is launched with the MOVE_TO_SPLASH extra; the guide then only closes
     * and the main screen is not started.
     */
    private boolean once_show;


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status and navigation bars and turns off system window fitting, so the pages
        // draw edge to edge.
        ImmersionBar.with(this).reset().hideBar(BarHide.FLAG_HIDE_BAR).fitsSystemWindows(false).init();

    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        // Defaults to false, so a launch without the extra goes on to the main screen.
        once_show = getIntent().getBooleanExtra(Constant.MOVE_TO_SPLASH, false);
        Uri uri = UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.viewone);
        Uri uri2 = UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.viewtwo);
        Uri uri3 = UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.viewthree);
        viewsList = new ArrayList<>();
        splash_img_start = new SimpleDraweeView(this);
        splash_img_start.setImageURI(uri);
        splash_img_center = new SimpleDraweeView(this);
        splash_img_center.setImageURI(uri2);
        // Inflated without a parent, so the root's layout parameters from the file are ignored and
        // the pager sizes the page.
        splash_pager_end = LayoutInflater.from(this).inflate(R.layout.splash_pager_end, null);
        SimpleDraweeView splash_img_end = splash_pager_end.findViewById(R.id.splash_img_end);
        splash_img_end.setImageURI(uri3);
        LinearLayout splash_btn_go = splash_pager_end.findViewById(R.id.splash_btn_go);
        splash_btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (!once_show) {
                    startActivity(MainActivity.class);
                }
                finish();
                // The click is reported to the analytics helper after finish, which only marks the
                // activity as finishing, so the report still runs.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Insertion order is page order, so the end page with the button comes last.
        viewsList.add(splash_img_start);
        viewsList.add(splash_img_center);
        viewsList.add(splash_pager_end);
        splashViewPager.setVisibility(View.VISIBLE);
        splashViewPager.setAdapter(new SplashViewPagerAdapter(viewsList));
    }

    @Override
    public void unRegisterSomething() {

    }

    @Override
    public void showDataSuccess(Object result) {

    }

    @Override
    public void applyResult() {

    }
}
