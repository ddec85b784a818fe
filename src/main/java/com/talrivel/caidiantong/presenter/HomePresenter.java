/*
 * Loads the home screen data, including the banner, announcements, user info, course, info, free
 * and student data, and passes each result to a matching view method. The banner, announcement and
 * user-info calls rebuild the shared ParameterUtils map, sign it, and send the authorization code
 * and the timestamp. The other four call model methods without any signing here. None of the
 * methods checks the network. A failure response or a stream error is reported through
 * showDataError, except in getHomeFreeData, which ignores an unsuccessful response.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;

import com.talrivel.caidiantong.added.bean.HomeCourseBean;
import com.talrivel.caidiantong.added.bean.HomeFreeBean;
import com.talrivel.caidiantong.added.bean.HomeInfoBean;
import com.talrivel.caidiantong.added.bean.HomeStudentBean;
import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.HomeContract;
import com.talrivel.caidiantong.model.HomeModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    private HomeModel homeModel;

    /**
     * The context argument is not stored. The context that the methods below read is declared
     * outside this class, in the base presenter.
     */
    public HomePresenter(Context context) {
        homeModel = new HomeModel();
    }

    /**
     * 获取banner图
     *
     */
    @Override
    public void getBanner() {
        // Only noParams is called before the map is read, so no request-specific keys are put. The
        // signature and the timestamp are still taken from this map.
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(homeModel.getBanner(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP)).subscribe(
                entity -> {
                    // On success, the entity payload is passed to showBanner. A stream error shows
                    // a fixed message instead of the throwable's text.
                    if (entity.isSuccess()) {
                        mView.showBanner(entity.getEntity());
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, error -> mView.showDataError("banner数据异常")));
    }

    /**
     * 获取公告
     */
    @Override
    public void getAnnouncement() {
        // The stored int user id is sent as a string and is part of the signed map.
        String userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(homeModel.getAnnouncement(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId).subscribe(
                entity -> {
                    // A success flag alone is not enough here: a successful response with a null
                    // entity is reported through showDataError with the server message.
                    if (entity.isSuccess() && entity.getEntity() != null) {
                        mView.showAnnouncement(entity.getEntity().getList());
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, error -> mView.showDataError("获取公告数据异常")));
    }


    /**
     * 获取个人信息
     *
     */
    @Override
    public void getUserInfo() {
        String userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        // A stored id that reads as 0 becomes the string "0". In that case the call returns with
        // no request and no view update.
        if(userId.equals("0")){
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // On success, only the entity payload reaches showUserInfo. A failure response shows the
        // server message.
        addSubscription(homeModel.getUserInfo(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId).subscribe(
                userInfoEntity -> {
                    if (userInfoEntity.isSuccess()) {
                        mView.showUserInfo(userInfoEntity.getEntity());
                    } else {
                        mView.showDataError(userInfoEntity.getMessage());
                    }
                }, error -> mView.showDataError("获取个人数据异常")));
    }

    @Override
    public void getHomeCourseData() {
        // No parameters are built or signed here. The whole response bean, not just its payload,
        // is passed to showDataSuccess.
        addSubscription(homeModel.getHomeCourseData().subscribe(new Consumer<HomeCourseBean>() {
            @Override
            public void accept(@NonNull HomeCourseBean mHomeDataBean) {
                if (mHomeDataBean.isSuccess()) {
                    mView.showDataSuccess(mHomeDataBean);
                } else {
                    mView.showDataError(mHomeDataBean.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) {
                mView.showDataError("获取数据异常");

            }
        }));
    }

    @Override
    public void getHomeInfoData() {
        // As with the course data, the whole bean is passed to showHomeInfoList on success.
        addSubscription(homeModel.getHomeInfoData().subscribe(new Consumer<HomeInfoBean>() {
            @Override
            public void accept(@NonNull HomeInfoBean mHomeDataBean) {
                if (mHomeDataBean.isSuccess()) {
                    mView.showHomeInfoList(mHomeDataBean);
                } else {
                    mView.showDataError(mHomeDataBean.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) {
                mView.showDataError("获取数据异常");

            }
        }));
    }

    @Override
    public void getHomeFreeData() {
        // Unlike getUserInfo, a stored id of 0 is not filtered here. It is sent to the model as
        // "0".
        String userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        addSubscription(homeModel.getHomeFreeData(userId).subscribe(new Consumer<HomeFreeBean>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull HomeFreeBean data) {
                // An unsuccessful response causes no view call at all. Only a stream error reaches
                // showDataError.
                if (data.isSuccess()) {
                    mView.showHomeFreeData(data.getEntity());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) {
                mView.showDataError("获取数据异常");
            }
        }));
    }

    @Override
    public void queryCuserStyle() {
        // On success, the whole bean is passed to showStudentInfo. A failure response shows the
        // server message.
        addSubscription(homeModel.queryCuserStyle().subscribe(new Consumer<HomeStudentBean>() {
            @Override
            public void accept(@NonNull HomeStudentBean mHomeDataBean) {
                if (mHomeDataBean.isSuccess()) {
                    mView.showStudentInfo(mHomeDataBean);
                } else {
                    mView.showDataError(mHomeDataBean.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) {
                mView.showDataError("获取数据异常");

            }
        }));
    }
}
