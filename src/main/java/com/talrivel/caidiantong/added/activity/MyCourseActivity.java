/*
 * Shows three swipeable tabs on a ViewPager linked to a sliding tab strip: new courses, package
 * courses and downloads. The tab titles come from the studyTopTab2 string array, and
 * StudyTabFragmentAdapter pairs each title with a fragment by position. initData builds the tabs
 * once, and the back button closes the screen.
 */
package com.talrivel.caidiantong.added.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.StudyTabFragmentAdapter;
import com.talrivel.caidiantong.added.fragment.MyNewCourseFragment;
import com.talrivel.caidiantong.added.fragment.MyPackageCourseFragment;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.fragment.DownloadFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class MyCourseActivity extends BaseActivity {

    @BindView(R.id.study_tablayout)
    SlidingTabLayout studyTablayout;
    @BindView(R.id.study_viewpager)
    ViewPager studyViewpager;

    /**
     * Starts this screen with a plain Intent that carries no extras, since nothing here reads the
     * Intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCourseActivity.class));
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    protected void initData() {

        initTabLayout();
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object result) {

    }

    private void initTabLayout() {
        // The adapter pairs titles with fragments by index, so the array must list its titles in
        // the same order as the three fragments added below.
        String[] str1s = getResources().getStringArray(R.array.studyTopTab2);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new MyNewCourseFragment());
        fragmentList.add(new MyPackageCourseFragment());
        fragmentList.add(new DownloadFragment());
        StudyTabFragmentAdapter tabFragmentAdapter = new StudyTabFragmentAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(str1s));
        studyViewpager.setAdapter(tabFragmentAdapter);
        // The limit equals the page count (3), so every tab stays alive once created and switching
        // tabs does not rebuild it.
        studyViewpager.setOffscreenPageLimit(fragmentList.size());
        // The tab strip reads its titles from the pager's adapter, so this call must come after
        // setAdapter.
        studyTablayout.setViewPager(studyViewpager);
    }
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
