/*
 * Queries a promoter's settlement-account state for a user id supplied by the caller and reports
 * the result to the view. Connectivity is checked first; when offline, the network-error view is
 * shown and the method returns. The request is signed from a freshly reset ParameterUtils map, and
 * that map's timestamp is sent with the sign. The subscription is registered with addSubscription.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.PreSettlementAccountContract;
import com.talrivel.caidiantong.entity.CheckAgentAccountEntity;
import com.talrivel.caidiantong.model.PreSettlementAccountModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class PreSettlementAccountPresenter extends BasePresenter<PreSettlementAccountContract.View>
        implements PreSettlementAccountContract.Presenter {

    private Context mContext;
    private PreSettlementAccountModel preSettlementAccountModel;

    public PreSettlementAccountPresenter(Context mContext) {
        this.mContext = mContext;
        preSettlementAccountModel = new PreSettlementAccountModel();
    }
    @Override
    public void queryAgentUserAccount(String userId) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> parameterMap = ParameterUtils.getParamsMap();
        addSubscription(preSettlementAccountModel.queryAgentUserAccount(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(parameterMap), parameterMap.get(Constant.TIME_STAMP), userId)
                .subscribe(new Consumer<CheckAgentAccountEntity>() {
                    @Override
                    public void accept(CheckAgentAccountEntity entity) throws Exception {
                        // Success hands the whole CheckAgentAccountEntity to the view, and a
                        // failed reply shows the server message. Only the error consumer restores
                        // the content view.
                        if (entity.isSuccess()) {
                            mView.showDataSuccess(entity);
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("推广员查询结算状态异常,请稍后重试");
                        Log.e("zqerror", "推广员查询结算状态异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));

    }



}
