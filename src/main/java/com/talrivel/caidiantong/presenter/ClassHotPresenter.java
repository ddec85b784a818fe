/*
 * Loads two paged topic lists from the model, the list from getHotClassList and the user's own
 * topics for a given which value. Each follows the same steps: check connectivity, reset and fill
 * the ParameterUtils parameters with the stored user id, sign the sorted map, and subscribe with
 * the map's timestamp. The response is then mapped to a view state. A stored user id of -1 is
 * treated as no logged-in user when choosing the empty message. isMore holds paging state between
 * responses.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.ClassHotContract;
import com.talrivel.caidiantong.entity.ClassTopicListEntity;
import com.talrivel.caidiantong.model.ClassHotModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ClassHotPresenter extends BasePresenter<ClassHotContract.View> implements ClassHotContract.Presenter {

    /**
     * Set by getHotClassList by comparing the total pages with the requested page; getMyTopic only
     * ever clears it, when a later page returns no entity.
     */
    public boolean isMore;
    /**
     * Used for the connectivity check and for reading stored preferences.
     */
    private Context mContext;


    private ClassHotModel model;

    public ClassHotPresenter(Context context) {
        this.mContext = context;
        model = new ClassHotModel();
    }

    @Override
    public void getHotClassList(String currentPage) {
        if (NetWorkUtils.isNetworkConnected(mContext)) {

            String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
            ParameterUtils.resetParams();

            ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
            ParameterUtils.putParams("userId", userId);

            TreeMap<String, String> map = ParameterUtils.getParamsMap();
            String sign = ParameterUtils.getSign(map);
            addSubscription(
                    model.getHotClassList(
                            Address.AUTHORIZATION_CODE,
                            sign,
                            map.get(Constant.TIME_STAMP),
                            currentPage,
                            userId
                    )
                            .subscribe(new Consumer<ClassTopicListEntity>() {
                                @Override
                                public void accept(ClassTopicListEntity entity) throws Exception {
                                    // The paging flag and every view branch below depend on a
                                    // non-null entity; a response without one goes straight to
                                    // onDataEmpty.
                                    if (entity.getEntity() != null) {
                                        if (entity.getEntity().getPages() > Integer.valueOf(currentPage)) {
                                            isMore = true;
                                        } else {
                                            isMore = false;
                                        }
                                        // Only a successful response with a non-empty list shows
                                        // data; the content view is shown after the data is handed
                                        // over.
                                        if (entity.isSuccess() && entity.getEntity() != null && entity.getEntity().getList().size() != 0) {
                                            mView.showDataSuccess(entity);
                                            mView.showContentView();
                                        } else if (entity.isSuccess() && entity.getEntity() == null && Integer.valueOf(currentPage) != 1) {
                                            mView.applyResult();
                                        } else if (entity.isSuccess() && (entity.getEntity() == null
                                                || entity.getEntity().getList().size() == 0) && Integer.valueOf(currentPage) == 1) {
                                            // The stored user id chooses the empty message: -1
                                            // gives the prompt to log in, and any other id gives
                                            // the no-activity message.
                                            if (PreferencesUtils.getInt(mContext, Constant.USERIDKEY) != -1)
                                                mView.showEmptyView("您所在的班级还没有任何动态呢");
                                            else
                                                mView.showEmptyView("请您登陆后查看班级动态");
                                        } else {
                                            // Reached for failure responses, and for a successful
                                            // empty list on a page after the first.
                                            mView.showDataError(entity.getMessage());
                                            mView.showContentView();
                                        }
                                    } else {

                                        // The whole response is handed to the view when the server
                                        // sent no entity.
                                        mView.showContentView();
                                        mView.onDataEmpty(entity);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // A thrown error shows the retry view so the list can be
                                    // requested again.
                                    mView.showRetryView();
                                    mView.applyResult();
                                    Log.e("zqerror", "获取我的话题异常" + throwable.getMessage());
                                }
                            })
            );
        } else {
            // Without a connection no request is made; the network error view is shown and loading
            // ends.
            mView.showNetErrorView();
            mView.applyResult();
        }

    }

    /**
     * which is signed as a string and sent as a string, while currentPage is signed as a string
     * but passed to the model as an int.
     */
    @Override
    public void getMyTopic(final int which, final int currentPage) {
        if (NetWorkUtils.isNetworkConnected(mContext)) {
            String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
            ParameterUtils.resetParams();

            ParameterUtils.putParams("userId", userId);
            ParameterUtils.putParams("which", String.valueOf(which));
            ParameterUtils.putParams("currentPage", String.valueOf(currentPage));

            TreeMap<String, String> map = ParameterUtils.getParamsMap();
            String sign = ParameterUtils.getSign(map);
            addSubscription(
                    model.getMyTopic(
                            Address.AUTHORIZATION_CODE,
                            sign,
                            map.get(Constant.TIME_STAMP),
                            userId,
                            String.valueOf(which),
                            currentPage
                    )
                            .subscribe(new Consumer<ClassTopicListEntity>() {
                                @Override
                                public void accept(ClassTopicListEntity entity) throws Exception {
                                    // Only a successful response with a non-empty list shows data;
                                    // paging state is not updated here.
                                    if (entity.isSuccess() && entity.getEntity() != null && entity.getEntity().getList().size() != 0) {
                                        mView.showDataSuccess(entity);
                                        mView.showContentView();
                                        mView.applyResult();
                                    } else if (entity.isSuccess() && entity.getEntity() == null && currentPage != 1) {
                                        mView.applyResult();
                                        isMore = false;
                                    } else if (entity.isSuccess() && (entity.getEntity() == null
                                            || entity.getEntity().getList().size() == 0) && currentPage == 1) {
                                        mView.showContentView();
                                        mView.showEmptyView("暂无参与的话题");
                                        mView.applyResult();
                                    } else {
                                        // Failure responses, and a successful empty list on a
                                        // later page, show the retry view with the server message.
                                        mView.showRetryView();
                                        mView.showDataError(entity.getMessage());
                                        mView.applyResult();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    mView.showRetryView();
                                    mView.applyResult();
                                    Log.e("zqerror", "获取我的话题异常" + throwable.getMessage());
                                }
                            })
            );
        } else {
            mView.showNetErrorView();
            mView.applyResult();
        }
    }
}
