package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 直播目录model类
 *
 */
public class LiveDetailNewCatalogFrgModel {
    /**
     * Loads the live course catalogue; the userId and courseId ints are forwarded in the same
     * order as the detail request.
     */
    public Observable<LiveCourseDetailCatalogEntity> getLiveDetailCatalogData(String privateKey, String sign, String timestamp, int userId, int courseId) {
        return RetrofitUtil.getDemoApi().getLiveDetailCatalogData(privateKey, sign, timestamp, userId, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
