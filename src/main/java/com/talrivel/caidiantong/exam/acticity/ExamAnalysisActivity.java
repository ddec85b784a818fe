/*
 * Shows the analysis pages of an exam record in a ViewPager, one ExamAnalysisFragment per page,
 * and in self-evaluation mode collects the scores the user gives to short-answer items. initData
 * asks the presenter for page 1 of the questions, and setExamQuestion keeps requesting further
 * pages. Once the last page has arrived, showData builds the fragments. Fragments report scores
 * and score-entry errors over EventBus, which is registered in initView and unregistered in
 * unRegisterSomething. Each score is passed to the presenter as it arrives, and the evaluate
 * button submits the whole record only when every page has a score and no entry is in error.
 */
package com.talrivel.caidiantong.exam.acticity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.exam.adapter.QuestionPagerAdapter;
import com.talrivel.caidiantong.exam.contract.ExamSelfEvalContract;
import com.talrivel.caidiantong.exam.entity.ExamEvalMsg;
import com.talrivel.caidiantong.exam.entity.ExamQuestionEntity;
import com.talrivel.caidiantong.exam.entity.QuestionContentEntity;
import com.talrivel.caidiantong.exam.fragment.ExamAnalysisFragment;
import com.talrivel.caidiantong.exam.presenter.ExamSelfEvalPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamAnalysisActivity extends BaseActivity<ExamSelfEvalPresenter, PublicEntity>
        implements ExamSelfEvalContract.View, ViewPager.OnPageChangeListener {
    @BindView(R.id.analysis_viewpager)
    ViewPager analysisViewpager;
    @BindView(R.id.analysis_to_report_tv)
    TextView analysisToReportTv;
    @BindView(R.id.analysis_to_report)
    LinearLayout analysisToReport;
    @BindView(R.id.exam_titleName)
    TextView examTitleName;
    @BindView(R.id.exam_bottom_eval)
    Button examBottomEval;
    @BindView(R.id.exam_bottom_btn)
    LinearLayout examBottomBtn;
    private ArrayList<Fragment> fragments;
    /**
     * examType and recordId come from the launching intent, and recordId is -1 when absent. Both
     * are passed unchanged to every question request and to the report screen.
     */
    private int examType, recordId;
    private ExamSelfEvalPresenter examSelfEvalPresenter;
    /**
     * Questions accumulated across all result pages in the order received; outside self-evaluation
     * mode, page i of the pager shows datas.get(i).
     */
    private List<ExamQuestionEntity.EntityBean.ListBean> datas;
    private ArrayList<QuestionContentEntity.EntityBean.ExamPaperQuestionTypeListBean.ExamPaperQuestionListBean> questionsBeanArrayList;
    /**
     * pagerCurrentPage is the result page last requested, starting at 1. questionCount is the
     * running number of short-answer pages built in self-evaluation mode and is what
     * getTotalQuestion returns.
     */
    private int pagerCurrentPage, questionCount;
    private boolean isHistoryFrom, isEval;
    /**
     * Last self score per question id. Sub-items of one material question share a key and
     * overwrite each other, so this map is only checked for being empty before submitting.
     */
    private Map<Integer, Integer> selfEvalMap;
    /**
     * One entry per scored short-answer item, keyed by question id and item index, so sub-items
     * of one material question are counted separately.
     */
    private Set<String> scoredItems;
    /**
     * 1-based page of the last invalid score entry, taken from the error message's arg1;
     * onPageSelected jumps back to it.
     */
    private int pageIndex;
    /**
     * True between a score-entry error message and the next valid-entry message; while set it
     * blocks submission and undoes page changes.
     */
    private boolean isInputError;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.analysis_stateView);
    }

    @Override
    public ExamSelfEvalPresenter getPresenter() {
        // Kept in a field as well as returned because initView attaches this same instance, and
        // the click and paging code calls it directly.
        examSelfEvalPresenter = new ExamSelfEvalPresenter(this);
        return examSelfEvalPresenter;
    }

    @Override
    protected void initView() {
        RichText.initCacheDir(this);
        examSelfEvalPresenter.attachView(this, this);
        // The guard avoids a second registration if initView runs again, which EventBus would
        // reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        examType = getIntent().getIntExtra(Constant.EXAM_TYPE_KEY, 0);
        recordId = getIntent().getIntExtra(Constant.EXAM_RECORD_ID, -1);
        isEval = getIntent().getBooleanExtra(Constant.EXAM_EVAL_KEY, false);
        // isHistoryFrom is read only outside self-evaluation mode; in that mode it stays false.
        if (isEval) {
            examTitleName.setText("真题自评");
            examBottomBtn.setVisibility(View.GONE);
            examBottomEval.setVisibility(View.VISIBLE);
        } else {
            isHistoryFrom = getIntent().getBooleanExtra(Constant.HISTORY_TO_ANALYSIS, false);
            // Exam type 1 only changes the label of the report button; what its click does depends
            // on isHistoryFrom alone.
            if (examType == 1) {
                analysisToReportTv.setText(getString(R.string.exam_report));
            }
        }
    }

    @Override
    protected void initData() {
        // Existing lists are cleared rather than left as they are, so that a repeated initData
        // does not append a second set of pages.
        if (questionsBeanArrayList == null) {
            questionsBeanArrayList = new ArrayList<>();
        } else {
            questionsBeanArrayList.clear();
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        analysisViewpager.addOnPageChangeListener(this);
        pagerCurrentPage = 1;
        // datas is recreated each time, so questions loaded by an earlier call are dropped before
        // page 1 is requested again.
        datas = new ArrayList<>();
        examSelfEvalPresenter.getExamQuestion(examType, recordId, pagerCurrentPage);
    }

    @Override
    public void applyResult() {

    }


    /**
     * Called once per result page. It appends the page's list and asks for the next page while the
     * count requested is below what the entity reports. For example, with getPages() returning 3,
     * the requests go 1, 2, 3 and only the third response reaches showData. If the entity reports
     * 0 or 1 pages, the first response is shown at once.
     */
    @Override
    public void setExamQuestion(ExamQuestionEntity examQuestionEntity) {
        datas.addAll(examQuestionEntity.getEntity().getList());
        if (pagerCurrentPage < examQuestionEntity.getEntity().getPages()) {
            ++pagerCurrentPage;
            examSelfEvalPresenter.getExamQuestion(examType, recordId, pagerCurrentPage);
        } else {
            showContentView();
            showData(datas);
        }
    }

    /**
     * In self-evaluation mode only short-answer content (type 5) gets a page. A standalone type 5
     * question gives one page. A material question (type 6) gives one page per type 5 sub-item,
     * each receiving the whole material question and its running number, so a list of [type 5,
     * type 6 with sub-items 5, 3, 5] yields pages numbered 1, 2, 3. Other modes give every
     * question a page, numbered from 1, and open at the question index from the intent.
     */
    public void showData(List<ExamQuestionEntity.EntityBean.ListBean> datas) {
        if (isEval) {
            selfEvalMap = new HashMap<>();
            scoredItems = new HashSet<>();
            int subNum = 0;
            // Reads the field rather than the parameter; setExamQuestion passes the field itself,
            // so both are the same list here.
            for (int i = 0; i < this.datas.size(); i++) {
                if (this.datas.get(i).getExamQuestion().getTemplateContent().getType() == 5) {
                    //简答题
                    questionCount++;
                    subNum++;
                    ExamAnalysisFragment fragment = new ExamAnalysisFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.EXAM_TOTAL_NUM, questionCount);
                    bundle.putInt(Constant.EXAM_NOW_NUM, subNum);
                    bundle.putBoolean(Constant.EXAM_EVAL_KEY, isEval);
                    bundle.putSerializable(Constant.EXAM_DATA, this.datas.get(i));
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                } else if (this.datas.get(i).getExamQuestion().getTemplateContent().getType() == 6) {
                    //材料题
                    int subSize = this.datas.get(i).getExamQuestion().getTemplateContent().getSubTrunkList().size();
                    for (int j = 0; j < subSize; j++) {
                        if (this.datas.get(i).getExamQuestion().getTemplateContent().getSubTrunkList().get(j).getType() == 5) {
                            questionCount++;
                            subNum++;
                            ExamAnalysisFragment fragment = new ExamAnalysisFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt(Constant.EXAM_TOTAL_NUM, questionCount);
                            bundle.putInt(Constant.EXAM_NOW_NUM, subNum);
                            bundle.putBoolean(Constant.EXAM_EVAL_KEY, isEval);
                            bundle.putSerializable(Constant.EXAM_DATA, this.datas.get(i));
                            fragment.setArguments(bundle);
                            fragments.add(fragment);
                        }
                    }
                }
            }
            QuestionPagerAdapter adapter = new QuestionPagerAdapter(getSupportFragmentManager(), fragments);
            analysisViewpager.setAdapter(adapter);
        } else {
            int totalQuestion = datas.size();
            int num = 0;
            for (int i = 0; i < totalQuestion; i++) {
                ++num;
                ExamAnalysisFragment fragment = new ExamAnalysisFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.EXAM_TOTAL_NUM, totalQuestion);
                bundle.putInt(Constant.EXAM_NOW_NUM, num);
                bundle.putSerializable(Constant.EXAM_DATA, datas.get(i));
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            QuestionPagerAdapter adapter = new QuestionPagerAdapter(getSupportFragmentManager(), fragments);
            analysisViewpager.setAdapter(adapter);
            int questionIndex = getIntent().getIntExtra(Constant.EXAM_QUESTION_INDEX, -1);
            // EXAM_QUESTION_INDEX counts from 1 while pager items count from 0, hence the minus
            // one.
            analysisViewpager.setCurrentItem(questionIndex - 1, false);
        }
    }

    public int getTotalQuestion() {
        return questionCount;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_analysis;
    }

    @Override
    public void showDataSuccess(PublicEntity entity) {
        // Opens the report for the same record and exam type and finishes this screen, so back
        // navigation does not return to the analysis pages.
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.EXAM_RECORD_ID, recordId);
        bundle.putInt(Constant.EXAM_TYPE_KEY, examType);
        startActivity(ExamExerciseReportActivity.class, bundle);
        finish();
    }

    @Override
    protected void reloadActivity() {

    }


    /**
     * Fragments post SCORE_INPUT_ERROR with a 1-based page in arg1 when a score entry is invalid,
     * and SCORE_INPUT_BINGO when it becomes valid again. Only the latest message counts, so one
     * error on one page can be cleared by a valid entry on another.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void evalError(Message message) {
        if (message.what == Constant.SCORE_INPUT_ERROR) {
            pageIndex = (int) message.arg1;
            Log.i("zqmsg", "evalError: ---" + pageIndex);
            isInputError = true;
        } else if (message.what == Constant.SCORE_INPUT_BINGO) {
            isInputError = false;
        }
    }

    /**
     * Receives each score a fragment reports. The set key joins question id and item index, so
     * re-scoring an item leaves the count unchanged. Two sub-items of question 42 with indexes 0
     * and 1 count separately as "42_0" and "42_1". The score also goes straight to the presenter's
     * examMarkScore, apart from the final submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelfScore(ExamEvalMsg examEvalMsg) {
        selfEvalMap.put(examEvalMsg.questionId, examEvalMsg.self_score);
        scoredItems.add(examEvalMsg.questionId + "_" + examEvalMsg.index);
        Logger.i("试题记录的ID" + examEvalMsg.questionId);
        mPresenter.examMarkScore(String.valueOf(examEvalMsg.questionId), String.valueOf(examEvalMsg.type), String.valueOf(examEvalMsg.index), String.valueOf(examEvalMsg.self_score));
    }

    @Override
    public void unRegisterSomething() {
        // Counterpart of initView. It releases RichText's cache and drops the EventBus
        // registration, so no further score messages reach this activity.
        RichText.clear(this);
        RichText.recycle();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.analysis_back, R.id.analysis_to_report, R.id.analysis_question_correction, R.id.exam_bottom_eval})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.analysis_back:
                finish();
                break;
            case R.id.analysis_to_report:
                // When opened from history, the report screen is started explicitly with
                // ANALYSIS_TO_REPORT set; otherwise finishing returns to the screen that launched
                // this one.
                if (isHistoryFrom) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(Constant.ANALYSIS_TO_REPORT, true);
                    bundle.putInt(Constant.EXAM_TYPE_KEY, examType);
                    bundle.putInt(Constant.EXAM_RECORD_ID, recordId);
                    startActivity(ExamExerciseReportActivity.class, bundle);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.analysis_question_correction: //纠错
                // The current page is used directly as an index into datas, which matches the
                // one-page-per-question layout built outside self-evaluation mode.
                int currentItem = analysisViewpager.getCurrentItem();
                int questionId = datas.get(currentItem).getQuestionId();
                Bundle bundles = new Bundle();
                bundles.putInt(Constant.EXAM_QUESTION_ID_KEY, questionId);
                startActivity(ErrorCorrectionActivity.class, bundles);
                break;
            case R.id.exam_bottom_eval:
                // Checks run in this order: no score at all, then a pending invalid entry, then
                // fewer scored items than pages. Only when all pass is the whole record submitted
                // with examMark.
                if (selfEvalMap == null || selfEvalMap.isEmpty()) {
                    showShortToast("您还没有任何自评分数!");
                } else if (isInputError) {
                    showShortToast("您输入的分值有误,请检查重新输入");
                } else if (scoredItems.size() < fragments.size()) {
                    showShortToast("您还有未自评题目!");
                } else {
                    examSelfEvalPresenter.examMark(String.valueOf(recordId));
                }
                break;
        }
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // While an entry is invalid, any page change is undone. After 300 ms the pager returns to
        // the error page (pageIndex is 1-based) without animation, and a toast asks for a
        // correction.
        if (isInputError) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    analysisViewpager.setCurrentItem(pageIndex - 1, false);
                    showShortToast("请修改您输入的分值");
                }
            }, 300);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
