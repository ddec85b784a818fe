/*
 * Adds a user to a class and pages through all classes filtered by className. Both go through
 * RetrofitUtil.getDemoApi(), subscribe on the io scheduler and deliver on the main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.AddClassEntity;
import com.talrivel.caidiantong.entity.ClassAllEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassAllListModel {
    public Observable<AddClassEntity> addClass(String privateKey, String sign, String timestamps, String userId, String classId) {
        return RetrofitUtil.getDemoApi().addClass(privateKey, sign, timestamps, userId, classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * currentPage is an int passed straight to the API's getAllClassList; note that this wrapper
     * is named getClassAllList.
     */
    public Observable<ClassAllEntity> getClassAllList(String privateKey, String sign, String timestamps, String className, int currentPage) {
        return RetrofitUtil.getDemoApi().getAllClassList(privateKey, sign, timestamps, className, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
