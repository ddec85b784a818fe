/*
 * Turns the stored OwnDownloadInfo records into lists for the downloading and downloaded screens
 * and tracks which downloading items are ticked. Each query reloads every record and splits the
 * records on STATUS_FINISH: equal means downloaded, anything else means downloading. State lives
 * in static fields shared by every caller in the process. Downloaded rows are grouped by course
 * name and deduplicated by URL, and their del flags decide which download ids are collected.
 */
package com.talrivel.caidiantong.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.caidiantong.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.caidiantong.course96k.download.greendao.GreenDaoManager;
import com.talrivel.caidiantong.course96k.video.Const96k;
import com.talrivel.caidiantong.entity.DownloadedChildEntity;
import com.talrivel.caidiantong.entity.DownloadedEntity;
import com.talrivel.caidiantong.entity.DownloadedParentEntity;
import com.talrivel.caidiantong.entity.DownloadingNewEntity;
import com.talrivel.caidiantong.entity.DownloadingSection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DownloadModel {
    private static final int STATUS_FINISH = 4;
    /**
     * Reused by getDownloadingSectionList, which clears and refills it on each call, so a list
     * returned earlier changes when the method runs again.
     */
    private static final List<DownloadingSection> downloadingSections = new ArrayList<>();
    /**
     * Download ids ticked in the downloading list; being a HashSet, it keeps one entry per id and
     * no order.
     */
    private static final Set<String> downloadingChecked = new HashSet<>();

    /**
     * Reads every record through GreenDaoManager on each call, and nothing is cached here, so each
     * public method sees the current table.
     */
    private static List<OwnDownloadInfo> loadAll() {
        return GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().loadAll();
    }

    /**
     * Scans the records in load order and answers from the first record whose download id matches,
     * returning false when none matches.
     */
    private static boolean isFinished(String downloadId) {
        for (OwnDownloadInfo info : loadAll()) {
            if (info.getDownloadId().equals(downloadId)) {
                return info.getStatus() == STATUS_FINISH;
            }
        }
        return false;
    }

    public static int getDownloadingNum() {
        int num = 0;
        for (OwnDownloadInfo info : loadAll()) {
            if (info.getStatus() != STATUS_FINISH) {
                num++;
            }
        }
        return num;
    }

    public static List<DownloadingSection> getDownloadingSectionList(boolean isShowDel) {
        downloadingSections.clear();
        for (OwnDownloadInfo info : loadAll()) {
            if (info.getStatus() != STATUS_FINISH) {
                DownloadingNewEntity entity = new DownloadingNewEntity();
                entity.setStatus(info.getStatus());
                entity.setDownloadId(info.getDownloadId());
                entity.setUrl(info.getUrl());
                // Joins the course and catalog names with one space; a null name shows as the text
                // null.
                entity.setName(info.getCourseName() + " " + info.getCatalogName());
                entity.setVideo(info.isVideo());
                entity.setShowDel(isShowDel);
                downloadingSections.add(new DownloadingSection(entity));
            }
        }
        return downloadingSections;
    }

    public static void setDownloadingListAllChecked(boolean checked) {
        // Clearing first means false empties the selection, while true leaves exactly the ids of
        // the unfinished records.
        downloadingChecked.clear();
        if (checked) {
            for (OwnDownloadInfo info : loadAll()) {
                if (info.getStatus() != STATUS_FINISH) {
                    downloadingChecked.add(info.getDownloadId());
                }
            }
        }
    }

    public static void setDownloadingChecked(String downloadId, boolean checked) {
        if (checked) {
            downloadingChecked.add(downloadId);
        } else {
            downloadingChecked.remove(downloadId);
        }
    }

    public static ArrayList<String> getDownloadingCheckDatas() {
        // Returns a copy, so later ticks do not change a list already handed out; its order
        // follows the HashSet, not the screen.
        return new ArrayList<>(downloadingChecked);
    }

    public static Map<String, DownloadedEntity> getDownloadedData() {
        // Keyed by course name, not id, so two courses with the same name merge into one entry;
        // insertion order follows each course's first finished record.
        Map<String, DownloadedEntity> courses = new LinkedHashMap<>();
        for (OwnDownloadInfo info : loadAll()) {
            if (info.getStatus() != STATUS_FINISH) {
                continue;
            }
            String name = info.getCourseName();
            DownloadedEntity course = courses.get(name);
            if (course == null) {
                course = new DownloadedEntity();
                course.setCourseId(info.getCourseId());
                course.setCourseName(name);
                course.setCourseIndex(info.getCourseIndex());
                courses.put(name, course);
            }
            // Adds one per finished record. For example, two finished records for course A and one
            // for B raise A's count by two and B's by one over the starting value.
            course.setHasDownloadNum(course.getHasDownloadNum() + 1);
        }
        return courses;
    }

    public static ArrayList<MultiItemEntity> getDownloadList(String courseName) {
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        Set<String> urls = new HashSet<>();
        for (OwnDownloadInfo info : loadAll()) {
            // Skips unfinished records, records of other courses and repeated URLs. urls.add
            // returns false on a repeat, so only the first record per URL becomes a row.
            if (info.getStatus() != STATUS_FINISH || !TextUtils.equals(info.getCourseName(), courseName) || !urls.add(info.getUrl())) {
                continue;
            }
            DownloadedParentEntity parent = new DownloadedParentEntity();
            parent.setParentIndex(list.size());
            parent.setCatalogName(info.getCatalogName());
            parent.setDownloadId(info.getDownloadId());
            parent.setUrl(info.getUrl());
            parent.setVideo(info.isVideo());
            parent.setCatalog(true);
            list.add(parent);
        }
        return list;
    }

    public static ArrayList<MultiItemEntity> setShowDelete(String courseName, boolean showDel, boolean del) {
        // Rebuilds the list from the database, so flags set on an earlier list are lost; every row
        // and its sub-items get the same showDel and del.
        ArrayList<MultiItemEntity> list = getDownloadList(courseName);
        for (MultiItemEntity item : list) {
            DownloadedParentEntity parent = (DownloadedParentEntity) item;
            parent.setShowDel(showDel);
            parent.setDel(del);
            if (parent.getSubItems() != null) {
                for (DownloadedChildEntity child : parent.getSubItems()) {
                    child.setShowDel(showDel);
                    child.setDel(del);
                }
            }
        }
        return list;
    }

    /**
     * Collects the ids of parents and children whose del flag is set, skipping null ids and items
     * of any other type.
     */
    public static ArrayList<String> getDownloadedCheckDatas(ArrayList<MultiItemEntity> list) {
        ArrayList<String> ids = new ArrayList<>();
        for (MultiItemEntity item : list) {
            if (item instanceof DownloadedParentEntity) {
                DownloadedParentEntity parent = (DownloadedParentEntity) item;
                if (parent.isDel() && parent.getDownloadId() != null) {
                    ids.add(parent.getDownloadId());
                }
                if (parent.getSubItems() != null) {
                    for (DownloadedChildEntity child : parent.getSubItems()) {
                        if (child.isDel() && child.getDownloadId() != null) {
                            ids.add(child.getDownloadId());
                        }
                    }
                }
            }
        }
        return ids;
    }

    public static int getDownloadedNum(ArrayList<MultiItemEntity> list) {
        int num = 0;
        for (MultiItemEntity item : list) {
            if (item instanceof DownloadedParentEntity) {
                DownloadedParentEntity parent = (DownloadedParentEntity) item;
                if (parent.getDownloadId() != null) {
                    num++;
                }
                if (parent.getSubItems() != null) {
                    for (DownloadedChildEntity child : parent.getSubItems()) {
                        if (child.getDownloadId() != null) {
                            num++;
                        }
                    }
                }
            }
        }
        return num;
    }

    /**
     * Download ids are the URL plus VIDEO_SUFFIX or AUDIO_SUFFIX. The method returns true only
     * when a finished record exists for both, and each isFinished call reloads the table.
     */
    public static boolean getIsAllType(String url) {
        return isFinished(url + Const96k.VIDEO_SUFFIX) && isFinished(url + Const96k.AUDIO_SUFFIX);
    }

    /**
     * Returns the id of the other form for this row: a video row gets the URL plus AUDIO_SUFFIX,
     * and an audio row gets the URL plus VIDEO_SUFFIX.
     */
    public static String setAllType(DownloadedParentEntity parent, boolean del) {
        return parent.getUrl() + (parent.isVideo() ? Const96k.AUDIO_SUFFIX : Const96k.VIDEO_SUFFIX);
    }
}
