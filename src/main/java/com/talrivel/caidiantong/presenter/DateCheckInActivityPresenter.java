/*
 * Drives the daily check-in screen against the sign-in endpoints of DateCheckInActivityModel. All
 * five public methods share one shape: stop with an error message when offline, read the stored
 * user id, rebuild the ParameterUtils set, sign it, call the model with that sign and the
 * timestamp read from the signed map, then route the reply to the view. They differ in the
 * endpoint, in the extra year and month parameters, and in how a non-success reply is reported. A
 * successful check-in also raises three static counters in DynamicKeyCons, which other code
 * reading those fields will see.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.cacheprovider.DynamicKeyCons;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.DateCheckInActivityContract;
import com.talrivel.caidiantong.entity.DataCheckSignInEntity;
import com.talrivel.caidiantong.entity.DateCheckIChectEntity;
import com.talrivel.caidiantong.entity.DateCheckSaveSingInEntity;
import com.talrivel.caidiantong.entity.DateCheckTotalEntity;
import com.talrivel.caidiantong.model.DateCheckInActivityModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * @value : 签到的相关操作
 */

public class DateCheckInActivityPresenter extends BasePresenter<DateCheckInActivityContract.View> implements DateCheckInActivityContract.Presenter {
    /**
     * Used both for the connectivity check and for reading the stored user id from preferences.
     */
    private Context mContext;
    private DateCheckInActivityModel dateCheckInActivityModel;

    /**
     * The model is built here rather than passed in, so each presenter instance owns its own
     * DateCheckInActivityModel.
     */
    public DateCheckInActivityPresenter(Context mContext) {
        this.mContext = mContext;
        this.dateCheckInActivityModel = new DateCheckInActivityModel();
    }

