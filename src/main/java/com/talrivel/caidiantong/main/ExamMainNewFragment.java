/*
 * On each resume the exam tab asks the presenter for the subject/major label and for the user's
 * exam statistics. It shows the statistics as text and as a circular wave whose level follows
 * average precision. The statistics result also stores the last selected subject ids and the
 * custom value, which the click handler needs later. Clicks from a logged-out user, whose stored
 * id equals Constant.USERDEFAULTID, always open the login screen instead.
 */
package com.talrivel.caidiantong.main;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gelitenight.waveview.library.WaveView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.contract.ExamMainNewContract;
import com.talrivel.caidiantong.entity.ExamMajorTvEntity;
import com.talrivel.caidiantong.exam.acticity.ExamErrorTestActivity;
import com.talrivel.caidiantong.exam.acticity.ExamFreeTestPaperActivity;
import com.talrivel.caidiantong.exam.acticity.ExamMyHistoryActivity;
import com.talrivel.caidiantong.exam.acticity.ExamPracticeActivity;
import com.talrivel.caidiantong.exam.acticity.ExamSubjectNewAct;
import com.talrivel.caidiantong.exam.entity.MyExamCountEntity;
import com.talrivel.caidiantong.presenter.ExamMainNewPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.ToastUtil;
import com.talrivel.caidiantong.widget.WaveHelper;

public class ExamMainNewFragment extends BaseFragment<ExamMainNewPresenter, ExamMajorTvEntity> implements ExamMainNewContract.View {

