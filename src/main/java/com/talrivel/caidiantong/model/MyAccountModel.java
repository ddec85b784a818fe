/*
 * Loads an account view by sending two signed requests, the account summary and one page of
 * account history, and zips their replies into one MyAccountDataEntity. Signing goes through
 * static ParameterUtils calls. For each request the parameters are reset and filled, then turned
 * into a map, and the sign and timestamp are read from that map before the next set is built. The
 * combined Observable subscribes on the I/O scheduler and emits on the Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.entity.MyAccountDataEntity;
import com.talrivel.caidiantong.entity.MyAccountEntity;
import com.talrivel.caidiantong.entity.MyAccountListEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class MyAccountModel {
    /**
     * currentPage must parse as an int, or the zip function throws and the returned Observable
     * ends with that error.
     */
    public Observable<MyAccountDataEntity> requestMyAccountData(String userId, String currentPage) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        // The sign and timestamp for the first request are taken from this map before the next
        // reset, so the second parameter set cannot leak into them.
        Observable<MyAccountEntity> account = RetrofitUtil.getDemoApi().myAccount(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        params = ParameterUtils.getParamsMap();
        // This signature covers userId and currentPage, the same two values that are sent as
        // arguments.
        Observable<MyAccountListEntity> list = RetrofitUtil.getDemoApi().queryUserAccountHistories(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId, currentPage);
        // zip emits only after both sources have emitted, and an error from either one ends the
        // combined stream; for example, currentPage "3" yields a data object that carries page 3
        // alongside both replies.
        return Observable.zip(account, list, (a, l) -> {
            MyAccountDataEntity data = new MyAccountDataEntity();
            data.setMyAccountEntity(a);
            data.setMyAccountListEntity(l);
            data.setCurrentPage(Integer.parseInt(currentPage));
            return data;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
