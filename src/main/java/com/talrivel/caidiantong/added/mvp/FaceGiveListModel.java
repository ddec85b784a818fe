/*
 * Builds signed requests for the filtered offline course list and for the place and teacher filter
 * options, and returns Observables for FaceGiveListPresenter. Each method resets the shared
 * ParameterUtils parameters, fills them, signs the map, and passes the authorization code, sign
 * and timestamp to the API. It subscribes on the IO scheduler and observes on the Android main
 * thread.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.FaceGiveListBean;
import com.talrivel.caidiantong.added.bean.FaceGivePlaceBean;
import com.talrivel.caidiantong.added.bean.FaceGiveTeacherBean;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class FaceGiveListModel
{

    /**
     * The teacherId argument is signed under the key "teacherIds", matching the name the presenter
     * and contract use.
     */
    public Observable<FaceGiveListBean> getFAceGiveList(String subjectIds, String teacherId, String area, String order, String currentPage)
    {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("subjectIds", subjectIds);
        ParameterUtils.putParams("teacherIds", teacherId);
        ParameterUtils.putParams("area", area);
        ParameterUtils.putParams("order", order);
        ParameterUtils.putParams("currentPage", currentPage);

        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi()
                .getFaceGiveList(Address.AUTHORIZATION_CODE,ParameterUtils.getSign(params),params.get(Constant.TIME_STAMP),subjectIds,teacherId,area,order,currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<FaceGivePlaceBean> getFaceGivePlace()
    {
        ParameterUtils.resetParams();
        // These requests have no keys of their own; the sign and timestamp still come from the map
        // left after noParams.
        ParameterUtils.noParams();
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // The API call receives only the authorization code, sign and timestamp.
        return RetrofitUtil.getDemoApi()
                .getFaceGivePlace(Address.AUTHORIZATION_CODE,ParameterUtils.getSign(params),params.get(Constant.TIME_STAMP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<FaceGiveTeacherBean> getFaceGiveTeacher()
    {
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi()
                .getFaceGiveTeacher(Address.AUTHORIZATION_CODE,ParameterUtils.getSign(params),params.get(Constant.TIME_STAMP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
