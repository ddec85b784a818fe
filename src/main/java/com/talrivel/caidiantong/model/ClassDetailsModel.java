/*
 * Gathers the requests a class-details screen uses: joining a class, reading its details, paging
 * its topics and reading a course's details. Each is a pass-through to RetrofitUtil.getDemoApi()
 * that subscribes on the io scheduler and emits on the Android main thread. The class holds no
 * state.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.AddClassEntity;
import com.talrivel.caidiantong.entity.ClassDetailEntity;
import com.talrivel.caidiantong.entity.ClassTopicListEntity;
import com.talrivel.caidiantong.entity.CourseDetailEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassDetailsModel {
    /**
     * Same request and types as ClassAllListModel.addClass, so a change to that API signature has
     * to be made in both places.
     */
    public Observable<AddClassEntity> addClass(String privateKey, String sign, String timestamps, String userId, String classId) {
        return RetrofitUtil.getDemoApi().addClass(privateKey, sign, timestamps, userId, classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ClassDetailEntity> getClassDetails(String privateKey, String sign, String timestamps, String userId, String classId) {
        return RetrofitUtil.getDemoApi().getClassDetails(privateKey, sign, timestamps, userId, classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * currentPage is an int here, as in ClassAllListModel.
     */
    public Observable<ClassTopicListEntity> getClassTopicList(String privateKey, String sign, String timestamps, String classId, int currentPage) {
        return RetrofitUtil.getDemoApi().getClassTopicList(privateKey, sign, timestamps, classId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the nested CourseDetailEntity.DetailEntity and matches
     * CourseDetailModel.getCourseDetail argument for argument.
     */
    public Observable<CourseDetailEntity.DetailEntity> getCourseDetail(String privateKey, String sign, String timestamps, String userId, String courseId) {
        return RetrofitUtil.getDemoApi().getCourseDetail(privateKey, sign, timestamps, userId, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
