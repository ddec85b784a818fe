/*
 * Robolectric tests that drive the app's screens against a scripted backend held by AppRun. Each
 * test builds an AppRun from named data sets, usually through login so a signed-in user exists,
 * and opens screens by intent. It then clicks views and calls settle before checking shown texts,
 * toasts, started intents and the form fields of the last call the Backend recorded for an
 * endpoint. The field run is the only state shared between a test and its helpers, and stop()
 * tears it down after each test. next() and me() consume the application's queue of started
 * intents, so tests must read that queue in the order screens were started.
 */
package com.talrivel.caidiantong.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrivel.caidiantong.AppRun;
import com.talrivel.caidiantong.DemoApplication;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.DateCheckInActivity;
import com.talrivel.caidiantong.activity.InformationDetailsActivity;
import com.talrivel.caidiantong.activity.InformationListActivity;
import com.talrivel.caidiantong.activity.PrePromotionCenterActivity;
import com.talrivel.caidiantong.activity.PromotionCenterActivity;
import com.talrivel.caidiantong.activity.SettlementCenterActivity;
import com.talrivel.caidiantong.activity.SubmitOrderActivity;
import com.talrivel.caidiantong.activity.TotalIncomeActivity;
import com.talrivel.caidiantong.added.activity.CalendarDetailActivity;
import com.talrivel.caidiantong.added.activity.EditCalendarTaskActivity;
import com.talrivel.caidiantong.added.activity.FaceGiveCourseDetailActivity;
import com.talrivel.caidiantong.added.activity.LeaingCalendarActivity;
import com.talrivel.caidiantong.added.fragment.FaceGiveCourseCommentFragment;
import com.talrivel.caidiantong.added.fragment.FaceGiveCourseDetailFragment;
import com.talrivel.caidiantong.backend.Backend;
import com.talrivel.caidiantong.community.ClassDetailsActivity;
import com.talrivel.caidiantong.community.PublishTopicActivity;
import com.talrivel.caidiantong.community.TopicDetailsActivity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NoDoubleClickUtils;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtherJobsTest {
    /**
     * Set by each test, read by every instance helper, and its backend is stopped in stop(); a
     * test that reassigns it must stop the earlier backend itself.
     */
    private AppRun run;

    @Before
    public void start() {
        // Butter Knife's debouncing listener keeps a static enabled flag that one click turns off
        // until a posted reset runs; forcing it on keeps a click left unsettled in an earlier test
        // from swallowing clicks here.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stop() throws Exception {
        // Dropping the default EventBus means the next test builds a fresh bus, with no
        // subscribers left over from screens opened in this one.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        run.backend.stop();
    }

    @Test
    public void aClassMemberPublishesATopic() throws Exception {
        run = login("topic");
        Activity classes = run.open(classDetails());
        assertTrue(shown(classes).containsAll(Arrays.asList("初级会计一班", "发表话题")));
        click(classes, R.id.add_class);
        Activity publish = next(PublishTopicActivity.class);
        ((EditText) publish.findViewById(R.id.input_title)).setText("分录求助");
        ((EditText) publish.findViewById(R.id.input_content)).setText("借贷怎么记");
        // The comment button opens a dialog; pick(1) sets its number picker to index 1, which the
        // page shows as the class-only reply text and later sends as replyPermission "2".
        click(publish, R.id.comment);
        pick(1);
        assertTrue(shown(publish).contains("仅限本班同学回复"));
        click(publish, R.id.submit);
        // last() gives the most recent recorded call to that path, with its submitted form fields,
        // or null when none was made.
        Backend.Call sent = run.backend.last("api/topic/saveClassesTopic");
        assertEquals("分录求助", sent.fields.get("title"));
        assertEquals("借贷怎么记", sent.fields.get("content"));
        // The class id is not typed anywhere; it travels from the "12" extra put by classDetails()
        // through the class page into the publish screen.
        assertEquals("12", sent.fields.get("classesId"));
        assertEquals("2", sent.fields.get("replyPermission"));
        assertEquals("1", sent.fields.get("lookPermission"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());
    }

    @Test
    public void joiningAClassTurnsItsButtonIntoPublish() throws Exception {
        // The variant set is listed ahead of the base "topic" set, so this member has not joined
        // class 12 yet.
        run = login("topic-new", "topic");
        Activity classes = run.open(classDetails());
        assertTrue(shown(classes).contains("加入班级"));
        click(classes, R.id.add_class);
        assertEquals("12", run.backend.last("api/classes/joinClasses").fields.get("classId"));
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        // The same activity is checked without reopening it, so the successful join must relabel
        // the button in place.
        assertTrue(shown(classes).contains("发表话题"));
    }

    @Test
    public void aRefusedJoinOrTopicShowsTheServersMessage() throws Exception {
        run = login("topic-refused", "topic-new", "topic");
        Activity classes = run.open(classDetails());
        click(classes, R.id.add_class);
        assertEquals("满班班级，无法再加入学员", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(classes).contains("加入班级"));
        // Opened straight from an intent carrying only the class id, skipping the class page.
        Activity publish = run.open(new Intent(RuntimeEnvironment.getApplication(), PublishTopicActivity.class).putExtra(Constant.CLASS_ID_KEY, "12"));
        ((EditText) publish.findViewById(R.id.input_content)).setText("借贷怎么记");
        click(publish, R.id.submit);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        // An empty title is refused on the device: the toast appears and no save call reaches the
        // backend.
        assertNull(run.backend.last("api/topic/saveClassesTopic"));
        ((EditText) publish.findViewById(R.id.input_title)).setText("分录求助");
        click(publish, R.id.submit);
        assertEquals("您已被禁言", ShadowToast.getTextOfLatestToast());
        // After the server's refusal message the screen stays open so the user can retry.
        assertFalse(publish.isFinishing());
    }

    @Test
    public void aTopicIsReportedWithTheChosenReason() throws Exception {
        run = login("topic");
        Activity topic = run.open(new Intent(RuntimeEnvironment.getApplication(), TopicDetailsActivity.class)
                .putExtra(Constant.CLASS_ID_KEY, "12").putExtra(Constant.TOPIC_ID, "5"));
        // The report button opens a popup window, not an activity; the reason is found by its
        // visible text in the popup's content view.
        click(topic, R.id.report);
        ArrayList<View> reasons = new ArrayList<>();
        popup().getContentView().findViewsWithText(reasons, "人身攻击", View.FIND_VIEWS_WITH_TEXT);
        reasons.get(0).performClick();
        run.settle();
        Backend.Call sent = run.backend.last("api/topic/saveReportTopic");
        assertEquals("5", sent.fields.get("topicId"));
        // The chosen reason is sent twice: as type "4" and as its own text in content.
        assertEquals("4", sent.fields.get("type"));
        assertEquals("人身攻击", sent.fields.get("content"));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpForAnOfflineCourse() throws Exception {
        run = login("offline");
        // The cast is needed because view() reads fragments through the support fragment manager.
        FragmentActivity course = (FragmentActivity) run.open(offline());
        View detail = view(course, FaceGiveCourseDetailFragment.class);
        // Detail texts come from the "offline" set; the price is drawn with a leading symbol that
        // the expected strings repeat exactly.
        assertTrue(AppRun.texts(detail).containsAll(Arrays.asList("会计实操面授班", "杭州市西湖区", "我要报名", "\u327f1980.0", "12/40")));
        detail.findViewById(R.id.go_play).performClick();
        run.settle();
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        // The course id 401 given by offline() is forwarded to the order screen as an int extra,
        // with the offline-course order type.
        assertEquals(401, order.getIntExtra(Constant.COURSEID, 0));
        assertEquals(Constant.ORDER_OFFLINE_COURSE, order.getStringExtra(Constant.ORDER_TYPE_KEY));
    }

    @Test
    public void aCatalogPageThatFailsToLoadIsOfferedAgain() throws Exception {
        run = login("offline-pages", "offline");
        View detail = view((FragmentActivity) run.open(offline()), FaceGiveCourseDetailFragment.class);
        // Stopping the backend after the first page has loaded makes the next catalog request
        // fail.
        run.backend.stop();
        RecyclerView catalog = detail.findViewById(R.id.view_main);
        // Scrolling to the last adapter item asks for the next page, whose failure leaves a retry
        // row at the end of the list.
        catalog.scrollToPosition(catalog.getAdapter().getItemCount() - 1);
        run.settle();
        assertTrue(AppRun.texts(catalog).contains("加载失败，点击重试"));
    }

    @Test
    public void theSignUpButtonFollowsTheCourseState() throws Exception {
        // Each row holds the data set, the label the sign-up button must show and the price text
        // the detail must include.
        String[][] states = {{"offline-late", "我要插班", "\u327f1580.0"}, {"offline-closed", "报名已结束", "\u327f1980.0"},
                {"offline-signed", "已报名", "\u327f1980.0"}};
        for (String[] state : states) {
            // The loop reuses the field, so the previous iteration's backend is stopped here;
            // @After stops only the last one.
            if (run != null) {
                run.backend.stop();
            }
            run = login(state[0], "offline");
            View detail = view((FragmentActivity) run.open(offline()), FaceGiveCourseDetailFragment.class);
            TextView button = detail.findViewById(R.id.go_play);
            assertEquals(state[1], button.getText().toString());
            // Only the late-join state leaves the button clickable; closed and already-signed
            // courses show a label the user cannot act on.
            assertEquals(state[0].equals("offline-late"), button.isClickable());
            assertTrue(AppRun.texts(detail).contains(state[2]));
        }
    }

    @Test
    public void onlyASignedUpUserCanCommentAndAnyoneCanLikeTheCourse() throws Exception {
        run = login("offline");
        View comments = view((FragmentActivity) run.open(offline()), FaceGiveCourseCommentFragment.class);
        ((EditText) comments.findViewById(R.id.et_content)).setText("讲得很细");
        comments.findViewById(R.id.ll_send).performClick();
        run.settle();
        // Without a sign-up the comment is refused on the device, so no save call is recorded.
        assertEquals("请报名后再进行评论", ShadowToast.getTextOfLatestToast());
        assertNull(run.backend.last("api/courseOffline/saveOfflineComment"));
        comments.findViewById(R.id.tv_like).performClick();
        run.settle();
        // Liking needs no sign-up and sends the course id taken from the intent.
        assertEquals("401", run.backend.last("api/courseOfflineCollection/saveCollection").fields.get("courseOfflineId"));
        run.backend.stop();
        // A fresh login with the signed-up set repeats the same comment, which is now saved.
        run = login("offline-signed", "offline");
        comments = view((FragmentActivity) run.open(offline()), FaceGiveCourseCommentFragment.class);
        ((EditText) comments.findViewById(R.id.et_content)).setText("讲得很细");
        comments.findViewById(R.id.ll_send).performClick();
        run.settle();
        assertEquals("讲得很细", run.backend.last("api/courseOffline/saveOfflineComment").fields.get("comment"));
        assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readAnArticleFromTheNewsList() throws Exception {
        // Built without login: the news list and articles load with no stored user.
        run = new AppRun("news");
        Activity list = run.open(new Intent(RuntimeEnvironment.getApplication(), InformationListActivity.class));
        assertTrue(shown(list).containsAll(Arrays.asList("全部", "政策", "会计考试报名开始", "12-01 10:00")));
        ((RecyclerView) list.findViewById(R.id.rec_typelist)).getChildAt(1).performClick();
        run.settle();
        assertEquals("3", run.backend.last("api/article/findArticleList").fields.get("typeId"));
        ((RecyclerView) list.findViewById(R.id.rec_datalist)).getChildAt(0).performClick();
        run.settle();
        Activity article = next(InformationDetailsActivity.class);
        assertEquals("71", run.backend.last("api/article/findArticleInfo").fields.get("articleId"));
        assertTrue(shown(article).containsAll(Arrays.asList("会计考试报名开始", "88浏览", "备考指南")));
        // The article body is matched inside the joined text list because it appears within a
        // longer string.
        assertTrue(shown(article).toString().contains("报名时间为一月"));
    }

    @Test
    public void anEmptyNewsListOrAMissingArticleSaysSo() throws Exception {
        run = new AppRun("news-empty");
        Activity list = run.open(new Intent(RuntimeEnvironment.getApplication(), InformationListActivity.class));
        assertTrue(shown(list).contains("没有相应的资讯"));
        // The article id is passed as an int extra; with the empty set the detail offers a retry
        // instead of content.
        Activity article = run.open(new Intent(RuntimeEnvironment.getApplication(), InformationDetailsActivity.class).putExtra("articleId", 71));
        assertTrue(shown(article).contains("加载失败，点击重试"));
    }

    @Test
    public void openATaskFromTheCalendarAndChangeIt() throws Exception {
        run = login("calendar");
        Activity calendar = run.open(new Intent(RuntimeEnvironment.getApplication(), LeaingCalendarActivity.class));
        // Tasks are only checked after the iv_down click.
        click(calendar, R.id.iv_down);
        assertTrue(shown(calendar).contains("建账练习"));
        ((RecyclerView) calendar.findViewById(R.id.view_main)).getChildAt(0).performClick();
        run.settle();
        Activity detail = next(CalendarDetailActivity.class);
        assertEquals("61", run.backend.last("api/calendar/findCusUserCalendarDetail").fields.get("id"));
        assertTrue(shown(detail).containsAll(Arrays.asList("建账练习", "09:00-12:00", "未完成", "完成三笔分录")));
        click(detail, R.id.tv_edit);
        // Choosing edit closes the detail screen and starts the edit screen filled from the loaded
        // task.
        assertTrue(detail.isFinishing());
        Activity edit = next(EditCalendarTaskActivity.class);
        EditText title = edit.findViewById(R.id.add_task_title);
        assertEquals("建账练习", title.getText().toString());
        title.setText("建账复习");
        click(edit, R.id.add_task_over);
        Backend.Call saved = run.backend.last("api/calendar/ajax/saveCusUserCalendar");
        assertEquals("61", saved.fields.get("id"));
        assertEquals("建账复习", saved.fields.get("title"));
        // The begin and end times are rebuilt from the task's date and its shown time range, each
        // with zero seconds.
        assertEquals("2026-12-20 09:00:00", saved.fields.get("remindBeginTime"));
        assertEquals("2026-12-20 12:00:00", saved.fields.get("remindEndTime"));
        assertEquals("4", saved.fields.get("remindType"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aNewTaskNeedsATitleAndSendsOnlyWhatWasGiven() throws Exception {
        run = login("calendar");
        Activity calendar = run.open(new Intent(RuntimeEnvironment.getApplication(), LeaingCalendarActivity.class));
        click(calendar, R.id.tv_add_task);
        Activity edit = next(EditCalendarTaskActivity.class);
        click(edit, R.id.add_task_over);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertNull(run.backend.last("api/calendar/ajax/saveCusUserCalendar"));
        ((EditText) edit.findViewById(R.id.add_task_title)).setText("背分录");
        click(edit, R.id.add_task_over);
        Backend.Call saved = run.backend.last("api/calendar/ajax/saveCusUserCalendar");
        assertEquals("背分录", saved.fields.get("title"));
        // A new task sends no id, and an empty content field is left out instead of sent blank.
        assertFalse(saved.fields.containsKey("id"));
        assertFalse(saved.fields.containsKey("content"));
        // With nothing chosen the reminder type goes out as "6".
        assertEquals("6", saved.fields.get("remindType"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aFinishedTaskCannotBeChangedButCanBeDeleted() throws Exception {
        run = login("calendar-done", "calendar");
        Activity detail = run.open(new Intent(RuntimeEnvironment.getApplication(), CalendarDetailActivity.class).putExtra("id", 61));
        assertTrue(shown(detail).contains("已完成"));
        click(detail, R.id.tv_edit);
        assertEquals("任务已完成，无法修改", ShadowToast.getTextOfLatestToast());
        // A finished task stops the edit screen from starting; only the toast is shown.
        assertNull(shadowOf(detail).getNextStartedActivity());
        click(detail, R.id.tv_delete);
        assertEquals("61", run.backend.last("api/calendar/deleteCusUserCalendar").fields.get("id"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void checkInScreenStartedDirectlyShowsTheMonthAndTotal() throws Exception {
        run = login("checkin");
        Activity checkIn = run.open(new Intent(RuntimeEnvironment.getApplication(), DateCheckInActivity.class));
        // The day counter and the cumulative total come from the check-in data set; opening the
        // screen directly does not send a sign-in.
        assertEquals("2", ((TextView) checkIn.findViewById(R.id.checkIn_days_counts)).getText().toString());
        assertTrue(shown(checkIn).containsAll(Arrays.asList("累计签到15天", "已签到")));
        assertNull(run.backend.last("api/user/saveSignIn"));
    }

    @Test
    public void anAgentSeesIncomeCoursesToShareAndSettlementBills() throws Exception {
        run = login("promotion");
        // me() opens the main screen on its fifth tab with the intent queue already drained.
        Activity main = me();
        click(main, R.id.me_my_popularize);
        Activity center = next(PromotionCenterActivity.class);
        // The center shows income, counts and a shareable course, all taken from the "promotion"
        // set.
        assertTrue(shown(center).containsAll(Arrays.asList("\u327f120.5", "7", "4", "2", "初级会计实务精讲")));
        click(center, R.id.total_income_btn);
        Activity income = next(TotalIncomeActivity.class);
        // The income list is requested for agent user 31 from the data set, not for logged-in user
        // 9.
        assertEquals("31", run.backend.last("api/agent/income/queryIncomeInfoList").fields.get("agentUserId"));
        assertTrue(shown(income).containsAll(Arrays.asList("\u327f120.5", "19.8", "5")));
        click(income, R.id.settlement_blling_btn);
        Activity bills = next(SettlementCenterActivity.class);
        assertTrue(shown(bills).containsAll(Arrays.asList("共(1)期", "第2期", "60.0")));
    }

    @Test
    public void promotionOpensOnlyWhenSwitchedOnForAnApprovedAgent() throws Exception {
        run = login("promotion-off", "promotion");
        click(me(), R.id.me_my_popularize);
        assertTrue(popup().isShowing());
        // With the feature switched off a popup explains why, and the agent-status check is never
        // sent.
        assertEquals("推广功能暂未开放", ((TextView) popup().getContentView().findViewById(R.id.info)).getText().toString());
        assertNull(run.backend.last("api/agent/user/checkAgentUser"));
        run.backend.stop();
        run = login("promotion-new", "promotion");
        click(me(), R.id.me_my_popularize);
        // An agent not yet registered is sent to the pre-promotion screen.
        assertEquals(PrePromotionCenterActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        run.backend.stop();
        run = login("promotion-pending", "promotion");
        Activity main = me();
        click(main, R.id.me_my_popularize);
        assertEquals("推广员申请审核中", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Clearing the stored last click time keeps the income click, coming right after the
        // previous click, from being dropped as a repeat.
        ReflectionHelpers.setStaticField(NoDoubleClickUtils.class, "lastClickTime", 0L);
        click(main, R.id.me_my_income);
        assertEquals(TotalIncomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settlementIsAppliedForOnlyWhenAvailable() throws Exception {
        run = login("promotion-nosettle", "promotion");
        Activity income = run.open(new Intent(RuntimeEnvironment.getApplication(), TotalIncomeActivity.class));
        click(income, R.id.apply_settlement_btn);
        // With nothing available to settle the button sends no request.
        assertNull(run.backend.last("api/agent/settlement/confirmSettlement"));
        run.backend.stop();
        run = login("promotion");
        income = run.open(new Intent(RuntimeEnvironment.getApplication(), TotalIncomeActivity.class));
        click(income, R.id.apply_settlement_btn);
        // A successful application returns a popup naming the settled cycles.
        assertEquals("2", run.backend.last("api/agent/settlement/confirmSettlement").fields.get("settlementFrom"));
        assertTrue(popup().isShowing());
        assertTrue(AppRun.texts(popup().getContentView()).toString().contains("第1-3周期的结算申请已提交"));
    }

    /**
     * Clicking the tab may start activities; draining every queued intent lets later queue checks
     * see only intents started after this helper returns.
     */
    private Activity me() {
        Activity main = run.launch();
        click(main, R.id.main_five_lin);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        return main;
    }

    /**
     * Latest popup window shown anywhere in the application, as tracked by Robolectric.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static Intent offline() {
        return new Intent(RuntimeEnvironment.getApplication(), FaceGiveCourseDetailActivity.class).putExtra("courseId", 401);
    }

    /**
     * Returns the root view of the first attached fragment of the given type, failing the test if
     * there is none; the view may be null when that fragment has not built it yet.
     */
    private static View view(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Intent classDetails() {
        return new Intent(RuntimeEnvironment.getApplication(), ClassDetailsActivity.class).putExtra(Constant.CLASS_ID_KEY, "12")
                .putExtra(Constant.CLASS_NAME, "初级会计一班").putExtra(Constant.USER_HEAD_URL, "http://127.0.0.1/c.png");
    }

    /**
     * Works on the most recent dialog: finds its number picker from the OK button's root view,
     * sets the given index, confirms with OK and settles; a dialog without a picker throws a
     * NullPointerException.
     */
    private void pick(int option) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.findViewById(R.id.program_ok).getRootView();
        numberPicker(root).setValue(option);
        dialog.findViewById(R.id.program_ok).performClick();
        run.settle();
    }

    /**
     * Depth-first, pre-order search returning the first NumberPicker met, or null if the tree
     * holds none.
     */
    private static NumberPicker numberPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = numberPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The data sets are handed to AppRun in order; user id 9 and token "t9" are then written to
     * preferences and to the static token field, which screens read for the signed-in user.
     */
    private static AppRun login(String... data) throws Exception {
        AppRun run = new AppRun(data);
        PreferencesUtils.putInt(RuntimeEnvironment.getApplication(), Constant.USERIDKEY, 9);
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), Constant.USER_LOGIN_TOKEN, "t9");
        DemoApplication.userLoginToken = "t9";
        return run;
    }

    /**
     * Takes the next started intent, asserts it targets the expected screen and opens it through
     * run; if nothing was started, intent is null and this throws.
     */
    private Activity next(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return run.open(intent);
    }

    /**
     * Settling after each click lets queued requests and UI updates finish before the test checks
     * anything.
     */
    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        run.settle();
    }

    /**
     * Texts collected from the whole window, including toolbar and list rows.
     */
    private static List<String> shown(Activity activity) {
        return AppRun.texts(activity.getWindow().getDecorView());
    }
}
