/*
 * Loads two lists for a course screen and sends the outcome to the attached view: the user's own
 * courses, page by page, and a recommended-course list. Each request first checks connectivity. It
 * then reads the stored user id, refills the shared ParameterUtils parameters, signs the resulting
 * sorted map and hands the sign, the map's timestamp and the raw values to MyCourseModel. The
 * success and error callbacks of the returned stream decide which view state to show. mView comes
 * from BasePresenter and is called directly, so a view must be attached before either method runs.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.MyCourseContract;
import com.talrivel.caidiantong.model.MyCourseModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import java.util.TreeMap;

public class MyCoursePresenter extends BasePresenter<MyCourseContract.View> implements MyCourseContract.Presenter {

    /**
     * Used for the connectivity checks and for reading the stored user id from preferences.
     */
    private Context mContext;
    private MyCourseModel myCourseModel;

    public MyCoursePresenter(Context context) {
        this.mContext = context;
        this.myCourseModel = new MyCourseModel();
    }

    @Override
    public void getMyCourseList(String currentPage, String courseTypeKey) {

        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        // The stored int id is sent as text, so an id of 42 goes out as "42".
        String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));

        // The page is parsed before any parameter is set, so non-numeric text throws
        // NumberFormatException here and no request is sent; the int is kept for the callback.
        final int page = Integer.parseInt(currentPage);
        // ParameterUtils is used through static calls, so its parameters are cleared first;
        // otherwise values from an earlier request would enter this sign.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("courseTypeKey", courseTypeKey);
        ParameterUtils.putParams("currentPage", currentPage);

        // The sign is computed over this sorted map and the timestamp is read from the same map,
        // so both are read only after all puts.
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(myCourseModel.getMyCourseList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, courseTypeKey, currentPage)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        mView.showContentView();
                        // An empty or null list on page 1 shows the empty placeholder, while on a
                        // later page it calls applyResult instead.
                        if (page == 1) {
                            if (entity.getEntity().getList() == null || entity.getEntity().getList().isEmpty()) {
                                mView.showEmptyView("你还没有购买课程");
                            } else {
                                mView.showDataSuccess(entity);
                            }
                        } else {
                            if (entity.getEntity().getList() == null || entity.getEntity().getList().isEmpty()) {
                                mView.applyResult();
                            } else {
                                mView.showDataSuccess(entity);
                            }
                        }
                    } else {
                        // A failed response shows the retry view and also the server's message.
                        mView.showRetryView();
                        mView.showDataError(entity.getMessage());
                    }

                }, e -> {
                    Log.e("zqerror", "获取我的课程列表异常:" + e.getMessage());
                    mView.showRetryView();
                }));
    }

    @Override
    public void getRecommendCourseList() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("网络连接错误,请检查网络");
            mView.showContentView();
            return;
        }
        String userId = String.valueOf(PreferencesUtils.getInt(mContext, com.talrivel.caidiantong.util.Constant.USERIDKEY));
        ParameterUtils.resetParams();
        // A stored id of -1 is sent as "0" for this request only; getMyCourseList sends the stored
        // value unchanged.
        if (userId.equals("-1")) {
            userId = "0";
        }

        ParameterUtils.putParams("userId", userId);

        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(myCourseModel.getRecommendList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(com.talrivel.caidiantong.util.Constant.TIME_STAMP), userId)
                .subscribe(entity -> {
                    if (entity.isSuccess()&&entity.getEntity() != null) {
                        // courseMapList is used when present and flagged custom; otherwise
                        // groomCourseList is copied into courseMapList and flagged not custom, so
                        // in both branches the view reads courseMapList.
                        if (entity.getEntity().getCourseMapList() != null) {
                            entity.getEntity().setIsCustom(true);
                            mView.recommendCourseEntity(entity);
                            mView.showContentView();
                        } else if (entity.getEntity().getGroomCourseList() != null) {
                            entity.getEntity().setIsCustom(false);
                            entity.getEntity().setCourseMapList(entity.getEntity().getGroomCourseList());
                            mView.recommendCourseEntity(entity);
                            mView.showContentView();
                        } else {
                            mView.showEmptyView("还没有购买任何课程,快去选购吧");
                        }
                    } else {
                        // A failed response, or one whose entity is null, is still handed to the
                        // view before content is shown, so getEntity() may be null here.
                        mView.recommendCourseEntity(entity);
                        mView.showContentView();

                    }

                }, e -> {
                    Log.e("zqerror", "获取推荐课程列表异常:" + e.getMessage());
                    // Connectivity is checked again, so a dropped connection shows the network
                    // error view and any other error just returns to content.
                    if(!NetWorkUtils.isNetworkConnected(mContext)){
                        mView.showNetErrorView();
                    }else{
                        mView.showContentView();
                    }
                }));

    }
}
