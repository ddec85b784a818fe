/*
 * Fetches settlement account figures for the signed-in user and passes each reply to the view.
 * Both methods check connectivity first and send nothing when it is missing. Otherwise they reset
 * the shared ParameterUtils fields, sign them, and send the signature with the map's timestamp
 * through SettlementAccountModel, registering the stream with addSubscription. A successful reply
 * goes to a success method on mView, a failed reply to showDataError, and a thrown error to
 * showDataError followed by showContentView.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.SettlementAccountContract;
import com.talrivel.caidiantong.entity.SettlementIncomeEntity;
import com.talrivel.caidiantong.model.SettlementAccountModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class SettlementAccountPresenter extends BasePresenter<SettlementAccountContract.View> implements SettlementAccountContract.Presenter {
    private Context mContext;
    private SettlementAccountModel settlementAccountModel;
    //缓存
    private String userId;

    /**
     * Keeps the context for preference and connectivity checks; the model is created once per
     * presenter.
     */
    public SettlementAccountPresenter(Context context) {
        this.mContext = context;

        settlementAccountModel = new SettlementAccountModel();
    }


    /**
     * Asks for the available income of one settlement. The signed parameter set holds userId only,
     * while settlementId is passed to the model as a separate argument.
     */
    @Override
    public void countAvailableIncome(String settlementId) {
        // The stored int id is turned into a string, since every signed parameter is a string.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
        } else {
            ParameterUtils.resetParams();
            ParameterUtils.putParams("userId", userId);
            TreeMap<String, String> map = ParameterUtils.getParamsMap();
            addSubscription(settlementAccountModel.countAvailableIncome(Address.AUTHORIZATION_CODE,
                            ParameterUtils.getSign(map),
                            map.get(Constant.TIME_STAMP),
                            settlementId)
                            .subscribe(baseBean -> {
                                        // The whole reply bean goes to showDataSuccess, so the
                                        // view reads the figures from it.
                                        if (baseBean.isSuccess()) {
                                            mView.showDataSuccess(baseBean);
                                        } else {
                                            mView.showDataError(baseBean.getMessage());
                                        }
                                    },
                                    throwable -> {
                                        // The error text is shown to the user and logged, then the
                                        // view is switched back to its content state.
                                        mView.showDataError("结算账户,计算价格异常::" + throwable.getMessage());
                                        Log.e("zqerror", "结算账户,计算价格异常::" + throwable.getMessage());
                                        mView.showContentView();
                                    }));
        }
    }

    /**
     * Loads one page of income records. The page number is signed under the key settlementFrom and
     * also passed to the model as an int.
     */
    @Override
    public void settlementIncomeInfo(final int page) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
        } else {
            ParameterUtils.resetParams();
            ParameterUtils.putParams("userId", userId);
            ParameterUtils.putParams("settlementFrom", String.valueOf(page));
            TreeMap<String, String> map = ParameterUtils.getParamsMap();
            addSubscription(settlementAccountModel.settlementIncomeInfo(Address.AUTHORIZATION_CODE
                            ,ParameterUtils.getSign(map)
                            ,map.get(Constant.TIME_STAMP)
                            ,userId
                            ,page)
                    .subscribe(new Consumer<SettlementIncomeEntity>() {
                        @Override
                        public void accept(SettlementIncomeEntity entity) throws Exception {
                            if(entity.isSuccess()){
                                mView.showSettlementDataSuccess(entity);
                            }else{
                                mView.showDataError(entity.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.showDataError("结算账户,计算价格异常::" + throwable.getMessage());
                            Log.e("zqerror", "结算账户,计算价格异常::" + throwable.getMessage());
                            mView.showContentView();
                        }
                    }));
        }
    }
}
