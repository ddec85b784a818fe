/*
 * Requests the paged live course list and the vocation data as Observables on the IO scheduler
 * delivered to the Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.LiveCourseListEntity;
import com.talrivel.caidiantong.entity.VocationNewEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveListNewActModel {
    /**获取直播列表数据**/
    public Observable<LiveCourseListEntity> getLiveCourseListData(String privateKey, String sign, String timestamp, int currentPage, String subjectIds,
                                                                  String courseName,int orderType) {
        // orderType is placed right after currentPage here, ahead of subjectIds and courseName, so
        // the service order differs from this method's parameter order.
        return RetrofitUtil.getDemoApi().getLiveCourseListData(privateKey,sign,timestamp,currentPage,orderType,subjectIds,courseName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<VocationNewEntity> getVocationData(String privateKey, String sign, String timestamp){
        // This calls the same endpoint as MajorSelectModel.getVocationDataNew, with no caching.
        return RetrofitUtil.getDemoApi().getVocationDataText(privateKey,sign,timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
