/*
 * Shows the report for one finished exam record and offers ways to retry or review it. initData
 * reads the record id and exam type from the intent, asks the presenter for the report and sets
 * type-specific labels. The presenter answers through showDataSuccess, which fills in the score,
 * time, correct count and exam points, and builds a six-column grid with one cell per question.
 * Tapping a cell opens the analysis screen at that question. The retry buttons either ask the
 * presenter to start again, with the new exam arriving in showExam, or open another exam screen.
 * recordId and examType are set during loading and read by every later handler.
 */
package com.talrivel.caidiantong.exam.acticity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.AppManager;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.exam.adapter.ExamReportAdapter;
import com.talrivel.caidiantong.exam.contract.ExamReportContract;
import com.talrivel.caidiantong.exam.entity.CreateCustomExamEntity;
import com.talrivel.caidiantong.exam.entity.ExamReportQuestionEntity;
import com.talrivel.caidiantong.exam.entity.SelfEvaluationEntity;
import com.talrivel.caidiantong.exam.presenter.ExamReportPresenter;
import com.talrivel.caidiantong.exam.view.CompletedView;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.TimeUtils;
import com.zzhoujay.richtext.RichText;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExamExerciseReportActivity extends BaseActivity<ExamReportPresenter, SelfEvaluationEntity> implements ExamReportContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tasks_view)
    CompletedView tasksView;
    @BindView(R.id.exam_report_percent)
    TextView examReportPercent;
    @BindView(R.id.exam_report_time)
    TextView examReportTime;
    @BindView(R.id.exam_report_right_count)
    TextView examReportRightCount;
    @BindView(R.id.gridView)
    RecyclerView examReportRecyclerView;
    @BindView(R.id.exam_report_sites)
    TextView examReportSites;
    @BindView(R.id.exam_report_again_tv)
    TextView examReportAgainTv;
    @BindView(R.id.exam_report_titleName)
    TextView examReportTitleName;
    @BindView(R.id.exam_exam_flag)
    TextView examExamFlag;
    @BindView(R.id.exam_percent_flag)
    TextView examPercentFlag;
    @BindView(R.id.exam_report_user_score)
    TextView examReportUserScore;
    @BindView(R.id.exam_report_user_score_layout)
    LinearLayout examReportUserScoreLayout;

    /**
     * Created in getPresenter and used by the load paths; the click handlers use the base class's
     * mPresenter instead.
     */
    private ExamReportPresenter examReportPresenter;
    /**
     * Taken from the intent only when the screen is not opened from analysis; otherwise it stays 0
     * until showDataSuccess sets it from the response.
     */
    private int recordId;
    /**
     * Defaults to 0 when the extra is missing. Only the values 1 to 4 change the labels or the
     * retry targets.
     */
    private int examType;
    private SelfEvaluationEntity datas;
    private boolean isAnalysisFrom;//是否是从某一道题跳转的
    private int pos;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_report_stateView);
    }

    @Override
    protected void reloadActivity() {
        // Requests the report again with the current recordId.
        examReportPresenter.getExamReport(String.valueOf(recordId));
    }

    @Override
    public ExamReportPresenter getPresenter() {
        // Each call makes a new presenter and stores it, so the field always holds the most
        // recently created one.
        examReportPresenter = new ExamReportPresenter(this);
        return examReportPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_exercise_report;
    }


    @Override
    protected void initView() {
        // The view must be attached before initData issues the first request.
        this.examReportPresenter.attachView(this, this);
        // The grid has six columns and cannot scroll in either direction, so every cell is laid
        // out; for example, 30 questions give 5 rows of 6.
        examReportRecyclerView.setLayoutManager(new GridLayoutManager(this, 6) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // Sets up the cache used when showDataSuccess renders the exam points; unRegisterSomething
        // releases it.
        RichText.initCacheDir(this);
    }

    @Override
    protected void initData() {
        // When the screen comes from analysis, the intent's id goes straight into the request and
        // is not stored in recordId.
        isAnalysisFrom = getIntent().getBooleanExtra(Constant.ANALYSIS_TO_REPORT, false);
        if (isAnalysisFrom) {
            examReportPresenter.getExamReport(String.valueOf(getIntent().getIntExtra(Constant.EXAM_RECORD_ID, -1)));
        } else {
            recordId = getIntent().getIntExtra(Constant.EXAM_RECORD_ID, -1);
            // On the normal path the exam-taking screen is closed first.
            AppManager.getAppManager().finishActivity(ExamBeginAcitivity.class);
            examReportPresenter.getExamReport(String.valueOf(recordId));
        }
        examType = getIntent().getIntExtra(Constant.EXAM_TYPE_KEY, 0);
        // The labels are applied at once from the intent, without waiting for the report.
        changeReportUI(examType);

    }

    //试卷类型不同，执行试题详细状态也不一样
    private void changeReportUI(int examType) {
        // Type 1 switches to score wording and hides the percent sign and the user-score row.
        // Types 2 to 4 show that row, and type 4 also changes the retry text. Any other value
        // leaves the layout as it is.
        switch (examType) {
            case 1:
                examReportTitleName.setText(getString(R.string.exam_report));
                examReportAgainTv.setText(getString(R.string.exam_again));
                examExamFlag.setText("得分");
                examPercentFlag.setVisibility(View.GONE);
                examReportUserScoreLayout.setVisibility(View.GONE);
                break;
            case 2:
                examReportUserScoreLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                examReportUserScoreLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                examReportAgainTv.setText(getString(R.string.exam_again_free));
                examReportUserScoreLayout.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void showDataSuccess(SelfEvaluationEntity datas) {
        this.datas = datas;
        SelfEvaluationEntity.EntityBean.ExamRecordBean examRecord = datas.getEntity().getExamRecord();
        // The id from the response replaces recordId, so retries and analysis use it on both
        // paths.
        recordId = datas.getEntity().getExamRecord().getId();
        // Type 1 shows only the user score in the large field. Other types show the accuracy there
        // and a score fraction below it, for example 72/100.
        if (examType == 1) {
            examReportPercent.setText(examRecord.getUserScore());
        } else {
            examReportPercent.setText(String.valueOf(examRecord.getAccuracy()));//正确率
            examReportUserScore.setText(MessageFormat.format("{0}/{1}", examRecord.getUserScore(), examRecord.getScore()));
        }
        // The cast to int drops any fraction of the accuracy before it sets the ring's progress.
        tasksView.setProgress((int) examRecord.getAccuracy());
        // The exam time is multiplied by 1000 before formatting; for example, 90 becomes 90000.
        examReportTime.setText(TimeUtils.formateDuration(examRecord.getExamTime() * 1000));
        examReportRightCount.setText(String.valueOf(examRecord.getRightNum()));
        //考点
        LinkedHashMap<String, String> allPointMap = examRecord.getAllPointMap();
        // A null or empty map leaves the exam-points text unchanged. Otherwise only the values are
        // joined, in insertion order, one per line.
        if (allPointMap != null && !allPointMap.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry : allPointMap.entrySet()) {
                builder.append(entry.getValue());
                builder.append("\n");
            }
            RichText.from(builder.toString()).into(examReportSites);
        }
        //加载报告图表的数据
        List<SelfEvaluationEntity.EntityBean.CardDataBean.CardDataListBean> cardDataList = datas.getEntity().getCardData().getCardDataList();
        // Each card keeps only its question score and the user's score. Its list position is the
        // question order that onItemClick relies on.
        List<ExamReportQuestionEntity> list = new ArrayList<>();
        for (int i = 0; i < cardDataList.size(); i++) {
            ExamReportQuestionEntity entity = new ExamReportQuestionEntity();
            entity.setScore(cardDataList.get(i).getQuestionScore());
            entity.setUserScore(cardDataList.get(i).getUserScore());
            list.add(entity);
        }
        // A fresh adapter replaces any earlier one each time the report arrives.
        ExamReportAdapter adapter = new ExamReportAdapter(R.layout.item_exam_report_option, list);
        adapter.setOnItemClickListener(this);
        examReportRecyclerView.setAdapter(adapter);
    }

    @Override
    public void unRegisterSomething() {
        RichText.recycle();
    }

    @OnClick({R.id.exam_report_back, R.id.exam_report_again, R.id.exam_report_fifteen})
    public void onViewClicked(View view) {
        // Back closes the screen, "again" restarts the same record, and the third button depends
        // on examType.
        switch (view.getId()) {
            case R.id.exam_report_back:
                finish();
                break;
            case R.id.exam_report_again:
                mPresenter.startAgainExam(String.valueOf(recordId));
                break;
            case R.id.exam_report_fifteen:
                examTypeClick();
                break;
        }

    }

    private void examTypeClick() {
        // Types 1 and 4 open a different exam screen and close this one. Types 2 and 3 restart the
        // same record through the presenter. Any other type does nothing.
        switch (examType) {
            case 1:
                startActivity(ExamRealTopicTestActivity.class);
                finish();
                break;
            case 2:
            case 3:
                mPresenter.startAgainExam(String.valueOf(recordId));
                break;
            case 4:
                startActivity(ExamFreeTestPaperActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.EXAM_TYPE_KEY, examType);
        bundle.putBoolean(Constant.HISTORY_TO_ANALYSIS, true);
        bundle.putInt(Constant.EXAM_RECORD_ID, recordId);
        // The adapter position is zero-based but the question index is one-based, so the first
        // cell, at position 0, sends 1.
        bundle.putInt(Constant.EXAM_QUESTION_INDEX, position + 1);
        bundle.putBoolean(Constant.EXAM_EVAL_KEY, false);
        startActivity(ExamAnalysisActivity.class, bundle);
        finish();
    }

    @Override
    public void showExam(CreateCustomExamEntity entity) {
        // Called by the presenter after a restart request, with the newly created exam to begin.
        ExamBeginAcitivity.start(this, entity.getEntity());
    }

    @Override
    public void applyResult() {

    }
}
