/*
 * Serves the course-detail screen with four requests: creating a free order, paging course
 * comments, reading course details and reading a course package. All return Observables that
 * subscribe on the io scheduler and emit on the Android main thread. The first three take
 * credentials made by the caller, while findCpackageByCourseId builds its own sign and timestamp
 * through ParameterUtils.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.entity.CourseDetailEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class CourseDetailModel {
    /**
     * shopData and orderForm are forwarded as the given strings, so any encoding of them is left
     * to the caller.
     */
    public Observable<PublicEntity> createFreeOrder(String privateKey, String sign, String timestamps, String userId, String payType, String shopData, String orderForm) {
        return RetrofitUtil.getDemoApi().createFreeOrder(privateKey, sign, timestamps, userId, payType, shopData, orderForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CourseDetailEntity.FeedBackEntity> getCourseComment(String privateKey, String sign, String timestamps, String courseId, String catalogId, String currentPage) {
        return RetrofitUtil.getDemoApi().getCourseComment(privateKey, sign, timestamps, courseId, catalogId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CourseDetailEntity.DetailEntity> getCourseDetail(String privateKey, String sign, String timestamps, String userId, String courseId) {
        return RetrofitUtil.getDemoApi().getCourseDetail(privateKey, sign, timestamps, userId, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CourseDetailEntity.DetailEntity> findCpackageByCourseId(String courseId) {
        // Same static ParameterUtils sequence as getTeacherQACount: reset, add, then read the map
        // for both the sign and the timestamp, so the steps must not be reordered.
        ParameterUtils.resetParams();
        // courseId is signed under the key cPackageId, and the same value is sent to the API, so
        // the signed value and the sent value always agree.
        ParameterUtils.putParams("cPackageId", courseId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi().findCpackageByCourseId(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
