/*
 * Runs a timed exam as a ViewPager of question fragments, in one of two modes chosen by the
 * boolean "Course" intent extra. Course mode loads questions through CourseExamPresenter and
 * routes its callbacks through courseView. Record mode loads questions page by page through
 * ExamBeginPresenter. Fragments report answers over EventBus: record-mode answers go to the server
 * one at a time through saveAnswer, while course-mode answers stay in courseAnswers and are sent
 * together on submit. The timer starts only once all questions are shown. Submitting and exiting
 * both go through saveExam, and isFinish later decides whether showDataSuccess opens the report.
 */
package com.talrivel.caidiantong.exam.acticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.CourseExamContract;
import com.talrivel.caidiantong.entity.CourseExamEntity;
import com.talrivel.caidiantong.entity.ExamForCourseEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.exam.adapter.QuestionPagerAdapter;
import com.talrivel.caidiantong.exam.contract.ExamSelfEvalContract;
import com.talrivel.caidiantong.exam.entity.ExamAnswerEntity;
import com.talrivel.caidiantong.exam.entity.ExamCardEntity;
import com.talrivel.caidiantong.exam.entity.ExamMultiOptionEntity;
import com.talrivel.caidiantong.exam.entity.ExamNormalAnswerMessage;
import com.talrivel.caidiantong.exam.entity.ExamQuestionEntity;
import com.talrivel.caidiantong.exam.entity.ExamSubAnswerMessage;
import com.talrivel.caidiantong.exam.fragment.ExamContentFragment;
import com.talrivel.caidiantong.exam.presenter.ExamBeginPresenter;
import com.talrivel.caidiantong.fragment.CourseExamContentFragment;
import com.talrivel.caidiantong.presenter.CourseExamPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.TimeUtils;
import com.talrivel.caidiantong.widget.ExamExitPop;
import com.talrivel.caidiantong.widget.ExamFinishPop;
import com.talrivel.caidiantong.widget.ExamPausePop;
import com.talrivel.caidiantong.widget.ExamUnFinishPop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamBeginAcitivity extends BaseActivity<ExamBeginPresenter, PublicEntity> implements ExamSelfEvalContract.View {
    @BindView(R.id.exam_titleName)
    TextView examTitleName;
    @BindView(R.id.exam_setting)
    ImageView examSetting;
    @BindView(R.id.exam_viewpager)
    ViewPager examViewpager;
    @BindView(R.id.exam_answer_time)
    TextView examAnswerTime;
    @BindView(R.id.exam_true_answer_time)
    TextView examTrueAnswerTime;
    @BindView(R.id.exam_bottom_btn)
    LinearLayout bottomBtn;
    @BindView(R.id.exam_change_answer)
    LinearLayout examChangeAnswer;
    /**
     * Request code for ExamSettingActivity; onActivityResult reads the show-answer flag only for
     * this code.
     */
    private static final int SETTING_REQUEST = 801;
    private int recordId;
    private int examType;
    /**
     * 1-based number of the last question page requested in record mode; setExamQuestion advances
     * it until it reaches the page count the server reports.
     */
    private int currentPage;
    /**
     * Elapsed answering time in seconds, raised by timeTask and sent as the time spent in
     * saveExamRecord.
     */
    private int examSeconds;
    private boolean isShowAnswer;
    /**
     * Set by saveExam; showDataSuccess opens the report only when this is true.
     */
    private boolean isFinish;
    /**
     * Number of question pages, set in showPages; it is the completion threshold in showPutPop and
     * the length of the answer card.
     */
    private int pageCount;
    private CourseExamPresenter coursePresenter;
    /**
     * Course-mode answers keyed by question id, sent whole as JSON on submit; removing a key marks
     * that question unanswered again.
     */
    private final Map<Integer, String> courseAnswers = new HashMap<>();
    private List<CourseExamEntity.EntityBean.QuestionMapListBean> courseQuestions;
    private List<ExamQuestionEntity.EntityBean.ListBean> datas;
    /**
     * Record-mode positions that have an answer; the set drops repeats, so its size counts
     * distinct answered questions. The answer card looks positions up by zero-based page index.
     */
    private final Set<Integer> answeredSet = new HashSet<>();
    /**
     * Per question id, the sub-answers received so far, keyed by sub-index; the whole map is
     * resent on each change.
     */
    private final Map<Integer, Map<String, Object>> subAnswers = new HashMap<>();
    /**
     * Ticks once per second by reposting itself on the timer label; it is stopped with
     * removeCallbacks when paused and in unRegisterSomething. Multiplying by 1000L makes a long
     * millisecond value, e.g. 75 s becomes 75000 ms for formatting.
     */
    private final Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            examSeconds++;
            examAnswerTime.setText(TimeUtils.formateDuration(examSeconds * 1000L));
            examAnswerTime.postDelayed(this, 1000);
        }
    };

    /**
     * Only the record id is passed, so a screen opened this way runs in record mode with exam type
     * 0.
     */
    public static void start(Context context, int examRecordId) {
        Intent intent = new Intent(context, ExamBeginAcitivity.class);
        intent.putExtra(Constant.EXAM_RECORD_ID, examRecordId);
        context.startActivity(intent);
    }

    @Override
    public ExamBeginPresenter getPresenter() {
        return new ExamBeginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_begin;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_viewpager);
    }

    @Override
    protected void initData() {
        // The view is attached before any request is made, so the presenter has somewhere to
        // deliver results.
        mPresenter.attachView(this, this);
        recordId = getIntent().getIntExtra(Constant.EXAM_RECORD_ID, -1);
        examType = getIntent().getIntExtra(Constant.EXAM_TYPE_KEY, 0);
        datas = new ArrayList<>();
        currentPage = 1;
        // Course mode hands callbacks to courseView instead of this activity, and returns so that
        // no record-mode fetch is also started.
        if (getIntent().getBooleanExtra("Course", false)) {
            coursePresenter = new CourseExamPresenter(this);
            coursePresenter.attachView(courseView, this);
            coursePresenter.getCourseExam(String.valueOf(getIntent().getIntExtra(Constant.COURSEID, 0)), null, String.valueOf(getIntent().getIntExtra(Constant.CATALOG_ID, 0)));
            return;
        }
        mPresenter.getExamQuestion(examType, recordId, currentPage);
    }

    @Override
    public void setExamQuestion(ExamQuestionEntity entity) {
        // Pages are fetched one after another from this callback, e.g. with 3 pages: page 1
        // arrives and 1 < 3 requests page 2, 2 < 3 requests page 3, then 3 < 3 fails and all
        // collected questions are shown at once. The pre-increment makes the request carry the new
        // page number.
        datas.addAll(entity.getEntity().getList());
        if (currentPage < entity.getEntity().getPages()) {
            mPresenter.getExamQuestion(examType, recordId, ++currentPage);
            return;
        }
        showPages(datas);
    }

    /**
     * Builds one fragment per question, choosing the course or record fragment type by mode. Each
     * gets the total, its 1-based number, its question and an empty card entity. Only record
     * fragments take the show-answer flag. The timer is posted here, so time counts from when
     * questions appear.
     */
    private void showPages(List<? extends Serializable> list) {
        showContentView();
        pageCount = list.size();
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Fragment fragment = coursePresenter == null ? new ExamContentFragment() : new CourseExamContentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.EXAM_TOTAL_NUM, list.size());
            bundle.putInt(Constant.EXAM_NOW_NUM, i + 1);
            bundle.putSerializable(Constant.EXAM_DATA, list.get(i));
            bundle.putSerializable(Constant.EXAM_CARD_DATA, new ExamCardEntity());
            fragment.setArguments(bundle);
            if (coursePresenter == null) {
                ((ExamContentFragment) fragment).setShowAnswer(isShowAnswer);
            }
            fragments.add(fragment);
        }
        examViewpager.setAdapter(new QuestionPagerAdapter(getSupportFragmentManager(), fragments));
        examAnswerTime.post(timeTask);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNormalAnswer(ExamNormalAnswerMessage msg) {
        // Payload by message: a multi list goes under answerOptList when type is 2 and under
        // answerBlankList otherwise; type 5 stores the single answer under userSpecialAnswer; any
        // other single answer is wrapped in a one-item list, e.g. "A" becomes
        // {"answerOptList":["A"]}.
        Map<String, Object> answer = new HashMap<>();
        if (msg.multi != null) {
            answer.put(msg.type == 2 ? "answerOptList" : "answerBlankList", msg.multi);
        } else if (msg.type == 5) {
            answer.put("userSpecialAnswer", msg.answer);
        } else {
            answer.put("answerOptList", Collections.singletonList(msg.answer));
        }
        saveAnswer(msg.position, msg.examRecordId, msg.questionId, answer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseAnswer(ExamAnswerEntity msg) {
        // A later answer for the same question id replaces the earlier one.
        courseAnswers.put(msg.questionId, msg.getAnswers().answer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseMultiAnswer(ExamMultiOptionEntity msg) {
        // An unfinished multi-option answer is removed, so it counts as unanswered on the card and
        // in showPutPop.
        if (msg.isFinish) {
            courseAnswers.put(msg.questionId, msg.optionsBeanCList);
        } else {
            courseAnswers.remove(msg.questionId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubAnswer(ExamSubAnswerMessage msg) {
        // The map is created lazily per question. For example, indexes 0 and then 1 on question 40
        // leave {"0":…, "1":…}, and the second save sends both entries.
        Map<String, Object> answers = subAnswers.get(msg.questionId);
        if (answers == null) {
            answers = new HashMap<>();
            subAnswers.put(msg.questionId, answers);
        }
        answers.put(String.valueOf(msg.index), msg.multi != null ? msg.multi : msg.answer);
        saveAnswer(msg.position, msg.examRecordId, msg.questionId, answers);
    }

    private void saveAnswer(int position, int examRecordId, int questionId, Object answer) {
        // The position is marked answered before the request is sent, whatever the request's
        // outcome; Gson turns the map into the JSON record.
        answeredSet.add(position);
        mPresenter.saveQuestionRecord(String.valueOf(examRecordId), String.valueOf(questionId), new Gson().toJson(answer));
    }

    /**
     * Stores the flag, so the settings screen and fragments built later get it, and posts it on
     * EventBus as a Message with what set to SEND_ISSHOWANSWER.
     */
    private void setShowAnswer(boolean showAnswer) {
        isShowAnswer = showAnswer;
        Message message = new Message();
        message.what = Constant.SEND_ISSHOWANSWER;
        message.obj = showAnswer;
        EventBus.getDefault().post(message);
    }

    private void saveExam(boolean finish) {
        // Course mode sends all answers only on finish and otherwise just closes without saving.
        // Record mode sends the record id, seconds and finish flag in both cases, and the screen
        // closes in showDataSuccess.
        isFinish = finish;
        if (coursePresenter != null) {
            if (finish) {
                coursePresenter.saveCourseExam(String.valueOf(getIntent().getIntExtra(Constant.COURSEID, 0)),
                        String.valueOf(getIntent().getIntExtra(Constant.CATALOG_ID, 0)), new Gson().toJson(courseAnswers));
            } else {
                finish();
            }
            return;
        }
        mPresenter.saveExamRecord(String.valueOf(recordId), String.valueOf(examSeconds), finish ? Constant.FINISH_YES : Constant.FINISH_NO);
    }

    private void showPutPop() {
        // Compares the answered count with pageCount, e.g. 7 answered of 10 pages shows the
        // unfinished warning and 10 of 10 shows the finish prompt. Both prompts submit through
        // saveExam(true), and continuing does nothing.
        if (answeredSet.size() + courseAnswers.size() < pageCount) {
            ExamUnFinishPop unFinishPop = new ExamUnFinishPop(this);
            unFinishPop.setOnExamUnFinishClickListener(new ExamUnFinishPop.OnExamUnFinishClickListener() {
                @Override
                public void onExamUnFinishClick() {
                    unFinishPop.dismiss();
                    saveExam(true);
                }

                @Override
                public void onExamContinueClick() {
                }
            });
            unFinishPop.showPopupWindow();
        } else {
            ExamFinishPop finishPop = new ExamFinishPop(this);
            finishPop.setOnExamFinishClickListener(new ExamFinishPop.OnExamFinishClickListener() {
                @Override
                public void onExamFinishClick() {
                    saveExam(true);
                }

                @Override
                public void onExamDoneContinueClick() {
                }
            });
            finishPop.showPopupWindow();
        }
    }

    @OnClick({R.id.exam_back, R.id.exam_setting, R.id.exam_answer_time, R.id.exam_true_answer_time, R.id.exam_change_answer,
            R.id.exam_question_card, R.id.exam_put_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exam_back:
                onBackPressed();
                break;
            case R.id.exam_setting:
                Bundle bundle = new Bundle();
                bundle.putBoolean(Constant.EXAM_SHOW_ANSWER, isShowAnswer);
                startActivityForResult(ExamSettingActivity.class, bundle, SETTING_REQUEST);
                break;
            case R.id.exam_answer_time:
            case R.id.exam_true_answer_time:
                // Pausing stops the timer and shows the current time. Either choice restarts the
                // timer after one second; choosing not to continue then opens the submit prompt.
                examAnswerTime.removeCallbacks(timeTask);
                ExamPausePop pausePop = new ExamPausePop(this, examAnswerTime.getText().toString());
                pausePop.setOnIsContinueClickListener(isContinue -> {
                    examAnswerTime.postDelayed(timeTask, 1000);
                    if (!isContinue) {
                        showPutPop();
                    }
                });
                pausePop.showPopupWindow();
                break;
            case R.id.exam_change_answer:
                setShowAnswer(!isShowAnswer);
                break;
            case R.id.exam_question_card:
                // Each card entry reads like "3  已答". Record mode checks the page index in
                // answeredSet, and course mode checks the question id in courseAnswers. Picking an
                // entry jumps the pager to that page.
                String[] items = new String[pageCount];
                for (int i = 0; i < items.length; i++) {
                    boolean answered = coursePresenter == null ? answeredSet.contains(i) : courseAnswers.containsKey(courseQuestions.get(i).getId());
                    items[i] = (i + 1) + (answered ? "  已答" : "  未答");
                }
                new AlertDialog.Builder(this).setTitle("答题卡")
                        .setItems(items, (dialog, which) -> examViewpager.setCurrentItem(which)).show();
                break;
            case R.id.exam_put_question:
                showPutPop();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes directly. Confirming exit saves the exam as unfinished through
        // saveExam(false).
        ExamExitPop exitPop = new ExamExitPop(this);
        exitPop.setOnExamExitClickListener(new ExamExitPop.OnExamExitClickListener() {
            @Override
            public void onExamExitClick() {
                exitPop.dismiss();
                saveExam(false);
            }

            @Override
            public void onExamExitContinueClick() {
            }
        });
        exitPop.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the settings screen closes without setting a result, and the flag is
        // then left unchanged.
        if (requestCode == SETTING_REQUEST && data != null) {
            setShowAnswer(data.getBooleanExtra(Constant.EXAM_SHOW_ANSWER, false));
        }
    }

    @Override
    public void showDataSuccess(PublicEntity entity) {
        // After a finished submit, opens the report with the record id and exam type. Every call
        // then closes this screen.
        if (isFinish) {
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.EXAM_RECORD_ID, recordId);
            bundle.putInt(Constant.EXAM_TYPE_KEY, examType);
            startActivity(ExamExerciseReportActivity.class, bundle);
        }
        finish();
    }

    /**
     * Receives CourseExamPresenter callbacks: loaded questions, the submit result, and state views
     * forwarded to this activity's own state handling.
     */
    private final CourseExamContract.View courseView = new CourseExamContract.View() {
        @Override
        public void showExamFinishData(ExamForCourseEntity entity) {
            // The course submit result is only shown as a toast before closing; no report screen
            // is opened.
            showShortToast(entity.getMessage());
            finish();
        }

        @Override
        public void showDataSuccess(CourseExamEntity data) {
            // The list is kept because the answer card looks up question ids by page index.
            courseQuestions = data.getEntity().getQuestionMapList();
            showPages(courseQuestions);
        }

        @Override
        public void showDataError(String errorMessage) {
            ExamBeginAcitivity.this.showDataError(errorMessage);
        }

        @Override
        public void showEmptyView(String emptyHint) {
            ExamBeginAcitivity.this.showEmptyView(emptyHint);
        }

        @Override
        public void showDiyView(int layoutId, String emptyHint) {
            ExamBeginAcitivity.this.showDiyView(layoutId, emptyHint);
        }

        @Override
        public void showLoadingView() {
            ExamBeginAcitivity.this.showLoadingView();
        }

        @Override
        public void showContentView() {
            ExamBeginAcitivity.this.showContentView();
        }

        @Override
        public void showNetErrorView() {
            ExamBeginAcitivity.this.showNetErrorView();
        }

        @Override
        public void showRetryView() {
            ExamBeginAcitivity.this.showRetryView();
        }

        @Override
        public void showCommentEmptyView() {
            ExamBeginAcitivity.this.showCommentEmptyView();
        }

        @Override
        public void applyResult() {
        }
    };

    @Override
    public void unRegisterSomething() {
        // Stops the ticking so no timer update runs after teardown.
        examAnswerTime.removeCallbacks(timeTask);
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public void applyResult() {
    }
}
