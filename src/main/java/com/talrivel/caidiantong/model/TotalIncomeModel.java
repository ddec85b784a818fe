/*
 * Reads an agent's income figures through the shared API client: the income summary, a page of
 * income records and a settlement request. Every Observable runs on the IO scheduler and delivers
 * on the Android main thread, with the privateKey, sign and timestamps values first.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.AgentUserListBean;
import com.talrivel.caidiantong.entity.BaseBean;
import com.talrivel.caidiantong.entity.InComeListBean;
import com.talrivel.caidiantong.entity.SettlementIncomeEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TotalIncomeModel {
    /**
     * The summary arrives as a single AgentUserListBean.AgentUserBean inside BaseBean, not as a
     * list.
     */
    public Observable<BaseBean<AgentUserListBean.AgentUserBean>> queryAgentIncome(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().queryAgentIncome(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<InComeListBean>> queryIncomeInfoList(String privateKey, String sign, String timestamps, String agentUserId, String currentPage) {
        return RetrofitUtil.getDemoApi().queryIncomeInfoList(privateKey, sign, timestamps, agentUserId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * settlementFrom is sent as an int alongside the user id; the result is a
     * SettlementIncomeEntity.
     */
    public Observable<SettlementIncomeEntity> settlementIncomeInfo(String privateKey, String sign, String timestamps, String userId, int settlementFrom) {
        return RetrofitUtil.getDemoApi().settlementIncomeInfo(privateKey, sign, timestamps, userId, settlementFrom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
