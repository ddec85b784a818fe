/*
 * Loads income data for the signed-in user: an agent income summary, a paged list of income
 * entries, and a settlement calculation for a chosen source. Each call refreshes userId from
 * preferences, rebuilds the static ParameterUtils map, signs it, and passes the model's observable
 * to addSubscription. The summary and settlement calls first test the connection, while the list
 * call goes straight to building parameters. Failures of the summary and list calls end in
 * showRetryView; settlement failures end in showContentView.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.TotalIncomeContract;
import com.talrivel.caidiantong.entity.SettlementIncomeEntity;
import com.talrivel.caidiantong.model.TotalIncomeModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * 收益中心业务类
 */
public class TotalIncomePresenter extends BasePresenter<TotalIncomeContract.View> implements TotalIncomeContract.Presenter {

    private TotalIncomeModel totalIncomeModel;
    private Context mContext;
    /**
     * Rewritten from preferences on every call. The list request also sets it, but signs and sends
     * agentUserId instead.
     */
    private String userId;

    public TotalIncomePresenter(Context context) {
        mContext = context;
        totalIncomeModel = new TotalIncomeModel();
    }

    @Override
    public void queryAgentIncome() {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            // When offline, the summary shows the network error view and returns before
            // showLoadingView, so no loading state is started.
            mView.showNetErrorView();
            return;
        }
        // The loading view appears only once the request is about to be built; success then calls
        // showDataSuccess, and any failure calls showRetryView.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> keyMap = ParameterUtils.getParamsMap();
        addSubscription(totalIncomeModel.queryAgentIncome(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(keyMap),
                keyMap.get(Constant.TIME_STAMP), userId)
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.showDataSuccess(bean);
                    } else {
                        mView.showDataError(bean.getMessage());
                        mView.showRetryView();
                    }
                }, e -> {
                    mView.showDataError("\u6536\u76ca\u4e2d\u5fc3:\u5f02\u5e38:" + e.getMessage());
                    mView.showRetryView();
                }));
    }

    @Override
    public void queryIncomeInfoList(int agentUserId, int currentPage) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        // agentUserId and currentPage are signed as decimal strings and passed to the model as the
        // same strings.
        ParameterUtils.putParams("agentUserId", String.valueOf(agentUserId));
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap<String, String> keyMap = ParameterUtils.getParamsMap();
        addSubscription(totalIncomeModel.queryIncomeInfoList(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(keyMap),
                keyMap.get(Constant.TIME_STAMP), String.valueOf(agentUserId), String.valueOf(currentPage))
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // Page 1 chooses between the empty view and the content. On a later page,
                        // an empty list only calls applyResult, so nothing new is shown and the
                        // load ends. For example, page 3 returning no rows calls applyResult
                        // alone.
                        if (currentPage == 1) {
                            // A null list and an empty list are treated alike.
                            if (bean.getEntity().getList() == null || bean.getEntity().getList().isEmpty()) {
                                mView.showEmptyView("\u6682\u65f6\u6ca1\u6709\u6709\u6548\u7684\u6536\u76ca\u660e\u7ec6");
                            } else {
                                mView.showContentView();
                                mView.showIncomeList(bean);
                            }
                        } else {
                            if (bean.getEntity().getList() == null || bean.getEntity().getList().isEmpty()) {
                                mView.applyResult();
                            } else {
                                mView.showContentView();
                                mView.showIncomeList(bean);
                            }
                        }
                    } else {
                        // A failed reply on any page shows the message together with the retry
                        // view.
                        mView.showDataError(bean.getMessage());
                        mView.showRetryView();
                    }
                }, e -> {
                    mView.showDataError("\u6536\u76ca\u4e2d\u5fc3:\u5f02\u5e38:" + e.getMessage());
                    mView.showRetryView();
                }));
    }

    @Override
    public void settlementIncomeInfo(int settlementFrom) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // settlementFrom is signed as its decimal string built by concatenation but passed to the
        // model as an int.
        ParameterUtils.putParams("settlementFrom", "" + settlementFrom);
        TreeMap<String, String> keyMap = ParameterUtils.getParamsMap();
        addSubscription(totalIncomeModel.settlementIncomeInfo(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(keyMap),
                keyMap.get(Constant.TIME_STAMP), userId, settlementFrom)
                .subscribe(new Consumer<SettlementIncomeEntity>() {
                    @Override
                    public void accept(SettlementIncomeEntity settlementIncomeEntity) throws Exception {
                        if (settlementIncomeEntity.isSuccess()) {
                            mView.showSettlementDataSuccess(settlementIncomeEntity);
                        } else {
                            // A failed settlement reply shows only the message; unlike the summary
                            // and list calls, no retry view follows.
                            mView.showDataError(settlementIncomeEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure path shows the prefixed message, logs it under the zqerror
                        // tag and calls showContentView.
                        mView.showDataError("\u7ed3\u7b97\u8d26\u6237,\u8ba1\u7b97\u4ef7\u683c\u5f02\u5e38::" + throwable.getMessage());
                        Log.e("zqerror", "\u7ed3\u7b97\u8d26\u6237,\u8ba1\u7b97\u4ef7\u683c\u5f02\u5e38::" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }

}
