/*
 * Builds the study screen: a title bar with message and check-in buttons above four swipeable
 * tabs. initView sets the title and fills the ViewPager, initData registers the fragment with the
 * default EventBus, and unRegisterSomething undoes that registration. Both title buttons send
 * signed-out users to LoginActivity. Signed-in users go to the button's own screen, with a guard
 * against rapid repeat taps.
 */
package com.talrivel.caidiantong.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.activity.MyMsgActivity;
import com.talrivel.caidiantong.adapter.StudyTabFragmentAdapter;
import com.talrivel.caidiantong.added.activity.LeaingCalendarActivity;
import com.talrivel.caidiantong.added.fragment.MyFaceGiveCourseFragment;
import com.talrivel.caidiantong.added.fragment.MyNewCourseFragment;
import com.talrivel.caidiantong.added.fragment.MyPackageCourseFragment;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NoDoubleClickUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Class: 学习模块
 */

public class StudyFragment extends BaseFragment {


    @BindView(R.id.public_title_checkIn_img)
    ImageView publicTitleCheckInImg;
    @BindView(R.id.public_title_checkIn_img2)
    ImageView publicTitleCheckInImg2;
    @BindView(R.id.public_title)
    TextView publicTitle;
    @BindView(R.id.public_title_right)
    LinearLayout publicTitleRight;
    @BindView(R.id.public_title_checkIn)
    LinearLayout public_title_checkIn;
    @BindView(R.id.study_tablayout)
    SlidingTabLayout studyTablayout;
    @BindView(R.id.study_viewpager)
    ViewPager studyViewpager;

    /**
     * Tab titles; the title at index i names the fragment at index i in fmList.
     */
    private List<String> titleNameList;
    private List<Fragment> fmList;
    private StudyTabFragmentAdapter studyTabFragmentAdapter;

    /**
     * 布局
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_study;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    /**
     * 初始化共有组件熟悉
     */
    @Override
    protected void initView() {
        //Title

        publicTitle.setText("学习");
        publicTitleRight.setVisibility(View.VISIBLE);
        // Hides the first check-in icon and shows the second one in its place.
        publicTitleCheckInImg.setVisibility(View.GONE);
        publicTitleCheckInImg2.setVisibility(View.VISIBLE);
        initTablayout();

    }

    @Override
    public void showDataSuccess(Object response) {

    }

    @Override
    public void showDataError(String msg) {

    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        // The check stops a repeat call from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }

    private void initTablayout() {
        // Only the first four entries are read, so the array must hold at least four or this
        // throws.
        String[] studyTop = getActivity().getResources().getStringArray(R.array.studyTopTab2);
        titleNameList = new ArrayList<>();
        titleNameList.add(studyTop[0]);
        titleNameList.add(studyTop[1]);
        titleNameList.add(studyTop[2]);
        titleNameList.add(studyTop[3]);

        fmList = new ArrayList<>();
        fmList.add(new MyNewCourseFragment());
        fmList.add(new MyPackageCourseFragment());
        fmList.add(new MyFaceGiveCourseFragment());
        fmList.add(new DownloadFragment());
        studyTabFragmentAdapter = new StudyTabFragmentAdapter(getChildFragmentManager(), fmList, titleNameList);
        studyViewpager.setAdapter(studyTabFragmentAdapter);
        // A limit equal to the tab count keeps all four pages alive while swiping, so none of them
        // is rebuilt.
        studyViewpager.setOffscreenPageLimit(fmList.size());
        studyTablayout.setViewPager(studyViewpager);
    }

    @OnClick({R.id.public_title_right, R.id.public_title_checkIn})
    public void onViewClicked(View view) {
        // A stored id equal to Constant.USERDEFAULTID counts as signed out; localUserId and
        // bundleHere come from BaseFragment.
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        Log.i("zq", "顶部点击事件: " + localUserId);
        // The sign-in check runs before the fast-click guard, so a signed-out tap always goes to
        // login.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
        } else {
            if (NoDoubleClickUtils.isFastClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.public_title_right:

                    Log.i("zq", "onViewClicked: 点击进入消息");
                    startActivity(MyMsgActivity.class);
                    break;
                case R.id.public_title_checkIn:
                    startActivity(LeaingCalendarActivity.class);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            // Clears every sticky event on the default bus, not only ones this fragment used, so
            // other subscribers lose them too.
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void applyResult() {

    }

    /**
     * 重试网络时出现
     */
    @Override
    protected void doRetry() {

    }

}
