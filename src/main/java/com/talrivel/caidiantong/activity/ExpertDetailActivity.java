/*
 * Shows an expert's profile from a list entry passed in the intent, with an expandable description
 * and two tabs for the teacher's questions and courses. The presenter loads teacher info and a
 * question count. showTeacherQACount stores that count on a view tag, which the ask button's click
 * handler reads. The IS_QUESTION extra decides whether the ask controls appear, and login state
 * plus that count decide what a tap on ask does.
 */
package com.talrivel.caidiantong.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.StudyTabFragmentAdapter;
import com.talrivel.caidiantong.added.fragment.TaAskFragment;
import com.talrivel.caidiantong.added.fragment.TeacherCourseFragment;
import com.talrivel.caidiantong.added.widget.AskLimitPop;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.ExpertDetailActivityContract;
import com.talrivel.caidiantong.entity.CourseListEntity;
import com.talrivel.caidiantong.entity.ExperListEntity;
import com.talrivel.caidiantong.entity.ExpertQuestionListEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.TeacherInfoEntity;
import com.talrivel.caidiantong.presenter.ExpertDetailActivityPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 专家详情
 *
 */


public class ExpertDetailActivity extends BaseActivity<ExpertDetailActivityPresenter, ExpertQuestionListEntity> implements ExpertDetailActivityContract.View, View.OnClickListener {
    @BindView(R.id.register_title_back)
    ImageView registerTitleBack;
    @BindView(R.id.expert_detail_avatar)
    SimpleDraweeView expertDetailAvatar;
    @BindView(R.id.expert_detail_teacherName)
    TextView expertDetailTeacherName;
    @BindView(R.id.expert_detail_introduction)
    TextView expertDetailIntroduction;
    @BindView(R.id.expert_detail_solveNum)
    TextView expertDetailSolveNum;
    @BindView(R.id.expert_detail_studentNum)
    TextView expertDetailStudentNum;
    @BindView(R.id.detail_tb)
    SlidingTabLayout detailTb;
    @BindView(R.id.detail_vp)
    ViewPager detailVp;
    @BindView(R.id.expert_detail_pay_ask)
    TextView expertDetailPayAsk;
    @BindView(R.id.expert_detail_count)
    TextView expertDetailCount;//提问次数
    @BindView(R.id.num_layout)
    LinearLayout num_layout;//提问数布局
    @BindView(R.id.before_count)
    TextView beforeCount;
    @BindView(R.id.after_count)
    TextView afterCount;
    private StudyTabFragmentAdapter studyTabFragmentAdapter;
    private int currentPage = 1;
    private List<Fragment> fmList;
    private int teacherId;
    /**
     * Holds the IS_QUESTION extra, or -1 when the extra is absent.
     */
    private int isQuestion;
    private List<ExpertQuestionListEntity.EntityBean.ListBean> questionListBeanList;
    /**
     * Set only in getPresenter, yet initView, initData and reloadActivity all use it, so
     * getPresenter must run before initView.
     */
    private ExpertDetailActivityPresenter expertDetailActivityPresenter;
    private AskLimitPop askLimitPop;
    @BindView(R.id.expert_detail_introduction_two)
    TextView expertDetailIntroductionTwo;//老师简介内容
    @BindView(R.id.see_all_tv)
    TextView see_all_tv;//查看全部
    private String teacherDepict;//老师简介

    @Override
    protected View injectTarget() {
        return findViewById(R.id.teacher_info);
    }

    @Override
    protected void reloadActivity() {
        // A reload only asks for the question count again; the profile info is not requested.
        expertDetailActivityPresenter.getTeacherQACount(teacherId);
    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_detail;
    }


