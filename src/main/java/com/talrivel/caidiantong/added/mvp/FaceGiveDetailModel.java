/*
 * Builds signed requests for one offline course's detail, paged catalog and recommended course
 * list, and returns Observables for FaceGiveDetailPresenter. Each method resets the shared
 * ParameterUtils parameters, puts its own keys, signs the map, and sends the authorization code,
 * sign and timestamp with the raw arguments. Work runs on the IO scheduler and results arrive on
 * the Android main thread.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.CourseAllListBean;
import com.talrivel.caidiantong.added.bean.FaceGiveCatalogBean;
import com.talrivel.caidiantong.added.bean.FaceGiveCourseDetailBean;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class FaceGiveDetailModel
{
    /**
     * 获取面授课程详情*/
    public Observable<FaceGiveCourseDetailBean> getFaceGiveDetail(String courseOfflineId,String userId)
    {
        // The user id is signed and sent along with the course id; the presenter supplies it from
        // preferences.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseOfflineId", courseOfflineId);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // Sign and timestamp are taken from the same map, so the pair matches.
        return RetrofitUtil.getDemoApi()
                .getFaceGiveCourseDetail(Address.AUTHORIZATION_CODE,ParameterUtils.getSign(params),
                        params.get(Constant.TIME_STAMP),courseOfflineId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询面授课程目录*/
    public Observable<FaceGiveCatalogBean> getCourseOfflineCatalog(String courseOfflineId,String currentPage)
    {
        // The page number stays a string here; the presenter parses it separately to choose how to
        // show the result.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseOfflineId", courseOfflineId);
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi()
                .getCourseOfflineCatalog(Address.AUTHORIZATION_CODE,ParameterUtils.getSign(params),
                        params.get(Constant.TIME_STAMP),courseOfflineId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询面授推荐课程列表*/
    public Observable<CourseAllListBean> getCourseOfflineRecommendList(String courseOfflineId)
    {
        // Only the course id is signed for the recommendation request.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseOfflineId", courseOfflineId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi()
                .getCourseOfflineRecommendList(Address.AUTHORIZATION_CODE,ParameterUtils.getSign(params),
                        params.get(Constant.TIME_STAMP),courseOfflineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
