/*
 * Neither method sends a request, and the returned Observables fail at once with
 * UnsupportedOperationException whatever the int arguments are.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.CourserDownListEntity;
import com.talrivel.caidiantong.entity.DownloadInfo;

import io.reactivex.Observable;

public class CourseDownloadSelectModel {
    public Observable<CourserDownListEntity> findDownloadCourse(int currentPage, int totalCount, int textbook) {
        return Observable.error(new UnsupportedOperationException("DemoApi has no download course list endpoint"));
    }

    public Observable<DownloadInfo> downloadCheck(int userId, int kpointId) {
        return Observable.error(new UnsupportedOperationException("DemoApi has no download check endpoint"));
    }
}
