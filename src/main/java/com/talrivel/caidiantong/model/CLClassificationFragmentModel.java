/*
 * Exposes the API's getVocationDataText request as an Observable of VocationNewEntity that
 * subscribes on the io scheduler and emits on the Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.VocationNewEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CLClassificationFragmentModel {
    public Observable<VocationNewEntity> getVocationData(String privateKey, String sign, String timestamps) {
        return RetrofitUtil.getDemoApi().getVocationDataText(privateKey, sign, timestamps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
