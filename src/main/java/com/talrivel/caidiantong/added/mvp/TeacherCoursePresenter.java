/*
 * Loads one teacher's course list through TeacherCourseModel and moves the view to content with
 * data, or to retry with an error message. The subscription is registered with the base presenter.
 */
package com.talrivel.caidiantong.added.mvp;

import android.content.Context;

import com.talrivel.caidiantong.base.BasePresenter;

import io.reactivex.disposables.Disposable;

public class TeacherCoursePresenter extends BasePresenter<TeacherCourseContract.View> implements TeacherCourseContract.Presenter {
    private TeacherCourseModel teacherCourseModel;
    public TeacherCoursePresenter(Context context) {
        this.context=context;
        teacherCourseModel=new TeacherCourseModel();
    }

    @Override
    public void findTeacherCourseList(String teacherId) {
        Disposable subscribe = teacherCourseModel.findTeacherCourseList(teacherId).subscribe(courseBean -> {
            // On success the content view is shown before the data, and a failure response shows
            // retry with the server's message. A thrown error shows retry with a fixed text.
            if (courseBean.isSuccess()) {
                mView.showContentView();
                mView.showDataSuccess(courseBean);
            } else {
                mView.showRetryView();
                mView.showDataError(courseBean.getMessage());
            }
        }, throwable -> {
            mView.showRetryView();
            mView.showDataError("获取数据失败");
        });
        addSubscription(subscribe);
    }
}
