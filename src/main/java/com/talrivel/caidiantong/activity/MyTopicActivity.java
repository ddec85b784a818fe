/*
 * Shows three topic tabs, each a MyTopicFragment, in a ViewPager linked to a SlidingTabLayout. Tab
 * titles come from R.array.myTopic. initData sets up the back button and then builds the tabs.
 */
package com.talrivel.caidiantong.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.StudyTabFragmentAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.fragment.MyTopicFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的话题
 */
public class MyTopicActivity extends BaseActivity {
    @BindView(R.id.my_topic_tab)
    SlidingTabLayout myTopicTab;//切换tablayout
    @BindView(R.id.my_topic_view_pager)
    ViewPager myTopicViewPager;//显示Fragment
    @BindView(R.id.my_topic_back)
    ImageView myTopicBack;
    private StudyTabFragmentAdapter studyTabFragmentAdapter;


    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void initData() {
        // The back click finishes the activity and then passes the view to
        // SensorsDataAutoTrackHelper as a click event.
        myTopicBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        initTablayout();

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void applyResult() {

    }

    private void initTablayout() {
        // 创建一个集合,装填Fragment
        String[] myTopicTabs = getResources().getStringArray(R.array.myTopic);
        List<Fragment> fmList = new ArrayList<>();
        // Each fragment receives "which" values 1, 2 and 3, in tab order.
        for (int i = 0; i < 3; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("which", i + 1);
            MyTopicFragment fragment = new MyTopicFragment();
            fragment.setArguments(bundle);
            fmList.add(fragment);
        }
        // The adapter is built only once, so fragments from a later call would be ignored.
        if (studyTabFragmentAdapter == null) {
            studyTabFragmentAdapter = new StudyTabFragmentAdapter(getSupportFragmentManager(), fmList, Arrays.asList(myTopicTabs));
        }
        myTopicViewPager.setAdapter(studyTabFragmentAdapter);
        myTopicTab.setViewPager(myTopicViewPager);
    }

    @Override
    public void showDataSuccess(Object model) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_topic;
    }
}
