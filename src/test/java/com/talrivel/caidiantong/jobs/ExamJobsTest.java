/*
 * Robolectric tests for the exam side: practice by knowledge point, answers for each question
 * type, submitting or leaving an exam, server refusals and missing responses, the exam home's
 * login and subject checks, and the in-class exercise of a course section. Each test builds an
 * AppRun through login() with named data, opens screens with run.open, clicks, settles and checks
 * recorded backend calls, toasts and started activities. next() takes only the single next queued
 * activity intent, so launches are checked in the order they happen.
 */
package com.talrivel.caidiantong.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.talrivel.caidiantong.AppRun;
import com.talrivel.caidiantong.DemoApplication;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.CourseDetailActivity;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.backend.Backend;
import com.talrivel.caidiantong.exam.acticity.ExamAnalysisActivity;
import com.talrivel.caidiantong.exam.acticity.ExamBeginAcitivity;
import com.talrivel.caidiantong.exam.acticity.ExamExerciseReportActivity;
import com.talrivel.caidiantong.exam.acticity.ExamPracticeActivity;
import com.talrivel.caidiantong.exam.acticity.ExamSubjectNewAct;
import com.talrivel.caidiantong.main.ExamMainActivity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExamJobsTest {
    private AppRun run;

    @Before
    public void start() {
        // ButterKnife's debouncing listener turns off all clicks after one until a posted runnable
        // turns them back on. A test that ends without draining the looper can leave it off, so
        // each test forces it back on.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stop() throws Exception {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        run.backend.stop();
    }

    @Test
    public void practiceAPointAnswerSubmitAndSeeTheReport() throws Exception {
        run = login("exam");
        Activity main = run.open(new Intent(RuntimeEnvironment.getApplication(), ExamMainActivity.class));
        // The exam home must show the stored subject label and the count 120.
        assertTrue(shown(main).contains("会计/初级"));
        assertTrue(shown(main).contains("120"));
        click(main, R.id.test_sites);
        Activity sites = next(ExamPracticeActivity.class);
        // The practice screen asks for knowledge points with subjectIds 7. The first point's
        // button then requests pointExam for point 31, which leads to exam record 501.
        assertEquals("7", run.backend.last("api/exam/lore/lorePoint").fields.get("subjectIds"));
        RecyclerView points = sites.findViewById(R.id.exam_sites_recyclerView);
        points.getChildAt(0).findViewById(R.id.sites_goto_exam).performClick();
        run.settle();
        assertEquals("31", run.backend.last("api/exam/lore/pointExam").fields.get("pointId"));
        Activity exam = next(ExamBeginAcitivity.class);
        assertEquals("501", run.backend.last("api/exam/load/loadExamQuestionRecordList").fields.get("examRecordId"));
        assertTrue(shown(exam).contains("资产属于哪类要素"));
        RecyclerView options = exam.findViewById(R.id.exam_option_recyclerView);
        // Clicking option child 1 saves answer A at once, before anything is submitted.
        options.getChildAt(1).performClick();
        run.settle();
        assertEquals("{\"answerOptList\":[\"A\"]}", run.backend.last("api/exam/record/saveQuestionRecord").fields.get("userAnswer"));
        click(exam, R.id.exam_put_question);
        popup().findViewById(R.id.exam_finish_yes).performClick();
        run.settle();
        // Confirming the submit finishes the exam with status 2 and opens the report, which must
        // show 2/2. Cell 0 of its answer card opens the analysis.
        assertEquals("2", run.backend.last("api/exam/record/finishExam").fields.get("status"));
        Activity report = next(ExamExerciseReportActivity.class);
        assertTrue(shown(report).contains("2/2"));
        RecyclerView card = report.findViewById(R.id.gridView);
        card.getChildAt(0).performClick();
        run.settle();
        Activity analysis = next(ExamAnalysisActivity.class);
        assertTrue(shown(analysis).toString().contains("资产是会计要素之一"));
    }

    @Test
    public void eachKindOfAnswerIsSavedInItsOwnFieldAndLeavingSavesTheExamUnfinished() throws Exception {
        run = login("exammix", "exam");
        FragmentActivity exam = (FragmentActivity) run.open(begin(502));
        // Page 1 takes several choices. Children 1 and 3 are both kept and saved together as A and
        // C for question record 92.
        RecyclerView options = page(exam, 1).findViewById(R.id.exam_option_recyclerView);
        options.getChildAt(1).performClick();
        run.settle();
        options.getChildAt(3).performClick();
        run.settle();
        assertEquals("{\"answerOptList\":[\"A\",\"C\"]}", saved("92"));
        ((ViewPager) exam.findViewById(R.id.exam_viewpager)).setCurrentItem(1);
        run.settle();
        // Page 2 is shown after setCurrentItem(1). Typing into its blank alone saves
        // answerBlankList for record 93, with no button press.
        RecyclerView blanks = page(exam, 2).findViewById(R.id.exam_sub_question_recyclerview);
        ((EditText) blanks.getChildAt(0).findViewById(R.id.exam_fill_edit)).setText("所有者权益");
        run.settle();
        assertEquals("{\"answerBlankList\":[\"所有者权益\"]}", saved("93"));
        click(exam, R.id.exam_put_question);
        // Choosing to continue closes the popup without any finishExam call.
        popup().findViewById(R.id.exam_goon_exam).performClick();
        run.settle();
        assertNull(run.backend.last("api/exam/record/finishExam"));
        ((ViewPager) exam.findViewById(R.id.exam_viewpager)).setCurrentItem(2);
        run.settle();
        ((EditText) page(exam, 3).findViewById(R.id.exam_answer_edit)).setText("经济资源");
        // The free-text answer on page 3 is saved as userSpecialAnswer for record 94.
        run.settle();
        assertEquals("{\"userSpecialAnswer\":\"经济资源\"}", saved("94"));
        // Leaving through back and then the exit button saves the exam with status 1, starts no
        // report and finishes the screen.
        exam.onBackPressed();
        popup().findViewById(R.id.exam_still_exit).performClick();
        run.settle();
        assertEquals("1", run.backend.last("api/exam/record/finishExam").fields.get("status"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(exam.isFinishing());
    }

    @Test
    public void aRefusedSubmitOrReportShowsTheServersMessage() throws Exception {
        run = login("examfail", "exam");
        Activity exam = run.open(begin(501));
        ((RecyclerView) exam.findViewById(R.id.exam_option_recyclerView)).getChildAt(1).performClick();
        // With the examfail data the finish is refused. The toast shows the server's message,
        // nothing is started and the exam stays open.
        click(exam, R.id.exam_put_question);
        popup().findViewById(R.id.exam_finish_yes).performClick();
        run.settle();
        assertEquals("考试已结束", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(exam.isFinishing());
        // The report for 501 is refused as well: its message is toasted and no score is shown.
        Activity report = run.open(report(501));
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(report).contains("2/2"));
    }

    @Test
    public void withNoAnswerFromTheServerSubmitAndReportShowAnError() throws Exception {
        run = login("exammix");
        Activity exam = run.open(begin(502));
        // Per the test's name, the exammix data alone has no answer for these calls. Submitting
        // toasts an error with the fixed prefix and keeps the exam open, and the report shows its
        // retry text.
        click(exam, R.id.exam_put_question);
        popup().findViewById(R.id.exam_still_put).performClick();
        run.settle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("交卷异常:"));
        assertFalse(exam.isFinishing());
        Activity report = run.open(report(502));
        assertTrue(shown(report).contains("加载失败，点击重试"));
    }

    @Test
    public void examHomeAsksForLoginThenForASubject() throws Exception {
        // No login here. The first test_sites click starts LoginActivity, and after user id 9 is
        // stored the next click stops at the missing subject.
        run = new AppRun("examnosubject", "exam");
        Activity main = run.open(new Intent(RuntimeEnvironment.getApplication(), ExamMainActivity.class));
        assertTrue(shown(main).contains("科目/专业"));
        click(main, R.id.test_sites);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        PreferencesUtils.putInt(main, Constant.USERIDKEY, 9);
        click(main, R.id.test_sites);
        assertEquals("需选择科目后进行考点练习", ShadowToast.getTextOfLatestToast());
        assertEquals(ExamSubjectNewAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Real tests only toast and start nothing.
        click(main, R.id.real_test);
        assertEquals("暂未开放，敬请期待", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aBuyerOpensTheInClassExerciseOfASection() throws Exception {
        run = login("courseexam");
        Activity detail = run.open(course());
        // The exercise icon on catalog row 1 must start the exam screen in course mode, with
        // course 101, catalog 111 and PACKCOURSE_ID -1.
        exerciseIcon(detail).performClick();
        run.settle();
        Intent exercise = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExamBeginAcitivity.class.getName(), exercise.getComponent().getClassName());
        assertTrue(exercise.getBooleanExtra("Course", false));
        assertEquals(101, exercise.getIntExtra(Constant.COURSEID, 0));
        assertEquals(111, exercise.getIntExtra(Constant.CATALOG_ID, 0));
        assertEquals(-1, exercise.getIntExtra(Constant.PACKCOURSE_ID, 0));
        Activity exam = run.open(exercise);
        assertEquals("111", run.backend.last("api/play/exercises/listInClassExercise").fields.get("catalogId"));
        assertTrue(shown(exam).contains("资产属于哪类要素"));
        ((RecyclerView) exam.findViewById(R.id.exam_option_recyclerView)).getChildAt(1).performClick();
        // After one option click, the question card dialog must list question 1 as answered.
        click(exam, R.id.exam_question_card);
        assertEquals("1  已答", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0));
        click(exam, R.id.exam_put_question);
        popup().findViewById(R.id.exam_finish_yes).performClick();
        run.settle();
        // saveExercises carries the answers in its examRecordId field as JSON mapping question id
        // to option, here {"3":"A"}.
        Backend.Call save = run.backend.last("api/play/exercises/saveExercises");
        assertEquals("101", save.fields.get("courseId"));
        assertEquals("111", save.fields.get("catalogId"));
        assertEquals("{\"3\":\"A\"}", save.fields.get("examRecordId"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(exam.isFinishing());
    }

    @Test
    public void theInClassExerciseAsksANonBuyerToPay() throws Exception {
        // With the unpaid data, the icon shows the pay popup and starts nothing.
        run = login("courseexam-unpaid", "courseexam");
        Activity detail = run.open(course());
        exerciseIcon(detail).performClick();
        run.settle();
        assertTrue(popup().findViewById(R.id.pop_msg_ok).isShown());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    private static Intent course() {
        return new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra(Constant.COURSEID, 101);
    }

    /**
     * getChildAt(1) is a laid-out child index, not an adapter position, so this depends on the
     * catalog being shown from its top.
     */
    private static View exerciseIcon(Activity detail) {
        RecyclerView catalog = detail.findViewById(R.id.course_detail_directory_recyclerView);
        return catalog.getChildAt(1).findViewById(R.id.course_detail_directory_program_edit);
    }

    /**
     * AppRun is built first. The user id 9 and token t9 then go both into preferences and into
     * DemoApplication's static field, so code reading either one sees the login.
     */
    private static AppRun login(String... data) throws Exception {
        AppRun run = new AppRun(data);
        PreferencesUtils.putInt(RuntimeEnvironment.getApplication(), Constant.USERIDKEY, 9);
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), Constant.USER_LOGIN_TOKEN, "t9");
        DemoApplication.userLoginToken = "t9";
        return run;
    }

    private static Intent begin(int recordId) {
        return new Intent(RuntimeEnvironment.getApplication(), ExamBeginAcitivity.class).putExtra(Constant.EXAM_RECORD_ID, recordId);
    }

    private static Intent report(int recordId) {
        return new Intent(RuntimeEnvironment.getApplication(), ExamExerciseReportActivity.class).putExtra(Constant.EXAM_RECORD_ID, recordId);
    }

    /**
     * Pager fragments are matched by their EXAM_NOW_NUM argument. Numbers start at 1 here: page 2
     * is the one shown after setCurrentItem(1).
     */
    private static View page(FragmentActivity activity, int number) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt(Constant.EXAM_NOW_NUM) == number) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + number);
    }

    /**
     * Content of the latest popup, used for the submit and leave confirmations and the pay prompt.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Checks that the last answer save targeted the given question record, then returns its answer
     * JSON.
     */
    private String saved(String question) {
        Backend.Call call = run.backend.last("api/exam/record/saveQuestionRecord");
        assertEquals(question, call.fields.get("questionRecordId"));
        return call.fields.get("userAnswer");
    }

    /**
     * Takes only the next queued activity start, checks its class and opens it.
     */
    private Activity next(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return run.open(intent);
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        run.settle();
    }

    private static List<String> shown(Activity activity) {
        return AppRun.texts(activity.getWindow().getDecorView());
    }
}