    @Override
    public ExpertDetailActivityPresenter getPresenter() {
        // Builds a fresh presenter on each call and keeps it in the field, replacing any earlier
        // one.
        expertDetailActivityPresenter = new ExpertDetailActivityPresenter(this);
        return expertDetailActivityPresenter;
    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without the extra the id falls back to Constant.TEACHERID_DEFAULT, which is then passed
        // to both tab fragments and every presenter call.
        teacherId = getIntent().getIntExtra(Constant.TEACHERID_KEY, Constant.TEACHERID_DEFAULT);
        expertDetailActivityPresenter.attachView(this, this);
        isQuestion = getIntent().getIntExtra(Constant.IS_QUESTION, -1);
        initHead();
        initTablayout();
        if (null == questionListBeanList) {
            questionListBeanList = new ArrayList<>();
        }
        // Filled before the line-count check below, so the full-description view already holds its
        // text when it is measured; a missing teacherBean extra leaves the header views as laid
        // out.
        showExperDetail((ExperListEntity.EntityBean.ListBean) getIntent().getSerializableExtra("teacherBean"));
        //1. 在view的Attach事件中，获取行数即可。
        expertDetailIntroductionTwo.post(new Runnable() {
            @Override
            public void run() {
                // post already runs on the UI thread, so runOnUiThread executes this at once
                // rather than queuing it again.
                ExpertDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //大于2行。显示两行内容，小于两行需要把下边的查看全部隐藏起来
                        if (expertDetailIntroductionTwo.getLineCount() > 2) {
                            expertDetailIntroduction.setVisibility(View.VISIBLE);
                            expertDetailIntroductionTwo.setVisibility(View.GONE);
                            see_all_tv.setVisibility(View.VISIBLE);
                        } else {
                            expertDetailIntroduction.setVisibility(View.VISIBLE);
                            expertDetailIntroductionTwo.setVisibility(View.GONE);
                            see_all_tv.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });

    }


    private void initHead() {
        getHeaderView();
    }

    private void initTablayout() {
        // Titles come from R.array.ask and are matched to fragments by position: the question tab
        // first, then the course tab.
        String[] title4 = getResources().getStringArray(R.array.ask);
        fmList = new ArrayList<>();
        fmList.add(TaAskFragment.newInstance(teacherId));
        fmList.add(TeacherCourseFragment.newInstance(teacherId));
        if (studyTabFragmentAdapter == null) {
            studyTabFragmentAdapter = new StudyTabFragmentAdapter(getSupportFragmentManager(), fmList, Arrays.asList(title4));
        }
        detailVp.setAdapter(studyTabFragmentAdapter);
        // The limit equals the page count, 2, so both tabs stay created while the user switches
        // between them.
        detailVp.setOffscreenPageLimit(fmList.size());
        detailTb.setViewPager(detailVp);
    }

    private void getHeaderView() {
        // Only an explicit 0 hides the ask row; -1 from a missing extra, or any other value, shows
        // it and wires the ask button to onClick.
        if (isQuestion == 0) {
            num_layout.setVisibility(View.GONE);
            expertDetailPayAsk.setVisibility(View.GONE);
            expertDetailCount.setVisibility(View.GONE);
            afterCount.setVisibility(View.GONE);
            beforeCount.setVisibility(View.GONE);
        } else {
            num_layout.setVisibility(View.VISIBLE);
            expertDetailPayAsk.setVisibility(View.VISIBLE);
            expertDetailCount.setVisibility(View.VISIBLE);
            afterCount.setVisibility(View.VISIBLE);
            beforeCount.setVisibility(View.VISIBLE);
            expertDetailPayAsk.setOnClickListener(this);
        }
        // See-all works one way: it hides itself on the first tap, so the description cannot be
        // collapsed again.
        see_all_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (see_all_tv.getVisibility() == View.VISIBLE) {
                    see_all_tv.setVisibility(View.GONE);
                    expertDetailIntroduction.setVisibility(View.GONE);//两行设为隐藏
                    expertDetailIntroductionTwo.setVisibility(View.VISIBLE);//全部内容设为可见
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    protected void initData() {
        // Requests both the profile and the question count; the count's reply sets the tag that
        // the ask button needs.
        showLoadingView();
        expertDetailActivityPresenter.getExperInfoData(String.valueOf(teacherId));
        expertDetailActivityPresenter.getTeacherQACount(teacherId);
    }

    private void showExperDetail(ExperListEntity.EntityBean.ListBean experNoPagerListEntity) {

        // A missing bean leaves every header view untouched.
        if (experNoPagerListEntity == null) {
            return;
        }

        // The avatar is set only when both image maps exist; otherwise the view keeps whatever it
        // showed.
        if (experNoPagerListEntity.getImageMap() != null && experNoPagerListEntity.getImageMap().getMobileUrlMap() != null) {
            expertDetailAvatar.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, experNoPagerListEntity.getImageMap().getMobileUrlMap().getLarge()));
        }
        expertDetailTeacherName.setText(experNoPagerListEntity.getTeacherName());
        teacherDepict = experNoPagerListEntity.getDepict();
        expertDetailIntroduction.setText(teacherDepict);
        expertDetailIntroductionTwo.setText(teacherDepict);


        expertDetailStudentNum.setText(String.valueOf(experNoPagerListEntity.getUserNum()));


        expertDetailSolveNum.setText(String.valueOf(experNoPagerListEntity.getQuestionNum()));
        // A fee of 0 switches the button to the green background with a free-ask label; any other
        // fee is shown with its amount per question, and the background is left as it was.
        if (experNoPagerListEntity.getQuestionFee() == 0) {
            expertDetailPayAsk.setBackgroundResource(R.drawable.btn_shape_green_exper);
            expertDetailPayAsk.setText("免费提问");
        } else {
            expertDetailPayAsk.setText("\u327f" + experNoPagerListEntity.getQuestionFee() + "/次 提问");
        }
    }


    @Override
    public void showDataSuccess(ExpertQuestionListEntity userEntity) {

    }

    @Override
    public void showDataError(String errorMessage) {
        super.showDataError(errorMessage);


    }

    @Override
    public void showTeacherInfoSuccess(TeacherInfoEntity infoEntity) {

    }

    @Override
    public void showTeacherCourseListSuccess(CourseListEntity courseListEntity) {

    }

    @OnClick(R.id.register_title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_title_back:
                finish();
                break;
            default:
        }
    }

    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A user whose id equals the default id is sent to log in first, with bundleHere passed
        // along.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
        } else {
            // The tag is null until showTeacherQACount has run, and until then a tap is only
            // tracked; a count of 0 opens the limit popup, and any other count opens
            // PutQuestionActivity for this teacher.
            if (expertDetailCount.getTag() != null) {
                if ((int) expertDetailCount.getTag() == 0) {
                    askLimitPop = new AskLimitPop(this);
                    askLimitPop.showPopupWindow();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.TEACHERID_KEY, teacherId);
                    startActivity(PutQuestionActivity.class, bundle);
                }

            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showTeacherQACount(PublicEntity entity, int tag) {
        // The same answer number goes into the text and the tag; onClick reads only the tag, so 0
        // blocks asking while 3 allows it.
        expertDetailCount.setText("" + entity.getEntity().getAnswerNum());
        expertDetailCount.setTag(entity.getEntity().getAnswerNum());
    }
}
