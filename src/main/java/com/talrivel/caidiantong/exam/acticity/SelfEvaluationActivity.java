/*
 * Shows the self-evaluation screen for a finished exam and, once the report for that record has
 * loaded, lets the user move on to the analysis screen. initData reads the record id and exam type
 * from the intent and asks the presenter for the report. showDataSuccess keeps the result, and the
 * button handler checks for it before navigating.
 */
package com.talrivel.caidiantong.exam.acticity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.AppManager;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.exam.contract.ExamReportContract;
import com.talrivel.caidiantong.exam.entity.CreateCustomExamEntity;
import com.talrivel.caidiantong.exam.entity.SelfEvaluationEntity;
import com.talrivel.caidiantong.exam.presenter.ExamReportPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.zzhoujay.richtext.RichText;

public class SelfEvaluationActivity extends BaseActivity<ExamReportPresenter, SelfEvaluationEntity> implements ExamReportContract.View {
    private int recordId;//考试记录ID
    private int examType;//考试类型
    private ExamReportPresenter examReportPresenter;
    private SelfEvaluationEntity datas;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.activity_self_evaluation);
    }

    @Override
    protected void initData() {
        // Asks AppManager to finish ExamBeginAcitivity before this screen loads its data.
        AppManager.getAppManager().finishActivity(ExamBeginAcitivity.class);
        // Relies on getPresenter having assigned examReportPresenter before initData runs.
        examReportPresenter.attachView(this, this);
        RichText.initCacheDir(this);
        // Missing extras fall back to -1 for the record id and 0 for the type; the id is sent as
        // text, so a missing one is requested as "-1".
        recordId = getIntent().getIntExtra(Constant.EXAM_RECORD_ID, -1);
        examType = getIntent().getIntExtra(Constant.EXAM_TYPE_KEY, 0);
        examReportPresenter.getExamReport(String.valueOf(recordId));
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public ExamReportPresenter getPresenter() {
        examReportPresenter = new ExamReportPresenter(this);
        return examReportPresenter;
    }

    @Override
    public void showDataSuccess(SelfEvaluationEntity data) {
        this.datas = data;
    }


    @OnClick(R.id.exam_goto_eval)
    public void onViewClicked() {
        // The report itself is not passed on: ExamAnalysisActivity receives only the type, the
        // record id and an evaluation flag set to true, and this screen finishes after starting
        // it.
        if (datas != null) {
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.EXAM_TYPE_KEY, examType);
            bundle.putBoolean(Constant.EXAM_EVAL_KEY, true);
            bundle.putInt(Constant.EXAM_RECORD_ID, recordId);
            startActivity(ExamAnalysisActivity.class, bundle);
            finish();
        } else {
            // Without a report the user is told to retry and the request is sent again; a later
            // tap can proceed once showDataSuccess has stored the data.
            showShortToast("无法获取服务器的答题数据,请您稍后重试!");
            examReportPresenter.getExamReport(String.valueOf(recordId));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_evaluation;
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showExam(CreateCustomExamEntity data) {

    }

}
