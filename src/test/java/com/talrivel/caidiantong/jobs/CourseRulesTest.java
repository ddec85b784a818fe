/*
 * Robolectric tests of the course detail screen and its play checks, guest access, the course
 * button, feedback, the course list and download selection. A test builds an AppRun from named
 * answer folders, logged in through loggedIn or as a guest with new AppRun, and use swaps in a new
 * run with other folders partway through. Screens that are already open keep working, and helpers
 * such as clickCatalog take the current run. After each test, pending main-looper work is drained,
 * the EventBus default instance is cleared and the backend of the last run is stopped.
 */
package com.talrivel.caidiantong.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrivel.caidiantong.AppRun;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.DownloadSelectActivity;
import com.talrivel.caidiantong.activity.FeedBackActivity;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.added.fragment.CourseListFragment;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.widget.DropDownMenu;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static com.talrivel.caidiantong.jobs.CourseJobsTest.byId;
import static com.talrivel.caidiantong.jobs.CourseJobsTest.chooseInMenu;
import static com.talrivel.caidiantong.jobs.CourseJobsTest.clickCatalog;
import static com.talrivel.caidiantong.jobs.CourseJobsTest.fragment;
import static com.talrivel.caidiantong.jobs.CourseJobsTest.item;
import static com.talrivel.caidiantong.jobs.CourseJobsTest.loggedIn;
import static com.talrivel.caidiantong.jobs.CourseJobsTest.openCourse;
import static com.talrivel.caidiantong.jobs.CourseJobsTest.shows;
import static com.talrivel.caidiantong.jobs.CourseJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseRulesTest {
    /**
     * This field is set by each test and replaced by use; stop reads it, so a test that never sets
     * it fails in teardown with a NullPointerException.
     */
    private AppRun run;

    @After
    public void stop() throws Exception {
        // Idling first lets queued main-thread work finish before the backend stops.
        idleMainLooper();
        // Clearing the static default instance makes the next EventBus.getDefault create a new
        // bus, so subscribers registered in this test do not carry over.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        run.backend.stop();
    }

    @Test
    public void playCheckAnswersDecideBetweenPlayingBuyingAndWaiting() throws Exception {
        run = loggedIn("playexpired", "course");
        Activity detail = openCourse(run);
        clickCatalog(run, detail, 1);
        // popup(null) only checks that some popup is showing, because assertNotSame against null
        // passes for any non-null window.
        PopupWindow pop = popup(null);
        assertEquals("此课程观看有效期已到，请重新购买再次学习！", popupText(pop));
        // The locked answer stops at a toast and never requests loadPlayData.
        use("playlocked", "course");
        clickCatalog(run, detail, 1);
        assertEquals("请先完成上一节的学习", ShadowToast.getTextOfLatestToast());
        assertNull(run.backend.last("api/play/loadPlayData"));
        use("playunbought", "course");
        clickCatalog(run, detail, 1);
        // Passing the earlier popup proves this is a new window and not the expired one still
        // open.
        pop = popup(pop);
        assertEquals("购买课程后才能学习，是否立即购买？", popupText(pop));
        use("playfailed", "course");
        clickCatalog(run, detail, 1);
        assertEquals("播放服务繁忙", ShadowToast.getTextOfLatestToast());
        // The audition answer, together with the video folder, makes loadPlayData carry palySign
        // "s2".
        use("playaudition", "coursevideo", "course");
        clickCatalog(run, detail, 1);
        assertEquals("s2", run.backend.last("api/play/loadPlayData").fields.get("palySign"));
        RecyclerView catalog = detail.findViewById(R.id.course_detail_directory_recyclerView);
        // Row 1 hides its check box, while the check on row 2 opens another popup and starts no
        // activity.
        assertEquals(View.GONE, item(catalog, 1).findViewById(R.id.course_detail_directory_program_check).getVisibility());
        item(catalog, 2).findViewById(R.id.course_detail_directory_program_check).performClick();
        popup(pop);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aGuestIsSentToLoginInsteadOfPlayingDownloadingRatingOrReading() throws Exception {
        // A guest with only the course folder gets the login toast, and no checkPlay request is
        // sent.
        run = new AppRun("course");
        Activity detail = openCourse(run);
        clickCatalog(run, detail, 1);
        assertEquals("请登录后观看", ShadowToast.getTextOfLatestToast());
        assertNull(run.backend.last("api/play/checkPlay"));
        // Download, feedback and play each lead to LoginActivity, and so does the check on catalog
        // row 2.
        for (int id : new int[]{R.id.course_detail_directory_download_rbt, R.id.course_detail_directory_feedback_rbt, R.id.go_play}) {
            detail.findViewById(id).performClick();
            started(LoginActivity.class);
        }
        item((RecyclerView) detail.findViewById(R.id.course_detail_directory_recyclerView), 2)
                .findViewById(R.id.course_detail_directory_program_check).performClick();
        started(LoginActivity.class);
    }

    @Test
    public void aGuestPlaysTheSectionsOfAFreeCourse() throws Exception {
        // In a free course a guest may play: row 2 sends checkPlay with catalogId "112".
        run = new AppRun("coursefree", "course");
        clickCatalog(run, openCourse(run), 2);
        assertEquals("112", run.backend.last("api/play/checkPlay").fields.get("catalogId"));
    }

    @Test
    public void theCourseButtonFollowsBuyAndMemberStateAndFailuresAreShown() throws Exception {
        run = loggedIn("coursebought", "course");
        assertTrue(shows(openCourse(run), "立即学习"));
        use("coursemember", "course");
        assertTrue(shows(openCourse(run), "会员课程，开通学习"));
        use("coursefree", "course");
        // In a free course the play button is hidden. A removed course shows its toast, and a
        // failed catalog shows a toast plus the empty-catalog text.
        assertEquals(View.GONE, openCourse(run).findViewById(R.id.go_play).getVisibility());
        use("coursegone", "course");
        openCourse(run);
        assertEquals("课程已下架", ShadowToast.getTextOfLatestToast());
        use("catalogfailed", "course");
        Activity detail = openCourse(run);
        assertEquals("目录加载失败", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(detail, "该课程没有有效的目录"));
    }

    @Test
    public void feedbackNeedsTextAndReportsRefusalsAndNetworkErrors() throws Exception {
        run = loggedIn("feedbackfailed", "course");
        Activity feedback = run.open(new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)
                .putExtra(Constant.COURSEID, 101).putExtra(Constant.CATALOG_ID, 111));
        feedback.findViewById(R.id.replay_put_btn).performClick();
        // Each click is followed by settle so the answer arrives before the toast is read. The
        // empty-text case sends no saveComment.
        run.settle();
        assertEquals("评价不能为空!", ShadowToast.getTextOfLatestToast());
        assertNull(run.backend.last("api/comment/saveComment"));
        ((EditText) feedback.findViewById(R.id.replay_edit)).setText("很好");
        feedback.findViewById(R.id.replay_put_btn).performClick();
        run.settle();
        assertEquals("您已评价过该章节", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // The feedback screen opened on the earlier run picks up the new folders, and the request
        // error is shown with a prefix while the screen stays open.
        use("course");
        feedback.findViewById(R.id.replay_put_btn).performClick();
        run.settle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("课程反馈异常:"));
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void courseListRowsFollowTheCourseTypeAndEmptyFailedAndOfflineAnswersShow() throws Exception {
        // A run with no folders launches the main screen, and its third tab holds the course list,
        // whose rows 0 to 2 show a type label and a viewer or sign-up count.
        run = new AppRun();
        FragmentActivity main = (FragmentActivity) run.launch();
        main.findViewById(R.id.main_three_lin).performClick();
        run.settle();
        View list = fragment(main, CourseListFragment.class).getView();
        RecyclerView courses = list.findViewById(R.id.view_main);
        assertTrue(AppRun.texts(item(courses, 0)).containsAll(Arrays.asList("录播", "458人观看")));
        assertTrue(AppRun.texts(item(courses, 1)).containsAll(Arrays.asList("直播", "145人报名")));
        assertTrue(AppRun.texts(item(courses, 2)).containsAll(Arrays.asList("课程包", "156人观看")));
        DropDownMenu menu = list.findViewById(R.id.dropDownMenu);
        // The second recycle_view in the drop-down menu is the sort list, and positions 0, 1 and 2
        // are chosen in turn for the empty, refused and offline answers.
        RecyclerView sorts = (RecyclerView) byId(menu, R.id.recycle_view).get(1);
        use("listempty");
        chooseInMenu(run, menu, 1, sorts, 0);
        assertTrue(shows(main, "没有相应的课程,请稍后再来"));
        use("listfailed");
        chooseInMenu(run, menu, 1, sorts, 1);
        assertEquals("课程服务繁忙", ShadowToast.getTextOfLatestToast());
        // Stopping the backend leaves the list request unanswered, which gives the retry text.
        run.backend.stop();
        chooseInMenu(run, menu, 1, sorts, 2);
        assertTrue(shows(main, "加载失败，点击重试"));
    }

    @Test
    public void onlyAnItemThePlayCheckAllowsIsDownloadedAndAudioHasNoVideoChoice() throws Exception {
        run = loggedIn("course");
        Activity detail = openCourse(run);
        detail.findViewById(R.id.course_detail_directory_download_rbt).performClick();
        Activity select = run.open(started(DownloadSelectActivity.class));
        RecyclerView rows = select.findViewById(R.id.download_select_recyclerView);
        // Row 2 shows only an audio choice. Choosing video on row 1 sends checkPlay but no
        // loadPlayData and starts no service.
        assertEquals(View.GONE, item(rows, 2).findViewById(R.id.item_child_video_layout).getVisibility());
        assertEquals(View.VISIBLE, item(rows, 2).findViewById(R.id.item_child_audio_layout).getVisibility());
        item(rows, 1).findViewById(R.id.item_child_video_layout).performClick();
        run.settle();
        assertNotNull(run.backend.last("api/play/checkPlay"));
        assertNull(run.backend.last("api/play/loadPlayData"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    /**
     * The current backend is stopped before it is replaced, so the old one is not left running.
     */
    private void use(String... folders) throws Exception {
        run.backend.stop();
        run = new AppRun(folders);
    }

    /**
     * Returns the latest popup after asserting that it is showing and is not the same object as
     * before.
     */
    private static PopupWindow popup(PopupWindow before) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotSame(before, pop);
        assertTrue(pop.isShowing());
        return pop;
    }

    private static String popupText(PopupWindow pop) {
        return ((TextView) pop.getContentView().findViewById(R.id.pop_msg_text)).getText().toString();
    }
}
