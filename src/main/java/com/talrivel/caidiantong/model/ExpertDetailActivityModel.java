/*
 * Wraps the expert-detail requests (question list, teacher profile, taught courses and
 * answered-question count) as RxJava Observables that run on the IO scheduler and deliver results
 * on the Android main thread. Three methods forward a privateKey, sign and timestamp that the
 * caller has already prepared. getTeacherQACount instead builds and signs its own parameters
 * through the static ParameterUtils state, which needs the steps reset, put, read map and sign in
 * that order.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.entity.CourseListEntity;
import com.talrivel.caidiantong.entity.ExpertQuestionListEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.TeacherInfoEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

/**
 * 专家详情demo类
 *
 */
public class ExpertDetailActivityModel {

    /**
     * 根据教师id获取问答列表数据
     *
     */
    public Observable<ExpertQuestionListEntity> getExperQuestionByTeacherId(String privateKey, String sign, String timestamp, String teacherId, String userId, String currentPage) {
        // teacherId, userId and currentPage are sent in the order they arrive, and nothing is sent
        // until the caller subscribes.
        return RetrofitUtil.getDemoApi().getExperQuestionListData(privateKey, sign, timestamp, teacherId, userId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 教师信息
     *
     */
    public Observable<TeacherInfoEntity> getTeacherInfoData(String privateKey, String sign, String timestamp, String teacherId) {
        return RetrofitUtil.getDemoApi().getTeacherInfoData(privateKey, sign, timestamp, teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 教师讲授课程
     *
     */
    public Observable<CourseListEntity> getCourseListData(String privateKey, String sign, String timestamp, String teacherIds, String isNotTypeKey, String currentPage) {
        // The page number is passed through as a string unchanged; the caller owns the page
        // numbering.
        return RetrofitUtil.getDemoApi().getCourseListData(privateKey,sign,timestamp,teacherIds,isNotTypeKey,currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询教师回答问题总数
     *
     * @param teacherId    教师id
     * */
    public Observable<PublicEntity> getTeacherQACount(String teacherId) {
        // ParameterUtils keeps its parameters in static shared state, so clearing it first keeps
        // fields from an earlier request out of this signature.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("teacherId", teacherId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // The sign is computed over the same map whose timestamp entry is sent, so both come from
        // one parameter set; teacherId is also sent as its own argument.
        return RetrofitUtil.getDemoApi().getTeacherQACount(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
