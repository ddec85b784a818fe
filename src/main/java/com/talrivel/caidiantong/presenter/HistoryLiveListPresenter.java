/*
 * Fetches one page of history records filtered by year, date and month, and saves a reservation
 * for an open id. Each call reads the user id from preferences, checks the network, rebuilds and
 * signs the shared ParameterUtils map, and registers the model subscription through
 * addSubscription. The list path calls applyResult when the device is offline, when a later page
 * comes back empty, and when an error occurs. The reservation path restores the content view on
 * every response and on every error.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.HistoryLiveListContract;
import com.talrivel.caidiantong.entity.FreeLiveEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.model.HistoryLiveModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class HistoryLiveListPresenter extends BasePresenter<HistoryLiveListContract.View> implements HistoryLiveListContract.Presenter {

    private Context mContext;
    private String userId;
    private HistoryLiveModel model;
    public boolean isMore = true;


    public HistoryLiveListPresenter(Context mContext) {
        this.mContext = mContext;
        this.model = new HistoryLiveModel();//model层
    }

    @Override
    public void getHistoryList(String year, String date, String month, String currentPage) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        // When offline, the net-error view is shown and applyResult is still called, and then the
        // method returns without sending anything.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            mView.applyResult();
            return;
        }

        // The shared static parameter map is cleared first, so only these five keys plus whatever
        // ParameterUtils adds are signed.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("year", String.valueOf(year));
        ParameterUtils.putParams("date", String.valueOf(date));
        ParameterUtils.putParams("month", String.valueOf(month));
        ParameterUtils.putParams("userId", String.valueOf(userId));
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));

        // The signature and the timestamp come from the same map, so the sent timestamp matches
        // the signed one.
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(model.getHistoryLiveList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), year, date, month, userId, currentPage).subscribe(new Consumer<FreeLiveEntity>() {
            @Override
            public void accept(FreeLiveEntity entity) throws Exception {
                if (entity.isSuccess() || entity.getEntity() == null) {
                    // Page 1 always reaches the view, even with an empty list. For example, a
                    // response with pageNum 1 and no rows still calls showContentView and
                    // showDataSuccess.
                    if (entity.getEntity().getPageNum() == 1) {
                        mView.showContentView();
                        mView.showDataSuccess(entity);
                    } else {
                        // Later pages reach the view only with a non-null, non-empty list. For
                        // example, pageNum 3 with an empty list calls only applyResult, and
                        // showDataSuccess is not called.
                        if (entity.getEntity().getList() != null && !entity.getEntity().getList().isEmpty()) {
                            mView.showContentView();
                            mView.showDataSuccess(entity);
                        } else {
                            mView.applyResult();
                        }
                    }
                } else {
                    // A failure response shows the retry view and the server message. This branch
                    // does not call applyResult.
                    mView.showRetryView();
                    mView.showDataError(entity.getMessage());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A stream error shows the retry view and a prefixed message, logs the error, and
                // then calls applyResult.
                mView.showRetryView();
                mView.showDataError("获取历史直播异常:" + throwable.getMessage());
                Log.e("zqerror", "获取历史直播异常:" + throwable.getMessage());
                mView.applyResult();
            }
        }));
    }

    @Override
    public void reservation(String openId) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        // When offline, a reservation shows only the net-error view and does not call applyResult.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }

        ParameterUtils.resetParams();
        ParameterUtils.putParams("openId", openId);
        ParameterUtils.putParams("userId", userId);

        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(model.saveCourseOpenBespeak(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), openId, userId).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity entity) throws Exception {
                // The content view is shown before branching, so both a successful and a failed
                // reservation response leave the content view in place.
                mView.showContentView();
                if (entity.isSuccess()) {
                    mView.showReservationSuccess(entity);
                } else {
                    mView.showDataError(entity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A stream error is only logged before the content view is restored. The user is
                // shown no message.
                Log.e("zqerror", "预约直播异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }
}
