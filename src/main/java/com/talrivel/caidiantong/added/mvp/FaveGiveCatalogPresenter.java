/*
 * Loads the current user's entry for one offline course and sends the result to the view as an
 * empty state, data, or a retry state with an error message. The user id comes from stored
 * preferences, the request comes from FaveGiveCatalogModel, and the subscription is handed to the
 * base presenter.
 */
package com.talrivel.caidiantong.added.mvp;

import android.content.Context;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.disposables.Disposable;

public class FaveGiveCatalogPresenter extends BasePresenter<FaveGiveCatalogContract.View> implements FaveGiveCatalogContract.Presenter {
    private FaveGiveCatalogModel faveGiveCatalogModel;

    public FaveGiveCatalogPresenter(Context context) {
        this.context = context;
        faveGiveCatalogModel = new FaveGiveCatalogModel();
    }

    @Override
    public void queryUserOffline(String courseOfflineId) {
        // The stored id is read as an int and turned into text because the model and the API take
        // strings.
        String userid = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        Disposable subscribe = faveGiveCatalogModel.queryUserOffline(userid, courseOfflineId).subscribe(userBean -> {
            if (userBean.isSuccess()) {
                mView.showContentView();
                // A successful response whose entity is null or empty shows the empty view instead
                // of data; showContentView has already run in both cases.
                if (userBean.getEntity() == null || userBean.getEntity().isEmpty()) {
                    mView.showEmptyView("没有相应的收藏");
                } else {
                    mView.showDataSuccess(userBean);
                }
            } else {
                mView.showRetryView();
                mView.showDataError(userBean.getMessage());
            }
        }, throwable -> {
            mView.showRetryView();
            mView.showDataError("获取数据失败");
        });
        // The Disposable is registered with BasePresenter rather than kept in this class.
        addSubscription(subscribe);
    }
}
