/*
 * Loads pages of the class list, optionally filtered by a class-name keyword, and sends requests
 * to join a class, passing each reply to ClassAllListContract.View. Both methods stop early with
 * an error message when offline. Otherwise each one clears and refills the shared static
 * ParameterUtils map, signs it, and then subscribes to the model's request. The list callback
 * keeps the public isLoadMore flag in step with the latest reply's page count, so the caller can
 * decide whether to ask for another page.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.ClassAllListContract;
import com.talrivel.caidiantong.entity.AddClassEntity;
import com.talrivel.caidiantong.entity.ClassAllEntity;
import com.talrivel.caidiantong.model.ClassAllListModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ClassAllListPresenter extends BasePresenter<ClassAllListContract.View> implements ClassAllListContract.Presenter {

    private Context mContext;

    private ClassAllListModel model;

    /**
     * Set on every list reply: it is true only when the entity's page count is greater than the
     * page just requested. For example, 3 pages after page 2 gives true, and after page 3 gives
     * false. A reply with no entity sets it to false.
     */
    public boolean isLoadMore;

    public ClassAllListPresenter(Context mContext) {
        this.mContext = mContext;
        this.model = new ClassAllListModel();
    }

    @Override
    public void getClassAllList(String keyword, int currentPage) {
        // The offline check runs before any parameters are built, so no request or subscription is
        // made.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("没有网络连接!请检查网络");
            mView.showContentView();
            return;
        }
        String isLogin = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        // The name filter is signed only when it is non-empty, so a null or blank keyword leaves
        // just the page number in the signed map.
        if (!TextUtils.isEmpty(keyword))
            ParameterUtils.putParams("className", keyword);
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap<String, String> treeMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(treeMap);
        String timeStamp = treeMap.get(Constant.TIME_STAMP);
        addSubscription(model.getClassAllList(Address.AUTHORIZATION_CODE, sign, timeStamp, keyword, currentPage).subscribe(new Consumer<ClassAllEntity>() {
            @Override
            public void accept(ClassAllEntity classEntity) throws Exception {
                if (classEntity.getEntity() != null && classEntity.getEntity().getPages() > currentPage) {
                    isLoadMore = true;
                } else {
                    isLoadMore = false;
                }
                // Outcomes are checked in order. If rows are present, they are shown. A success
                // with no entity after page 1 calls applyResult. A success with no rows on page 1
                // shows the empty view. Anything else shows the retry view with the server's
                // message, and that includes a success whose entity has an empty list on a later
                // page.
                if (classEntity.isSuccess() && classEntity.getEntity() != null && classEntity.getEntity().getList() != null && classEntity.getEntity().getList().size() != 0) {
                    mView.showDataSuccess(classEntity);
                    mView.showContentView();
                } else if (classEntity.isSuccess() && classEntity.getEntity() == null && currentPage != 1) {
                    mView.applyResult();
                } else if (classEntity.isSuccess() && (classEntity.getEntity() == null || classEntity.getEntity().getList() == null || classEntity.getEntity().getList().size() == 0) && currentPage == 1) {
                    mView.showEmptyView("还没有任何班级呢");
                } else {
                    mView.showRetryView();
                    mView.showDataError(classEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The network is checked again on failure. If offline, only the message is shown,
                // and the view state is left unchanged. If online, the error is logged and a
                // generic message is shown with the content view.
                if (!NetWorkUtils.isNetworkConnected(mContext)) {
                    mView.showDataError("没有网络连接!请检查网络");
                    return;
                } else {
                    Log.e("zqerror", "获取全部班级列表异常:" + throwable.getMessage());
                }
                mView.showDataError("网络数据异常");
                mView.showContentView();
            }
        }));
    }

    @Override
    public void addClass(String classId) {
        // A join attempt while offline shows a message and sends nothing.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("当前无网络,请重试");
            return;
        }
        // The stored user id is sent exactly as read, with no substitution for -1.
        String isLogin = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", isLogin);
        ParameterUtils.putParams("classId", classId);
        TreeMap<String, String> treeMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(treeMap);
        String timeStamp = treeMap.get(Constant.TIME_STAMP);
        addSubscription(model.addClass(Address.AUTHORIZATION_CODE, sign, timeStamp, isLogin, classId).subscribe(new Consumer<AddClassEntity>() {
            @Override
            public void accept(AddClassEntity addClassEntity) throws Exception {
                if (addClassEntity.isSuccess()) {
                    // On success the whole entity goes to onAddClassSuccess; on a server refusal
                    // only its message is shown.
                    mView.onAddClassSuccess(addClassEntity);
                } else {
                    mView.showDataError(addClassEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed join restores the content view and logs the error, but no message is
                // shown to the user.
                mView.showContentView();
                Log.e("zqerror", "加入班级异常:" + throwable.getMessage());
            }
        }));
    }
}
