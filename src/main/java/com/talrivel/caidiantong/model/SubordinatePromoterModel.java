/*
 * Fetches one page of child agent users for agentId from the shared API client, running the
 * request on the IO scheduler and delivering the BaseBean-wrapped AgentUserListBean on the Android
 * main thread; currentPage travels as a string.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.AgentUserListBean;
import com.talrivel.caidiantong.entity.BaseBean;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubordinatePromoterModel {
    public Observable<BaseBean<AgentUserListBean>> queryChildAgentUserList(String privateKey, String sign, String timestamps, String agentId, String currentPage) {
        return RetrofitUtil.getDemoApi().queryChildAgentUserList(privateKey, sign, timestamps, agentId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
