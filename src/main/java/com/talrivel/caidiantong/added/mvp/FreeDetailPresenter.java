/*
 * Fetches free-course detail and passes it to the view. When the response reports failure or the
 * request throws, the view gets an error message instead.
 */
package com.talrivel.caidiantong.added.mvp;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.talrivel.caidiantong.base.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FreeDetailPresenter extends BasePresenter<FreeDetailContract.View> implements FreeDetailContract.Presenter {
    private FreeDetailModel freeDetailModel;

    public FreeDetailPresenter(Context context) {
        this.context = context;
        freeDetailModel = new FreeDetailModel();
    }

    @Override
    public void getHomeFreeDetail() {
        // This presenter only calls showDataSuccess or showDataError; it never switches the view
        // into the content or retry state.
        Disposable subscribe = freeDetailModel.getHomeFreeDetail().subscribe(freeCourseBean -> {
            if (freeCourseBean.isSuccess()) {
                mView.showDataSuccess(freeCourseBean);
            } else {
                mView.showDataError(freeCourseBean.getMessage());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("获取数据失败");
                // The throwable's message is logged, while the view only receives a fixed text.
                Logger.i(throwable.getMessage());
            }
        });
        addSubscription(subscribe);

    }
}
