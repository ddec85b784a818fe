/*
 * Shows two question tabs in a ViewPager linked to a SlidingTabLayout. Each tab is a
 * MyQuestionFreeFragment, and its question type is passed in the arguments Bundle. initView builds
 * the tabs; initData and the view callbacks do nothing. The back view closes the activity.
 */
package com.talrivel.caidiantong.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.StudyTabFragmentAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.fragment.MyQuestionFreeFragment;
import com.talrivel.caidiantong.util.Constant;

import java.util.ArrayList;

/**
 * 我的问答
 */

public class MyQuestionActivity extends BaseActivity {

    @BindView(R.id.qa_tablayout)
    SlidingTabLayout qaTablayout;
    @BindView(R.id.qa_viewpager)
    ViewPager qaViewpager;
    private ArrayList fmList;
    private ArrayList titleNameList;
    private StudyTabFragmentAdapter studyTabFragmentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_question;
    }

    @Override
    protected View injectTarget() {
        // Returns null, so no state view is provided.
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTablayout();
    }

    @Override
    protected void reloadActivity() {

    }


    @Override
    public void showDataSuccess(Object model) {

    }

    @Override
    public void showDataError(String errorMsg) {

    }

    @Override
    public void applyResult() {

    }

    /**
     * Takes titles 2 and 3 from R.array.my_question_tab, so the array needs at least four entries
     * or an ArrayIndexOutOfBoundsException follows. Tabs pair by position: title 2 goes with type
     * 3, and title 3 goes with type 4.
     */
    private void initTablayout() {
        String[] myQuestionTabs = getResources().getStringArray(R.array.my_question_tab);
        titleNameList = new ArrayList();
        titleNameList.add(myQuestionTabs[2]);
        titleNameList.add(myQuestionTabs[3]);
        fmList = new ArrayList();
        fmList.add(handleFragment(3));
        fmList.add(handleFragment(4));
        // The adapter is built only once. If this ran again, the new fmList and titleNameList
        // would not reach the adapter.
        if (studyTabFragmentAdapter == null) {
            studyTabFragmentAdapter = new StudyTabFragmentAdapter(getSupportFragmentManager(), fmList, titleNameList);
        }
        qaViewpager.setAdapter(studyTabFragmentAdapter);
        qaTablayout.setViewPager(qaViewpager);
    }

    @NonNull
    private MyQuestionFreeFragment handleFragment(int type) {
        MyQuestionFreeFragment myQuestionFreeFragment = new MyQuestionFreeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.QUESTION_TYPE, type);
        myQuestionFreeFragment.setArguments(bundle);
        return myQuestionFreeFragment;
    }

    @OnClick(R.id.my_qa_back)
    public void onViewClicked() {
        finish();
    }
}
