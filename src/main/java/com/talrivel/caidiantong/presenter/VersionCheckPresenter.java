/*
 * Asks the server for version information and passes a successful reply to the view. checkVersion
 * tests the connection and builds a parameter map with no request fields of its own. It then signs
 * that map and subscribes through addSubscription.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.VersionCheckContract;
import com.talrivel.caidiantong.entity.VersionCheckEntity;
import com.talrivel.caidiantong.model.VersionCheckModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * 公用业务类
 */
public class VersionCheckPresenter extends BasePresenter<VersionCheckContract.View> implements VersionCheckContract.Presenter {

    private Context mContext;
    private VersionCheckModel versionCheckModel;

    public VersionCheckPresenter(Context context) {
        mContext = context;
        versionCheckModel = new VersionCheckModel();
    }

    @Override
    public void checkVersion() {
        // When offline, a fixed message is shown and no request is made.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("\u7f51\u7edc\u5df2\u65ad\u5f00,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5!");
            return;
        }
        ParameterUtils.resetParams();
        // This request puts no fields of its own, so the model receives only the authorization
        // code, the signature and the timestamp from keyMaps.
        ParameterUtils.noParams();
        TreeMap<String, String> keyMaps = ParameterUtils.getParamsMap();
        addSubscription(versionCheckModel.checkVersion(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(keyMaps),
                keyMaps.get(Constant.TIME_STAMP))
                .subscribe(new Consumer<VersionCheckEntity>() {
                    @Override
                    public void accept(VersionCheckEntity versionCheckEntity) throws Exception {
                        // A failed reply passes its server message to showDataError.
                        if (versionCheckEntity.isSuccess()) {
                            mView.showDataSuccess(versionCheckEntity);
                        } else {
                            mView.showDataError(versionCheckEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A transport failure only logs and calls showContentView, so no error
                        // message reaches the view on this path.
                        Log.e("zqerror", "\u68c0\u67e5\u7248\u672c\u66f4\u65b0\u5f02\u5e38:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }
}
