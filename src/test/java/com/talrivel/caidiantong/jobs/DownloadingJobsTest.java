/*
 * Robolectric tests of the downloading screen that check both the list views and the greenDAO rows
 * behind them. Each test gets an AppRun from CourseJobsTest.loggedIn through bindService.
 * bindService also hands Robolectric a real download service binder and empties the table.
 * openDownloading then seeds four rows, launches the app and walks from the course screen to the
 * downloading list. stop() resets the EventBus default, the binder singleton, the table and the
 * backend after every test.
 */
package com.talrivel.caidiantong.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talrivel.caidiantong.AppRun;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.DownloadingActivity;
import com.talrivel.caidiantong.added.activity.MyCourseActivity;
import com.talrivel.caidiantong.binder.DownloadBinder;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.caidiantong.course96k.download.greendao.GreenDaoManager;
import com.talrivel.caidiantong.course96k.download.greendao.OwnDownloadInfoDao;
import com.talrivel.caidiantong.course96k.service.MyDownLoadService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import static com.talrivel.caidiantong.jobs.CourseJobsTest.item;
import static com.talrivel.caidiantong.jobs.CourseJobsTest.loggedIn;
import static com.talrivel.caidiantong.jobs.CourseJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadingJobsTest {
    private AppRun run;

    @After
    public void stop() throws Exception {
        // Runs work still posted to the main looper before the shared state below is torn down.
        idleMainLooper();
        // Clearing EventBus's static default makes the next getDefault() build a fresh bus, so
        // this test's subscribers can't receive the next test's events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DownloadBinder.class, "instance", null);
        dao().deleteAll();
        run.backend.stop();
    }

    @Test
    public void tappingARowPausesADownloadAndResumesAPausedOne() throws Exception {
        // The list shows a.mp4 (status 3), 111.mp4 (2) and c.mp4 (9) in that order; d.mp4 (4) is
        // not listed, as the item counts asserted below show.
        Activity downloading = openDownloading();
        RecyclerView list = downloading.findViewById(R.id.downloading_recyclerView);
        assertEquals("下载中", status(list, 0));
        // A status-3 row labelled 下载中 is stored as status 2 and relabelled 已暂停 by the same click.
        item(list, 0).performClick();
        assertEquals(2, stored("a.mp4").getStatus());
        assertEquals("已暂停", status(list, 0));
        // The status-2 row moves to 3 at once, but the request for its file only reaches the
        // backend after run.settle().
        item(list, 1).performClick();
        assertEquals(3, stored("111.mp4").getStatus());
        run.settle();
        assertNotNull(run.backend.last("media/111.mp4"));
        assertEquals(4, stored("111.mp4").getStatus());
        // Once 111.mp4 reaches status 4 it leaves the list, so two of the three rows shown at
        // first remain.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void editDeletesOnlyTheTickedDownloadAndSelectAllTicksEveryRow() throws Exception {
        Activity downloading = openDownloading();
        RecyclerView list = downloading.findViewById(R.id.downloading_recyclerView);
        CheckBox all = downloading.findViewById(R.id.downloading_all_ckb);
        // Row check boxes and the select-all box stay hidden until edit mode is entered.
        assertFalse(all.isShown() || box(list, 1).isShown());
        click(downloading.findViewById(R.id.downloading_edit_btn));
        assertTrue(all.isShown() && box(list, 1).isShown());
        // Box clicks call performClick directly, without the looper idling that click() adds.
        box(list, 0).performClick();
        // Leaving and re-entering edit mode drops the tick on row 0, so the delete that follows
        // removes nothing and all four rows stay.
        click(downloading.findViewById(R.id.downloading_edit_btn));
        click(downloading.findViewById(R.id.downloading_edit_btn));
        click(downloading.findViewById(R.id.downloading_del));
        assertEquals(4, dao().loadAll().size());
        // With one of three rows ticked, select-all stays unticked.
        box(list, 1).performClick();
        assertFalse(all.isChecked());
        click(downloading.findViewById(R.id.downloading_del));
        assertNull(stored("111.mp4"));
        assertEquals(3, dao().loadAll().size());
        // Row names join course and catalog names with a space; after 111.mp4 is deleted, c.mp4
        // moves up to position 1.
        assertEquals("课程 c.mp4", ((TextView) item(list, 1).findViewById(R.id.downloading_name)).getText().toString());
        // Edit is clicked again before ticking; with two rows left (a.mp4, c.mp4), ticking both by
        // hand also ticks select-all.
        click(downloading.findViewById(R.id.downloading_edit_btn));
        box(list, 0).performClick();
        box(list, 1).performClick();
        assertTrue(all.isChecked());
        // Unticking select-all clears every row, and ticking it again ticks both.
        click(all);
        assertFalse(box(list, 0).isChecked() || box(list, 1).isChecked());
        click(all);
        assertTrue(box(list, 0).isChecked() && box(list, 1).isChecked());
    }

    @Test
    public void aDownloadStoppedByTheLastRunResumesAtStart() throws Exception {
        // This test grants both storage permissions before launch, which the other tests never do.
        Application app = bindService();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String url = Address.HOST + "media/111.mp4";
        // The only seeded row has status 8; launching must restart it without a tap, ending at
        // status 4 with its file requested from the backend.
        dao().insert(new OwnDownloadInfo(null, url + ".1.10", url, true, 8));
        run.launch();
        run.settle();
        assertNotNull(run.backend.last("media/111.mp4"));
        assertEquals(4, stored("111.mp4").getStatus());
    }

    /**
     * Any bindService call for MyDownLoadService receives the binder of a service created here.
     */
    private Application bindService() throws Exception {
        run = loggedIn("download");
        Application app = RuntimeEnvironment.getApplication();
        // Cleared again before the service is created, so this does not depend on the previous
        // test's stop() having run.
        ReflectionHelpers.setStaticField(DownloadBinder.class, "instance", null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyDownLoadService.class),
                Robolectric.buildService(MyDownLoadService.class).create().get().onBind(null));
        // Empties the table so the rows each test seeds are the only ones.
        dao().deleteAll();
        return app;
    }

    private Activity openDownloading() throws Exception {
        Application app = bindService();
        OwnDownloadInfoDao dao = dao();
        String[] names = {"a.mp4", "111.mp4", "c.mp4", "d.mp4"};
        int[] statuses = {3, 2, 9, 4};
        for (int i = 0; i < names.length; i++) {
            String url = Address.HOST + "media/" + names[i];
            OwnDownloadInfo info = new OwnDownloadInfo(null, url + ".1.10", url, true, statuses[i]);
            info.setCourseName("课程");
            info.setCatalogName(names[i]);
            dao.insert(info);
        }
        run.launch();
        Activity mine = run.open(new Intent(app, MyCourseActivity.class));
        // The course screen's counter shows 3 of the 4 seeded rows, the same three the downloading
        // list holds.
        assertEquals("3", ((TextView) mine.findViewById(R.id.downloading_num)).getText().toString());
        mine.findViewById(R.id.my_downloading).performClick();
        return run.open(started(DownloadingActivity.class));
    }

    private static OwnDownloadInfoDao dao() {
        return GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
    }

    /**
     * unique() gives null when no row has this URL, which the delete test relies on; the URL is
     * built exactly as the seeding code builds it.
     */
    private static OwnDownloadInfo stored(String name) {
        return dao().queryBuilder().where(OwnDownloadInfoDao.Properties.Url.eq(Address.HOST + "media/" + name)).build().unique();
    }

    /**
     * Idles the main looper after the click so work the click posts has run before the next
     * assertion.
     */
    private static void click(View view) {
        view.performClick();
        idleMainLooper();
    }

    private static String status(RecyclerView list, int position) {
        return ((TextView) item(list, position).findViewById(R.id.downloading_status)).getText().toString();
    }

    private static CheckBox box(RecyclerView list, int position) {
        return item(list, position).findViewById(R.id.downloading_ckb);
    }
}