    @BindView(R.id.toolbar_public_back)
    ImageView toolbarPublicBack;
    @BindView(R.id.toolbar_public_title)
    TextView toolbarPublicTitle;
    @BindView(R.id.circle_waveview)
    WaveView circleWaveview;
    @BindView(R.id.exam_right_percent)
    TextView examRightPercent;
    @BindView(R.id.exam_totalNum)
    TextView examTotalNum;
    @BindView(R.id.exam_score)
    TextView examScore;
    @BindView(R.id.exam_paperNum)
    TextView examPaperNum;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.exam_time)
    LinearLayout exam_time;
    @BindView(R.id.test_sites)
    LinearLayout test_sites;
    @BindView(R.id.wrong_test)
    LinearLayout wrong_test;
    @BindView(R.id.free_group)
    LinearLayout free_group;
    @BindView(R.id.real_test)
    LinearLayout real_test;
    @BindView(R.id.to_subject_major)
    TextView toSubjectMajor;
    /**
     * Drives the wave animation; it is replaced on every statistics result and cancelled first, so
     * only one animation runs on circleWaveview.
     */
    private WaveHelper waveHelper;

    private int mBorderColor = Color.parseColor("#ffffff");
    private int mBorderWidth = 5;

    /**
     * Created in getPresenter and dereferenced in initView and onResume, so getPresenter has to
     * run before either of them.
     */
    private ExamMainNewPresenter examMainNewPresenter;
    @BindView(R.id.title_lin)
    LinearLayout title_lin;
    /**
     * Last selected subject ids from the statistics result; null until the first result arrives.
     */
    private String lastSelectSubjectIds;
    /**
     * Custom value from the statistics result, passed under the key "custom" to the free test
     * paper screen; null if that screen is opened before any result.
     */
    private String custom;
    /**
     * Id of the first child subject from the latest label result; stays 0 until one arrives or
     * while the user is logged out.
     */
    private int childSubjectId = 0;


    @Override
    public void onResume() {
        super.onResume();
        // Both requests repeat on each resume, so returning to this tab reloads the label and the
        // statistics.
        examMainNewPresenter.getMajorTv();
        examMainNewPresenter.getExamData();
    }

    @Override
    protected void showFragment() {
        super.showFragment();
        // Reset the label to the generic text for a logged-out user, so an earlier user's subject
        // is not left showing.
        if (localUserId == Constant.USERDEFAULTID) {
            toSubjectMajor.setText("科目/专业");
        }
    }

    @Override
    protected void initView() {
        circleWaveview.setShapeType(WaveView.ShapeType.CIRCLE);
        circleWaveview.setBorder(mBorderWidth, mBorderColor);
        circleWaveview.setWaveColor(Color.parseColor("#300000CD"), Color.parseColor("#309400D3"));
        examMainNewPresenter.attachView(this, getActivity());
        toolbarPublicTitle.setText("考试");
        toolbarPublicBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    @Override
    public ExamMainNewPresenter getPresenter() {
        examMainNewPresenter = new ExamMainNewPresenter(getActivity());
        return examMainNewPresenter;
    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_exam_main_new;
    }

    @Override
    protected void initData(Bundle bundle) {
    }


    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    public void applyResult() {

    }

    @OnClick({R.id.to_subject_major, R.id.exam_time, R.id.test_sites, R.id.wrong_test, R.id.free_group, R.id.real_test})
    public void onViewClicked(View view) {
        // The user id is read fresh from preferences on each click, so a login or logout after the
        // last resume is taken into account.
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        if (localUserId == Constant.USERDEFAULTID) {
            // A logged-out user is sent to login with bundleHere, and no other entry is opened.
            startActivity(LoginActivity.class, bundleHere);
            return;
        }
        switch (view.getId()) {
            case R.id.to_subject_major:
                startActivity(ExamSubjectNewAct.class);
                break;
            case R.id.exam_time:
                startActivity(ExamMyHistoryActivity.class);
                break;
            case R.id.test_sites:
                // TextUtils.isEmpty treats null and "" alike, so before the first statistics
                // result this branch always goes to subject selection.
                if (TextUtils.isEmpty(lastSelectSubjectIds)) {
                    ToastUtil.show("需选择科目后进行考点练习", 0);
                    startActivity(ExamSubjectNewAct.class);
                } else {
                    ExamPracticeActivity.start(getActivity(), lastSelectSubjectIds);
                }
                break;
            case R.id.wrong_test:
                if (TextUtils.isEmpty(lastSelectSubjectIds)) {
                    ToastUtil.show("需选择科目后进行错题练习", 0);
                    startActivity(ExamSubjectNewAct.class);
                } else {
                    ExamErrorTestActivity.start(getActivity(), lastSelectSubjectIds);
                }
                break;
            case R.id.free_group:
                Bundle bundle = new Bundle();
                bundle.putString("custom", custom);
                startActivity(ExamFreeTestPaperActivity.class, bundle);
                break;
            case R.id.real_test:
                showShortToast("暂未开放，敬请期待");
                break;
        }
    }

    @Override
    public void showDataSuccess(ExamMajorTvEntity examMajorTvEntity) {
    }


    @Override
    public void showDataError(String tipMessage) {

    }

    @Override
    public void onMajorTvSuccess(ExamMajorTvEntity examMajorTvEntity) {
        // A null entity list falls back to the generic label; a logged-out user also gets the
        // generic label.
        if (examMajorTvEntity.getEntity() != null) {
            if (localUserId == Constant.USERDEFAULTID) {
                toSubjectMajor.setText("科目/专业");
            } else {
                // The label is built from the first subject and that subject's first child, e.g.
                // subject A with child B gives "A/B"; both lists must hold at least one item.
                toSubjectMajor.setText(examMajorTvEntity.getEntity().get(0).getSubjectName() + "/" + examMajorTvEntity.getEntity().get(0).getChildSubjectList().get(0).getSubjectName());
                childSubjectId = examMajorTvEntity.getEntity().get(0).getChildSubjectList().get(0).getId();
            }
        } else {
            toSubjectMajor.setText("科目/专业");
        }
    }

    @Override
    public void onExamDataSuccess(MyExamCountEntity examCount) {
        lastSelectSubjectIds = examCount.getEntity().getLastSelectSubjectIds();
        examTotalNum.setText(examCount.getEntity().getTotalCount());
        examPaperNum.setText(examCount.getEntity().getExamCount());
        examScore.setText(examCount.getEntity().getAverageScore());
        examRightPercent.setText(examCount.getEntity().getAveragePrecision());
        num.setText(examCount.getEntity().getRank());
        // Stop the previous animation before replacing the helper; each resume delivers a new
        // result, and without this the old helper would keep animating the same view.
        if (waveHelper != null) {
            waveHelper.cancel();
        }
        // Average precision arrives as a percent string and is scaled to a 0-1 wave level, e.g.
        // "75.5" becomes 0.755; a non-numeric string makes parseDouble throw.
        waveHelper = new WaveHelper(circleWaveview, (float) Double.parseDouble(examCount.getEntity().getAveragePrecision()) / 100);
        waveHelper.start();
        custom = examCount.getEntity().getCustom();
    }


    @Override
    public void unRegisterSomething() {

        // waveHelper is null if no statistics result ever arrived, hence the check.
        if (waveHelper != null) {
            waveHelper.cancel();
        }
    }

}
