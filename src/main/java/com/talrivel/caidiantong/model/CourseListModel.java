/*
 * Queries a filtered, ordered page of courses through getCourseListData on
 * RetrofitUtil.getDemoApi(), subscribing on the io scheduler and emitting on the Android main
 * thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.CourseListEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseListModel {
    public Observable<CourseListEntity> getCourseListData(String privateKey, String sign, String timestamps, String currentPage, String orderType, String courseName, String subjectIds, String teacherIds, String courseTypeKey) {
        // A literal "0" is always appended as the last API argument, so callers cannot set it.
        return RetrofitUtil.getDemoApi().getCourseListData(privateKey, sign, timestamps, currentPage, orderType, courseName, subjectIds, teacherIds, courseTypeKey, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
