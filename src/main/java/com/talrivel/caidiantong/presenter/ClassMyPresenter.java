/*
 * Loads the user's class list page by page. It checks connectivity, signs userId and currentPage,
 * and subscribes through the model; each response then sets isLoadMore and picks a view state. A
 * stored user id of -1 selects a generic name for the empty message. When loading throws,
 * connectivity is checked again to choose between a no-network message and a data-error message.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.ClassMyContract;
import com.talrivel.caidiantong.entity.ClassAllEntity;
import com.talrivel.caidiantong.model.ClassMyModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ClassMyPresenter extends BasePresenter<ClassMyContract.View> implements ClassMyContract.Presenter {


    /**
     * True only when the response reported more pages than the requested page, e.g. pages 4 and
     * page 2 gives true, and pages 2 and page 2 gives false; left unchanged when the entity is
     * null.
     */
    public boolean isLoadMore;
    /**
     * Used for connectivity checks, both before the request and again inside the error handler.
     */
    private Context mContext;

    private ClassMyModel model;

    public ClassMyPresenter(Context context) {
        this.mContext = context;
        model = new ClassMyModel();
    }


    @Override
    public void getMyClassList(int page) {
        if (NetWorkUtils.isNetworkConnected(mContext)) {
            String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
            ParameterUtils.resetParams();
            ParameterUtils.putParams("userId", userId);
            ParameterUtils.putParams("currentPage", String.valueOf(page));

            TreeMap<String, String> map = ParameterUtils.getParamsMap();
            String sign = ParameterUtils.getSign(map);
            addSubscription(
                    model.getMyClassList(
                            Address.AUTHORIZATION_CODE,
                            sign,
                            map.get(Constant.TIME_STAMP),
                            userId,
                            page
                    ).subscribe(new Consumer<ClassAllEntity>() {
                        @Override
                        public void accept(ClassAllEntity entity) throws Exception {

                            // All paging and list branches below need a non-null entity; without
                            // one, the raw response goes to onDataNoEmpty.
                            if (entity.getEntity() != null) {
                                //获取是否需要加载更多
                                if (entity.getEntity().getPages() > page) {
                                    isLoadMore = true;
                                } else {
                                    isLoadMore = false;
                                }
                                //返回列表且有数据
                                if (entity.isSuccess() && entity.getEntity().getList() != null && entity.getEntity().getList().size() != 0) {
                                    mView.showDataSuccess(entity);
                                    mView.showContentView();
                                    //请求成功但无数据,是增量获取
                                } else if (entity.isSuccess() && entity.getEntity() == null && page != 1) {
                                    mView.applyResult();
                                    //判断请求是全量获取且无数据
                                } else if (entity.isSuccess() && (entity.getEntity().getList() == null
                                        || entity.getEntity().getList().size() == 0) && page == 1) {
                                    mView.showContentView();
                                    // The empty message is personalised with the stored user name
                                    // when a user id is stored; otherwise it uses the generic word
                                    // for user.
                                    if (PreferencesUtils.getInt(mContext, Constant.USERIDKEY) != -1)
                                        mView.onDataEmpty(PreferencesUtils.getString(mContext, Constant.USER_NAME_KEY));
                                    else
                                        mView.onDataEmpty("用户");
                                } else {
                                    // Reached for failure responses, and for a successful empty
                                    // list on a page after the first; only the message is shown,
                                    // and the content view is not switched.
                                    mView.showDataError(entity.getMessage());
                                }
                            } else {
                                // The content view is shown before the raw response is handed
                                // over, so the view handles a missing entity on top of visible
                                // content.
                                mView.showContentView();
                                mView.onDataNoEmpty(entity);
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Connectivity is checked again because the request may fail after the
                            // connection drops; only errors with the network still up are logged.
                            if (!NetWorkUtils.isNetworkConnected(mContext))
                                mView.showDataError("当前无网络!请检查连接!");
                            else {
                                mView.showDataError("网络数据异常!请稍后重试");
                                Log.e("zqerror", "获取我的班级异常:" + throwable.getMessage());
                            }
                        }
                    })
            );
        }else{
            // Without a connection no request is made; the network error view is shown and loading
            // ends.
            mView.showNetErrorView();
            mView.applyResult();
        }
    }
}
