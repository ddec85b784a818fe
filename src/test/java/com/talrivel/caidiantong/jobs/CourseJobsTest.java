/*
 * Robolectric tests that drive the course side of the app from end to end: the home page, course
 * list filters, search, course detail, video, audio, article and PDF lessons, feedback and
 * downloads. Each test builds an AppRun whose backend records every request, clicks real views,
 * then checks the recorded request fields, the last started activity or the texts on screen. The
 * helpers share one pattern: perform a click, call run.settle() so queued work and responses are
 * handled, then inspect. Each test assigns the run field on its first line because stop()
 * dereferences it after every test.
 */
package com.talrivel.caidiantong.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talrivel.caidiantong.AppRun;
import com.talrivel.caidiantong.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.talrivel.caidiantong.activity.AdvisoryActivity;
import com.talrivel.caidiantong.activity.AudioPlayActivity;
import com.talrivel.caidiantong.activity.CourseDetailActivity;
import com.talrivel.caidiantong.activity.DocDetailActivity;
import com.talrivel.caidiantong.activity.DownloadSelectActivity;
import com.talrivel.caidiantong.activity.DownloadingActivity;
import com.talrivel.caidiantong.activity.DownloadedNewActivity;
import com.talrivel.caidiantong.activity.FeedBackActivity;
import com.talrivel.caidiantong.activity.MainActivity;
import com.talrivel.caidiantong.activity.PDFViewActivity;
import com.talrivel.caidiantong.activity.SearchCourseActivity;
import com.talrivel.caidiantong.activity.SubmitOrderActivity;
import com.talrivel.caidiantong.added.activity.FaceGiveCourseDetailActivity;
import com.talrivel.caidiantong.added.activity.MyCourseActivity;
import com.talrivel.caidiantong.added.fragment.CourseListFragment;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.course96k.LocalVideoPlayActivity;
import com.talrivel.caidiantong.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.caidiantong.course96k.download.greendao.GreenDaoManager;
import com.talrivel.caidiantong.course96k.download.greendao.OwnDownloadInfoDao;
import com.talrivel.caidiantong.course96k.service.MyDownLoadService;
import com.talrivel.caidiantong.main.LiveDetailNewAct;
import com.talrivel.caidiantong.service.CourseAudioPlayService;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.widget.DropDownMenu;
import com.talrivel.caidiantong.widget.SampleControlVideo;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseJobsTest {
    private AppRun run;

    /**
     * Runs after each test. The main looper is drained first so work still posted runs before the
     * backend stops.
     */
    @After
    public void stop() throws Exception {
        idleMainLooper();
        // Clearing EventBus's cached default instance makes the next test's EventBus.getDefault()
        // build a new bus, so subscribers registered by this test's activities are not carried
        // over.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        run.backend.stop();
    }

    @Test
    public void homeBannersCourseCardsAndMoreOpenTheirScreens() throws Exception {
        run = new AppRun();
        FragmentActivity main = (FragmentActivity) run.launch();
        // The Banner's first child is its ViewPager. Page 0 is expected to open course 101 and
        // page 1 a web page given by its WEB_URL extra.
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        // started() drains every queued activity start and returns only the last one, so each
        // click is checked against what it launched.
        assertEquals(101, started(CourseDetailActivity.class).getIntExtra(Constant.COURSEID, 0));
        pager.getChildAt(1).performClick();
        assertEquals("http://127.0.0.1/page/spring.html", started(AdvisoryActivity.class).getStringExtra("WEB_URL"));
        // Section 1 of the home list holds a row of online courses. Item 4 is a live course (id
        // 201) and item 2 a recorded course (id 101), and they go to different screens.
        RecyclerView sections = main.findViewById(R.id.view_main);
        RecyclerView online = item(sections, 1).findViewById(R.id.recycle_view);
        item(online, 4).performClick();
        assertEquals(201, started(LiveDetailNewAct.class).getIntExtra("courseId", 0));
        item(online, 2).performClick();
        assertEquals(101, started(CourseDetailActivity.class).getIntExtra(Constant.COURSEID, 0));
        item((RecyclerView) item(sections, 2).findViewById(R.id.recycle_view), 0).performClick();
        assertEquals(401, started(FaceGiveCourseDetailActivity.class).getIntExtra("courseId", 0));
        // The "more" link in section 0 switches the main screen to the course list. The fragment
        // is only visible after settle() runs the pending transaction.
        item(sections, 0).findViewById(R.id.tv_course_more).performClick();
        run.settle();
        assertTrue(fragment(main, CourseListFragment.class).isVisible());
        // A second MainActivity opened from the first must also show the course list, not only the
        // one whose link was clicked.
        FragmentActivity again = (FragmentActivity) run.open(new Intent(main, MainActivity.class));
        assertTrue(fragment(again, CourseListFragment.class).isVisible());
    }

    @Test
    public void courseListFiltersSendTheChosenSubjectSortTypeAndTeacher() throws Exception {
        run = new AppRun();
        FragmentActivity main = (FragmentActivity) run.launch();
        // This tab switches to the course list. Settling first lets the fragment attach before
        // getView() is called.
        main.findViewById(R.id.main_three_lin).performClick();
        run.settle();
        View list = fragment(main, CourseListFragment.class).getView();
        DropDownMenu menu = list.findViewById(R.id.dropDownMenu);
        // The menu holds one recycle_view per tab, collected in depth-first order, so
        // popups.get(n) is the list under tab n.
        List<View> popups = byId(menu, R.id.recycle_view);
        // Picking subject row 3 must send subjectIds "12" at once, before any other filter is
        // chosen.
        chooseInMenu(run, menu, 0, (RecyclerView) popups.get(0), 3);
        assertEquals("12", run.backend.last("api/course/getAllCourseList").fields.get("subjectIds"));
        chooseInMenu(run, menu, 1, (RecyclerView) popups.get(1), 2);
        // Tab 2 takes two picks, row 4 and row 8, and they are confirmed with filter_ok. The
        // request that follows must carry all four values, including the subject chosen first.
        chooseInMenu(run, menu, 2, (RecyclerView) popups.get(2), 4);
        item((RecyclerView) popups.get(2), 8).performClick();
        menu.findViewById(R.id.filter_ok).performClick();
        run.settle();
        Map<String, String> sent = run.backend.last("api/course/getAllCourseList").fields;
        assertEquals("12", sent.get("subjectIds"));
        assertEquals("3", sent.get("orderType"));
        assertEquals("LIVE", sent.get("courseTypeKey"));
        assertEquals("2", sent.get("teacherIds"));
        // In the filtered results, row 1 is live course 201 and row 2 is recorded course 301, and
        // each opens its own detail screen.
        RecyclerView courses = list.findViewById(R.id.view_main);
        item(courses, 1).performClick();
        assertEquals(201, started(LiveDetailNewAct.class).getIntExtra("courseId", 0));
        item(courses, 2).performClick();
        assertEquals(301, started(CourseDetailActivity.class).getIntExtra(Constant.COURSEID, 0));
    }

    @Test
    public void searchSendsTheKeywordAndShowsTheResults() throws Exception {
        run = new AppRun();
        FragmentActivity main = (FragmentActivity) run.launch();
        main.findViewById(R.id.main_three_lin).performClick();
        run.settle();
        fragment(main, CourseListFragment.class).getView().findViewById(R.id.iv_search).performClick();
        Activity search = run.open(started(SearchCourseActivity.class));
        EditText edit = search.findViewById(R.id.search_edit);
        // Focus is set both on the view and on the activity's shadow before the IME action, so
        // code that reads the activity's current focus finds the search box.
        edit.requestFocus();
        shadowOf(search).setCurrentFocus(edit);
        edit.setText("会计");
        // The search action sends the query. settle() delivers the response before the keyword and
        // the result title are checked.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run.settle();
        assertEquals("会计", run.backend.last("api/course/getAllCourseList").fields.get("courseName"));
        assertTrue(AppRun.texts(search.getWindow().getDecorView()).contains("初级会计实务精讲"));
        // Result row 3 must open course 102.
        item((RecyclerView) search.findViewById(R.id.search_recyclerView), 3).performClick();
        assertEquals(102, started(CourseDetailActivity.class).getIntExtra(Constant.COURSEID, 0));
    }

    @Test
    public void courseDetailShowsItsTabsAndAPaidItemOffersBuyingInsteadOfPlaying() throws Exception {
        // Only "course" data is passed here, so the course is not bought and the catalog click
        // must stop at checkPlay.
        run = loggedIn("course");
        Activity detail = openCourse(run);
        List<String> shown = AppRun.texts(detail.getWindow().getDecorView());
        // The detail page must show its three tab labels, the course title, the price-and-buy
        // button text and the first lesson.
        assertTrue(shown.containsAll(Arrays.asList("详情", "目录", "评价", "初级会计实务精讲", "\u327f198.0立即购买", "1.1 会计概述")));
        // Catalog row 1 is lesson 111. checkPlay is sent for it, but loadPlayData never is,
        // because the app shows a pay popup instead. That popup's confirm button opens the order
        // screen for course 101.
        clickCatalog(run, detail, 1);
        assertEquals("111", run.backend.last("api/play/checkPlay").fields.get("catalogId"));
        assertNull(run.backend.last("api/play/loadPlayData"));
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pay.isShowing());
        pay.getContentView().findViewById(R.id.pop_msg_ok).performClick();
        assertEquals(101, started(SubmitOrderActivity.class).getIntExtra(Constant.COURSEID, 0));
    }

    @Test
    public void aPlayableVideoLessonPlaysItsUrlAndRecordsTheStudyTime() throws Exception {
        run = loggedIn("coursevideo", "coursebuy", "course");
        Activity detail = openCourse(run);
        clickCatalog(run, detail, 1);
        // With the purchase data added, checkPlay passes and loadPlayData follows with palySign
        // "s1".
        assertEquals("s1", run.backend.last("api/play/loadPlayData").fields.get("palySign"));
        SampleControlVideo player = detail.findViewById(R.id.detail_player);
        // mUrl is read by reflection. It must hold lesson 111's video URL, and the player must be
        // in its playing state.
        assertEquals("http://127.0.0.1/v/111.mp4", ReflectionHelpers.getField(player, "mUrl"));
        assertEquals(SampleControlVideo.CURRENT_STATE_PLAYING, player.getCurrentState());
        // Advancing the main looper clock by 35 seconds stands for watching. Switching to row 2
        // then saves a record for the lesson left (catalog 111, bought course 101). Its duration
        // must lie strictly between 30 and 40, so a count based on those 35 seconds passes, while
        // zero or a double count fails.
        idleMainLooper(35, TimeUnit.SECONDS);
        clickCatalog(run, detail, 2);
        Map<String, String> switched = run.backend.last("api/play/record/savePlayRecordFlow").fields;
        assertEquals(Arrays.asList("111", "101"), Arrays.asList(switched.get("catalogId"), switched.get("buyCourseId")));
        int seconds = Integer.parseInt(switched.get("duration"));
        assertTrue(seconds > 30 && seconds < 40);
        // Back on lesson 111, 31 more seconds pass and onAutoCompletion stands for the video
        // ending. The record saved then must have finish set to FINISH_YES and a duration of at
        // least 31.
        clickCatalog(run, detail, 1);
        idleMainLooper(31, TimeUnit.SECONDS);
        player.onAutoCompletion();
        run.settle();
        Map<String, String> record = run.backend.last("api/play/record/savePlayRecordFlow").fields;
        assertEquals("111", record.get("catalogId"));
        assertEquals(Constant.FINISH_YES, record.get("finish"));
        assertTrue(Integer.parseInt(record.get("duration")) >= 31);
    }

    @Test
    public void anAudioLessonPlaysInTheServiceAndRecordsTheStudyTime() throws Exception {
        run = loggedIn("courseaudio", "coursebuy", "course");
        // Row 2 is audio lesson 112. Clicking it starts AudioPlayActivity, which in turn asks to
        // start the playing service with the audio URL.
        clickCatalog(run, openCourse(run), 2);
        Activity audio = run.open(started(AudioPlayActivity.class));
        assertTrue(shows(audio, "1.2 会计要素"));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("http://127.0.0.1/a/112.mp3", service.getStringExtra(Constant.COURSE_URL_KEY));
        // Robolectric only records started services, so the service is built and started by hand.
        // ShadowMediaPlayer needs media info registered for the URL first: 60000 ms with no
        // preparation delay makes a 60-second track, and idling 61 seconds plays it past its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/a/112.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Robolectric.buildService(CourseAudioPlayService.class, service).create().startCommand(0, 1);
        idleMainLooper(61, TimeUnit.SECONDS);
        run.settle();
        // The record saved at the end of the track carries catalog 112, type AUDIO and duration
        // "60", which is the 60000 ms track in seconds.
        Map<String, String> record = run.backend.last("api/play/record/savePlayRecordFlow").fields;
        assertEquals("112", record.get("catalogId"));
        assertEquals("AUDIO", record.get("materialTypeKey"));
        assertEquals("60", record.get("duration"));
        // The call count is taken before switching to lesson 111 in the directory, so the first
        // call the switch causes sits at index saved. It must be a play record for the lesson
        // being left, 112.
        int saved = run.backend.calls().size();
        ((AudioPlayActivity) audio).onDirItemClick(false, false, 0, 0, 0, 0, 0, 111, "1.1 会计概述", Constant.AUDIO);
        run.settle();
        assertEquals("api/play/record/savePlayRecordFlow", run.backend.calls().get(saved).path);
        assertEquals("112", run.backend.calls().get(saved).fields.get("catalogId"));
    }

    @Test
    public void anArticleLessonAndTheHandoutPdfOpenForABuyer() throws Exception {
        run = loggedIn("pdf", "coursearticle", "coursebought", "coursebuy", "course");
        Activity detail = openCourse(run);
        // In the article data, row 2 opens DocDetailActivity, which must show the lesson title,
        // the body text and the study count.
        clickCatalog(run, detail, 2);
        Activity doc = run.open(started(DocDetailActivity.class));
        assertTrue(shows(doc, "1.2 会计要素") && shows(doc, "会计要素包括资产与负债") && shows(doc, "12人学习"));
        // The check icon on catalog row 2 opens the PDF handout. The file behind the PDFView must
        // hold exactly the bytes the backend served.
        item((RecyclerView) detail.findViewById(R.id.course_detail_directory_recyclerView), 2)
                .findViewById(R.id.course_detail_directory_program_check).performClick();
        Intent handout = started(PDFViewActivity.class);
        Activity pdf = run.open(handout);
        File file = ((PDFView) pdf.findViewById(R.id.pdfView)).getFile();
        assertEquals("%PDF-1.4 handout", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        // With the backend stopped, opening the same handout intent again must end in the failure
        // toast.
        run.backend.stop();
        run.open(handout);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackSendsTheThreeScoresAndTheText() throws Exception {
        run = loggedIn("feedback", "course");
        Activity detail = openCourse(run);
        clickCatalog(run, detail, 1);
        detail.findViewById(R.id.course_detail_directory_feedback_rbt).performClick();
        // Seek bar progress values 80, 50 and 10 are expected to arrive as quality 5, teach 3 and
        // feel 1. The comment text is expected with its surrounding spaces trimmed.
        Activity feedback = run.open(started(FeedBackActivity.class));
        ((SeekBar) feedback.findViewById(R.id.quality_seekBar)).setProgress(80);
        ((SeekBar) feedback.findViewById(R.id.teacher_talk_seekBar)).setProgress(50);
        ((SeekBar) feedback.findViewById(R.id.complex_seekBar)).setProgress(10);
        ((EditText) feedback.findViewById(R.id.replay_edit)).setText(" 讲得很清楚 ");
        // Calls are counted before submitting. The second call after the click, at listed + 1,
        // must reload the comment list.
        int listed = run.backend.calls().size();
        feedback.findViewById(R.id.replay_put_btn).performClick();
        run.settle();
        assertEquals("api/comment/listComment", run.backend.calls().get(listed + 1).path);
        Map<String, String> sent = run.backend.last("api/comment/saveComment").fields;
        assertEquals("101", sent.get("courseId"));
        assertEquals("111", sent.get("catalogId"));
        assertEquals("5", sent.get("quality"));
        assertEquals("3", sent.get("teach"));
        assertEquals("1", sent.get("feel"));
        assertEquals("讲得很清楚", sent.get("comment"));
        // On success the screen shows its toast and finishes itself.
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aDownloadedLessonIsStoredAndPlaysOffline() throws Exception {
        run = loggedIn("download", "coursebuy", "course");
        Activity detail = openCourse(run);
        // The download button opens the selection screen. Row 1's video entry then starts
        // MyDownLoadService, which the test runs by hand.
        detail.findViewById(R.id.course_detail_directory_download_rbt).performClick();
        Activity select = run.open(started(DownloadSelectActivity.class));
        item((RecyclerView) select.findViewById(R.id.download_select_recyclerView), 1).findViewById(R.id.item_child_video_layout).performClick();
        run.settle();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(MyDownLoadService.class, service).create().startCommand(0, 1);
        run.settle();
        // The stored row is looked up by the media URL plus ".1.10", the id the test expects the
        // app to use. After the service run its status must be 4.
        String url = Address.HOST + "media/111.mp4";
        OwnDownloadInfo stored = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().queryBuilder()
                .where(OwnDownloadInfoDao.Properties.DownloadId.eq(url + ".1.10")).build().unique();
        assertEquals(4, stored.getStatus());
        // The path goes from My courses to the downloaded course, then to its lesson list and
        // finally to the local player, which gets the lesson name as an extra.
        Activity mine = run.open(new Intent(RuntimeEnvironment.getApplication(), MyCourseActivity.class));
        assertTrue(shows(mine, "初级会计实务精讲"));
        item((RecyclerView) mine.findViewById(R.id.downloaded_recyclerView), 0).performClick();
        Activity downloaded = run.open(started(DownloadedNewActivity.class));
        assertTrue(shows(downloaded, "初级会计实务精讲") && shows(downloaded, "1.1 会计概述"));
        item((RecyclerView) downloaded.findViewById(R.id.downloaded_recyclerView), 0).performClick();
        Intent play = started(LocalVideoPlayActivity.class);
        // The local player is built with its own controller so pause, stop and destroy can be
        // driven. Its mUrl must point at a file holding the downloaded bytes.
        ActivityController<LocalVideoPlayActivity> local = Robolectric.buildActivity(LocalVideoPlayActivity.class, play).setup();
        run.settle();
        assertEquals("1.1 会计概述", play.getStringExtra(Constant.COURSE_NAME));
        String played = ReflectionHelpers.getField(local.get().findViewById(R.id.local_video_player), "mUrl");
        assertEquals("video-bytes", new String(Files.readAllBytes(new File(played).toPath()), "UTF-8"));
        // Tearing the player down must save an offline play record for course 101.
        local.pause().stop().destroy();
        run.settle();
        assertEquals("101", run.backend.last("api/play/record/saveOfflinePlayRecord").fields.get("courseId"));
        // The second download, the audio entry of row 1, runs with the backend stopped, so it
        // cannot finish. The downloading screen must then list it by course and lesson name.
        item((RecyclerView) select.findViewById(R.id.download_select_recyclerView), 1).findViewById(R.id.item_child_audio_layout).performClick();
        run.settle();
        service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        run.backend.stop();
        Robolectric.buildService(MyDownLoadService.class, service).create().startCommand(0, 1);
        run.settle();
        run.open(new Intent(RuntimeEnvironment.getApplication(), MyCourseActivity.class)).findViewById(R.id.my_downloading).performClick();
        RecyclerView downloading = run.open(started(DownloadingActivity.class)).findViewById(R.id.downloading_recyclerView);
        assertEquals("初级会计实务精讲 1.1 会计概述", ((TextView) item(downloading, 0).findViewById(R.id.downloading_name)).getText().toString());
    }

    /**
     * The user id 7 is written before AppRun is built, and the data names are passed through
     * unchanged.
     */
    static AppRun loggedIn(String... folders) throws Exception {
        PreferencesUtils.putInt(RuntimeEnvironment.getApplication(), Constant.USERIDKEY, 7);
        return new AppRun(folders);
    }

    /**
     * Matches substrings of every text under the decor view, so a label inside a longer string
     * counts. Returns false when no text contains it.
     */
    static boolean shows(Activity activity, String text) {
        for (String shown : AppRun.texts(activity.getWindow().getDecorView())) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every detail test uses course 101.
     */
    static Activity openCourse(AppRun run) {
        return run.open(new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra(Constant.COURSEID, 101));
    }

    /**
     * Tab index 1 of the detail tab layout shows the catalog. Position is an adapter position: in
     * these tests 1 is lesson 111 and 2 is lesson 112.
     */
    static void clickCatalog(AppRun run, Activity detail, int position) {
        ((ViewGroup) detail.findViewById(R.id.course_detail_tablayout)).getChildAt(1).performClick();
        run.settle();
        item((RecyclerView) detail.findViewById(R.id.course_detail_directory_recyclerView), position).performClick();
        run.settle();
    }

    /**
     * The menu's first child is its tab strip. Settling between the tab click and the row click
     * lets the popup's rows bind.
     */
    static void chooseInMenu(AppRun run, DropDownMenu menu, int tab, RecyclerView popup, int position) {
        ((ViewGroup) menu.getChildAt(0)).getChildAt(tab).performClick();
        run.settle();
        item(popup, position).performClick();
        run.settle();
    }

    /**
     * Scrolling alone only requests a layout. Measuring and laying out right away at the list's
     * current size binds the holder, so findViewHolderForAdapterPosition can find it; if it
     * returns null, this throws.
     */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first and root before children, so the order of the results follows the layout tree.
     */
    static List<View> byId(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(byId(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /**
     * Returns the first attached fragment of the given type, or fails with the type's name when
     * there is none.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getName());
    }

    /**
     * Idles first so that posted startActivity calls run. It then drains the whole queue, keeping
     * the last intent that has an explicit component. If there is none, last stays null and the
     * assertion line throws.
     */
    static Intent started(Class<?> screen) {
        idleMainLooper();
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = i.getComponent() == null ? last : i;
        }
        assertEquals(screen.getName(), last.getComponent().getClassName());
        return last;
    }
}