    /**
     * 签到的方法
     */
    @Override
    public void checkIn() {
        // Offline calls never reach the model. The view gets an error text but, unlike the reply
        // paths, no showContentView call.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("没有网络连接,请检查网络!");
            return;
        }
        // If no id was stored, Constant.USERDEFAULTID is used and the request still goes out with
        // it.
        int userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID);
        //构建参数
        ParameterUtils.resetParams();
        // Parameters are built through static ParameterUtils calls, so the reset comes first and
        // only the keys this endpoint signs are added. The same userId string is also passed to
        // the model as a plain argument.
        ParameterUtils.putParams("userId", String.valueOf(userId));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The sign is computed over paramsMap and the timestamp argument is read from that same
        // map, so both describe one parameter set. Both are evaluated as arguments before the
        // request is made.
        Disposable subscription = dateCheckInActivityModel.checkIn(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), String.valueOf(userId))
                .subscribe(new Consumer<DateCheckSaveSingInEntity>() {
                    @Override
                    public void accept(DateCheckSaveSingInEntity dateCheckSaveSingInEntity) throws Exception {

                        // Only a successful reply touches the local counters and calls signIn; a
                        // failed one shows the server message instead.
                        if (dateCheckSaveSingInEntity.isSuccess()) {
                            //签到成功后本地的签到计数加1
                            DynamicKeyCons.CHECKINDATA++;
                            // These static counters are incremented, not set. Two successful calls
                            // to checkIn or checkIn2 therefore raise each of them by two, and
                            // nothing here resets them.
                            DynamicKeyCons.CHECKINTOTALDAY++;
                            //本地存储的 今日是否签到 的数据升级
                            DynamicKeyCons.IS_CHECK_IN++;
                            // signIn receives the whole reply entity, and showContentView follows
                            // on both branches of this consumer.
                            mView.signIn(dateCheckSaveSingInEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(dateCheckSaveSingInEntity.getMessage());
                            mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stream errors are only logged under the zqerror tag; the user sees no
                        // message, just the content view.
                        Log.e("zqerror", "签到异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                });
        // Handed to the base presenter's addSubscription together with the other requests'
        // disposables.
        addSubscription(subscription);
    }

    /**
     * 签到，失败时不提示
     */
    public void checkIn2() {
        // Only reply failures are silent here; the offline case still shows the no-network
        // message.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("没有网络连接,请检查网络!");
            return;
        }
        int userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID);
        //构建参数
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(userId));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        Disposable subscription = dateCheckInActivityModel.checkIn(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), String.valueOf(userId))
                .subscribe(new Consumer<DateCheckSaveSingInEntity>() {
                    @Override
                    public void accept(DateCheckSaveSingInEntity dateCheckSaveSingInEntity) throws Exception {

                        // A non-success reply falls through with no message and no showContentView
                        // call. This is the only behavioural difference from checkIn.
                        if (dateCheckSaveSingInEntity.isSuccess()) {
                            //签到成功后本地的签到计数加1
                            DynamicKeyCons.CHECKINDATA++;
                            DynamicKeyCons.CHECKINTOTALDAY++;
                            //本地存储的 今日是否签到 的数据升级
                            DynamicKeyCons.IS_CHECK_IN++;
                            mView.signIn(dateCheckSaveSingInEntity);
                            mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "签到异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 获取签到记录
     */
    @Override
    public void getDataRecord() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("没有网络连接,请检查网络!");
            return;
        }
        int userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID);
        //构建参数
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(userId));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // Same single userId parameter as checkIn, but sent to the record endpoint.
        Disposable subscription = dateCheckInActivityModel.getDataRecord(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), String.valueOf(userId))
                .subscribe(new Consumer<DateCheckIChectEntity>() {
                    @Override
                    public void accept(DateCheckIChectEntity dateCheckIChectEntity) throws Exception {
                        //不判断是否成功,直接交给界面处理
                        mView.getDataRecordSuccess(dateCheckIChectEntity);
                        // Because of this, getDataRecordSuccess is the only place a failed record
                        // reply can be noticed; the error consumer below only logs.
                        mView.showContentView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "签到记录异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 累计签到天数
     */

    @Override
    public void getDataAccumulative() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("没有网络连接,请检查网络!");
            return;
        }
        int userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID);
        //构建参数
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(userId));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        Disposable subscription = dateCheckInActivityModel.getDataAccumulative(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), String.valueOf(userId))
                .subscribe(new Consumer<DateCheckTotalEntity>() {
                    @Override
                    public void accept(DateCheckTotalEntity dateCheckTotalEntity) throws Exception {
                        // Unlike checkIn, showContentView is called once after either branch
                        // rather than inside each.
                        if (dateCheckTotalEntity.isSuccess()) {
                            mView.getAccumulativeSuccess(dateCheckTotalEntity);
                        } else {
                            //请求失败时提示错误信息
                            mView.showDataError(dateCheckTotalEntity.getMessage());
                        }
                        mView.showContentView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As in the other requests, a thrown error is logged but not shown to the
                        // user.
                        Log.e("zqerror", "累计签到总天数异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 获取页面展示的数据
     */
    @Override
    public void getDataSignIn(String year, String month) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("没有网络连接,请检查网络!");
            return;
        }
        int userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID);
        //构建参数
        ParameterUtils.resetParams();
        // Year and month join userId in the signed set. TreeMap orders entries by key, so the
        // order of these putParams calls does not change the map.
        ParameterUtils.putParams("userId", String.valueOf(userId));
        ParameterUtils.putParams("year", String.valueOf(year));
        ParameterUtils.putParams("month", String.valueOf(month));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The same year and month strings go to the model as plain arguments alongside the signed
        // values.
        Disposable subscription = dateCheckInActivityModel.getDataSignIn(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), String.valueOf(userId), year, month)
                .subscribe(new Consumer<DataCheckSignInEntity>() {
                    @Override
                    public void accept(DataCheckSignInEntity dataCheckSignInEntity) throws Exception {
                        if (dataCheckSignInEntity.isSuccess()) {
                            mView.getSignInSuccess(dataCheckSignInEntity);
                        } else {
                            //请求失败时提示错误信息
                            mView.showDataError(dataCheckSignInEntity.getMessage());
                        }
                        mView.showContentView();
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取页面展示的数据(当天是否签到)异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                });
        addSubscription(subscription);
    }

}
