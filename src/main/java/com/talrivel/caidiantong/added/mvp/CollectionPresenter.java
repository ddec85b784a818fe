/*
 * Loads pages of favourite offline courses and deletes entries for the favourites screen. The page
 * number decides how an empty page is shown. Page 1 with nothing shows an empty view, while a
 * later empty page calls applyResult. Server failures and thrown errors both switch to the retry
 * view and show a message. A thrown error's message is logged first.
 */
package com.talrivel.caidiantong.added.mvp;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

public class CollectionPresenter extends BasePresenter<CollectionContract.View> implements CollectionContract.Presenter {


    private CollectionModel collectionModel;

    public CollectionPresenter(Context mContext) {
        this.context = mContext;
        collectionModel = new CollectionModel();
    }

    @Override
    public void findOfflineCollectionListPage(String currentPage) {
        // Integer.valueOf throws NumberFormatException for a non-numeric page string, and it does
        // so before any request is made.
        int listNumber = Integer.valueOf(currentPage);
        String USER_ID = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        addSubscription(collectionModel.findOfflineCollectionListPage(USER_ID, currentPage).subscribe(
                bean -> {
                    if (bean.isSuccess()) {
                        // The content view is shown on every successful reply, even when the
                        // branch below then replaces it with the empty view.
                        mView.showContentView();
                        // For example, page "1" with a null or empty list shows the empty view,
                        // while page "3" with an empty list calls applyResult.
                        if (listNumber == 1) {
                            if (bean.getEntity() != null && bean.getEntity().getList() != null && !bean.getEntity().getList().isEmpty()) {
                                mView.showDataSuccess(bean);
                            } else {
                                mView.showEmptyView("没有相应的收藏");
                            }
                        } else {
                            if (bean.getEntity() != null && bean.getEntity().getList() != null && !bean.getEntity().getList().isEmpty()) {
                                mView.showDataSuccess(bean);
                            } else {
                                mView.applyResult();
                            }
                        }
                    } else {
                        // A false success flag shows the retry view before the server's message.
                        mView.showRetryView();
                        mView.showDataError(bean.getMessage());
                    }
                }, e -> {
                    Logger.e(e.getMessage());
                    mView.showRetryView();
                    mView.showDataError("获取数据失败");
                }));
    }

    @Override
    public void deleteCollection(String courseOfflineIds, final int position) {
        String USER_ID = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        addSubscription(collectionModel.deleteCollection(USER_ID,courseOfflineIds).subscribe(
                bean -> {
                    if (bean.isSuccess()) {
                        mView.showDeleteResult(position);
                    } else {
                        mView.showDataError(bean.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("删除失败");
                    }
                }));
    }
}
