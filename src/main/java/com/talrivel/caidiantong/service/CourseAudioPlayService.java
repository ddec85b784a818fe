/*
 * Plays a course's audio catalog entries in order, on top of the base audio player service. The
 * start intent supplies the course directory, the current position map and a first URL. From then
 * on, the playable entries are rebuilt from the directory whenever needed and located by the
 * indices in dirMap. Moving to another entry, on completion or through the binder, updates dirMap,
 * announces the change over EventBus and asks VideoCodeNetTools for play rights. A successful
 * check sends the play code to NSKUtils, whose resolved URL is then played.
 */
package com.talrivel.caidiantong.service;

import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.talrivel.caidiantong.entity.AddRecordTimeEntity;
import com.talrivel.caidiantong.entity.CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean;
import com.talrivel.caidiantong.entity.CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean;
import com.talrivel.caidiantong.entity.CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean;
import com.talrivel.caidiantong.entity.CourseDetailEntity.DirectoryEntity;
import com.talrivel.caidiantong.entity.CourseMediaMessage;
import com.talrivel.caidiantong.entity.PlayCodeInfoEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NSKUtils;
import com.talrivel.caidiantong.util.ToastUtil;
import com.talrivel.caidiantong.util.VideoCodeNetTools;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseAudioPlayService extends LocalAudioPlayService implements VideoCodeNetTools.NetCheckPlayDataListener,
        NSKUtils.NskAudioResultUrlListener {
    private DirectoryEntity directory;
    /**
     * Position of the current entry: DIR_LEVEL_1 picks the course, DIR_LEVEL_ISCATALOG tells a
     * catalog from a sub-catalog, and DIR_LEVEL_2 and DIR_LEVEL_3 are the catalog and sub-catalog
     * indices.
     */
    private HashMap<String, Integer> dirMap;
    private int courseId;
    private int catalogId;
    /**
     * Milliseconds to seek to once the first track is prepared; cleared after use.
     */
    private long startPosition;

    @Override
    public IBinder onBind(Intent intent) {
        return new ImplCourseAudioPlayService(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(Constant.COURSE_URL_KEY)) {
            startPosition = intent.getLongExtra(Constant.COURSE_CURRENT_DURATION_KEY, 0);
            directory = (DirectoryEntity) intent.getSerializableExtra(Constant.COURSE_DIR_DATA);
            dirMap = (HashMap<String, Integer>) intent.getSerializableExtra(Constant.DIR_INDEX_INFO);
            courseId = intent.getIntExtra(Constant.COURSEID, 0);
            int[] item = currentItem();
            catalogId = item == null ? 0 : catalogId(item);
            play(intent.getStringExtra(Constant.COURSE_URL_KEY));
        }
        // START_NOT_STICKY means the system does not recreate the service with a null intent after
        // killing it.
        return START_NOT_STICKY;
    }

    @Override
    protected void onPrepared() {
        if (startPosition > 0) {
            // The seek happens before super.onPrepared starts playback, and resetting to 0 keeps
            // later tracks from jumping to the same offset.
            player.seekTo((int) startPosition);
            startPosition = 0;
        }
        super.onPrepared();
        EventBus.getDefault().post("updateRecordDuration");
    }

    @Override
    protected void onCompletion() {
        // The record is posted before move(1) replaces catalogId, so it carries the entry that
        // just finished.
        EventBus.getDefault().post(new AddRecordTimeEntity(courseId, catalogId, packCourseId(), player.getDuration()));
        postWhat(Constant.PAUSESTATE);
        postWhat(10);
        move(1);
    }

    private CourseBean course() {
        return directory.getEntity().get(dirMap.get(Constant.DIR_LEVEL_1)).getCourse();
    }

    /**
     * Falls back to the intent's courseId whenever the directory lookup throws, for example when
     * directory or dirMap is missing.
     */
    private int packCourseId() {
        try {
            return course().getId();
        } catch (Exception e) {
            return courseId;
        }
    }

    /**
     * Flattens the catalog tree into playable entries {flag, catalogIndex, subIndex}, a catalog
     * before its subs, skipping any entry whose materialId is not positive. Example: catalog 0
     * with material and subs [no material, material], plus catalog 1 with no material and no subs,
     * gives [{YES,0,-1},{NO,0,1}]. Any exception ends the scan and keeps the entries collected so
     * far.
     */
    private List<int[]> items() {
        List<int[]> items = new ArrayList<>();
        try {
            List<CatalogListBean> catalogs = course().getCatalogList();
            for (int i = 0; i < catalogs.size(); i++) {
                CatalogListBean catalog = catalogs.get(i);
                if (catalog.getMaterialId() > 0) {
                    items.add(new int[]{Constant.ISCATALOG_YES, i, -1});
                }
                List<SubCatalogListBean> subs = catalog.getSubCatalogList();
                for (int j = 0; subs != null && j < subs.size(); j++) {
                    if (subs.get(j).getMaterialId() > 0) {
                        items.add(new int[]{Constant.ISCATALOG_NO, i, j});
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return items;
    }

    private int indexOf(List<int[]> items) {
        for (int i = 0; i < items.size(); i++) {
            int[] item = items.get(i);
            // Integer values from dirMap are unboxed, so == compares numbers; DIR_LEVEL_3 is read
            // only for sub-catalog entries.
            if (item[0] == dirMap.get(Constant.DIR_LEVEL_ISCATALOG) && item[1] == dirMap.get(Constant.DIR_LEVEL_2)
                    && (item[0] == Constant.ISCATALOG_YES || item[2] == dirMap.get(Constant.DIR_LEVEL_3))) {
                return i;
            }
        }
        return -1;
    }

    private int[] currentItem() {
        List<int[]> items = items();
        int index = indexOf(items);
        return index < 0 ? null : items.get(index);
    }

    private int catalogId(int[] item) {
        CatalogListBean catalog = course().getCatalogList().get(item[1]);
        return item[0] == Constant.ISCATALOG_YES ? catalog.getId() : catalog.getSubCatalogList().get(item[2]).getId();
    }

    private String catalogName(int[] item) {
        CatalogListBean catalog = course().getCatalogList().get(item[1]);
        return item[0] == Constant.ISCATALOG_YES ? catalog.getCatalogName() : catalog.getSubCatalogList().get(item[2]).getCatalogName();
    }

    void move(int step) {
        List<int[]> items = items();
        int index = indexOf(items);
        // Example: with 3 entries and the current one at index 2, move(1) targets index 3, which
        // is out of range, so only the toast appears.
        if (index < 0 || index + step < 0 || index + step >= items.size()) {
            ToastUtil.showShort("没有更多课程了");
            return;
        }
        int[] item = items.get(index + step);
        // dirMap is changed in place and that same object is posted, so receivers see the new
        // indices.
        dirMap.put(Constant.DIR_LEVEL_ISCATALOG, item[0]);
        dirMap.put(Constant.DIR_LEVEL_2, item[1]);
        dirMap.put(Constant.DIR_LEVEL_3, item[2]);
        Message message = Message.obtain();
        message.what = Constant.UPDATE_DIR_UI;
        message.obj = dirMap;
        EventBus.getDefault().post(message);
        CourseMediaMessage mediaMessage = new CourseMediaMessage();
        mediaMessage.what = Constant.AUDIO_CHANGE_COURSE_NAME;
        mediaMessage.catalogId = catalogId(item);
        mediaMessage.courseName = catalogName(item);
        EventBus.getDefault().post(mediaMessage);
        clickPositionPlay(dirMap, mediaMessage.catalogId);
    }

    void clickPositionPlay(HashMap<String, Integer> map, int id) {
        dirMap = map;
        catalogId = id;
        List<int[]> items = items();
        int index = indexOf(items);
        // index > 0 covers both the first entry and a missing one, and either case sends 0 as the
        // previous catalog id.
        int prevCatalogId = index > 0 ? catalogId(items.get(index - 1)) : 0;
        VideoCodeNetTools.getInstance().setNetCheckPlayDataListener(this);
        VideoCodeNetTools.getInstance().checkPlay(String.valueOf(packCourseId()), String.valueOf(id), String.valueOf(courseId), String.valueOf(prevCatalogId));
    }

    @Override
    public void checkPlaySuccess(PlayCodeInfoEntity entity) {
        String type = entity.getEntity().getMaterialTypeKey();
        String code = entity.getEntity().getMaterial() == null ? null : entity.getEntity().getMaterial().getPlayUrl();
        // An article with no play URL is not handed on as audio: playback pauses and the entity is
        // posted with arg1 set to JOIN_DOCDETAIL_ACTIVITY.
        if (Constant.ARTICLE.equals(type) && TextUtils.isEmpty(code)) {
            pause();
            Message message = Message.obtain();
            message.arg1 = Constant.JOIN_DOCDETAIL_ACTIVITY;
            message.obj = entity;
            EventBus.getDefault().post(message);
        } else {
            // The play code is resolved asynchronously; nskAudioResultUrl or nskAudioResultError
            // receives the outcome.
            NSKUtils.getInstance().setNskAudioResultUrlListener(this, code);
        }
    }

    @Override
    public void checkPlayFailed(String error) {
        ToastUtil.showShort(error);
    }

    @Override
    public void needBuy() {
        pause();
    }

    @Override
    public void nskAudioResultUrl(String url) {
        play(url);
    }

    @Override
    public void nskAudioResultError() {
        ToastUtil.showShort("当前播放码错误!不能播放");
    }
}
