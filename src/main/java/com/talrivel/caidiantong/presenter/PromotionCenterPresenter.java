/*
 * Loads promotion data for the user id kept in preferences and turns each server reply into a view
 * state. getPromotionCenterData fetches a combined entity whose public and extension parts each
 * carry a success flag. It chooses between content, appended page, empty and error views from
 * those flags, the list size and the page number the server reports. getPopularizeMainData and
 * extension build signed requests: they clear the shared ParameterUtils store, put their fields,
 * then read the sorted map once for both the sign and the timestamp. Every subscription is
 * registered through addSubscription from BasePresenter, and every result is pushed to mView.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.PromotionCenterContract;
import com.talrivel.caidiantong.entity.ExtensionEntity;
import com.talrivel.caidiantong.entity.PromotionDataEntity;
import com.talrivel.caidiantong.model.PromotionCenterModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.TreeMap;

public class PromotionCenterPresenter extends BasePresenter<PromotionCenterContract.View> implements
        PromotionCenterContract.Presenter {
    /**
     * Created once in the constructor; every request method in this presenter goes through it.
     */
    private PromotionCenterModel promotionCenterModel;
    /**
     * Used to read the stored user id from preferences and to check connectivity before a request.
     */
    private Context mContext;
    /**
     * Overwritten from preferences on each getPromotionCenterData call; the other request methods
     * use local variables instead.
     */
    private String userId;
    private boolean isLoadMore;

    public PromotionCenterPresenter(Context context) {
        mContext = context;
        promotionCenterModel = new PromotionCenterModel();
    }

    @Override
    public void getPromotionCenterData(String currentPage) {
        // The int stored under USERIDKEY is sent as text, and it is reread on every call rather
        // than kept from an earlier call.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        // With no connection the network-error view is shown and no request is made, so neither
        // callback below runs.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        addSubscription(promotionCenterModel.getPromotionData(userId, currentPage).subscribe(new Consumer<PromotionDataEntity>() {
            @Override
            public void accept(PromotionDataEntity entity) throws Exception {
                boolean isDataSuccess = isDataSuccess(entity);
                int currentPageFormServer = entity.getCurrentPage();
                // The list stays null and the count stays 0 when the extension part has no inner
                // entity or no list, which sends such a reply into the branches below instead of
                // throwing.
                List<ExtensionEntity.Entity.EntityBean> list = null;
                int dataListCount = 0;
                if (entity.getExtensionEntity().getEntity() != null) {
                    list = entity.getExtensionEntity().getEntity().getList();
                    if (list != null) {
                        dataListCount = list.size();
                    }
                }
                // Branch order matters because a non-empty list wins first; e.g. both flags true,
                // 10 items, page 1 shows content and passes the data.
                if (isDataSuccess && dataListCount != 0) {
                    //数据成功，展示内容页,展示数据
                    mView.showContentView();
                    mView.showDataSuccess(entity);
                } else if (isDataSuccess && currentPageFormServer != 1) {//只是一个加载更多，展示追加数据，刷新适配器
                    mView.showDataSuccess(entity);
                    mView.applyResult();
                } else if (isDataSuccess) { //数据成功，但数据内容为空
                    mView.showDataSuccess(entity);
                    mView.showEmptyView("\u6ca1\u6709\u76f8\u5e94\u7684\u63a8\u5e7f\u8bfe\u7a0b,\u8bf7\u7a0d\u540e\u518d\u6765");
                } else if (!entity.getPublicEntity().isSuccess()) {//公共数据获取失败，展示错误信息
                    mView.showDataSuccess(entity);
                    mView.showDataError(entity.getPublicEntity().getMessage());
                } else if (!entity.getExtensionEntity().isSuccess()) { //推广数据获取失败
                    mView.showDataError(entity.getExtensionEntity().getMessage());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On a transport or parsing error the content view is restored before a fixed
                // error message is shown, and the cause is logged.
                mView.showContentView();
                mView.showDataError("\u83b7\u53d6\u63a8\u5e7f\u4e2d\u5fc3\u6570\u636e\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                Log.e("zqerror", "获取推广中心数据异常:" + throwable.getMessage());
            }
        }));
    }


    @Override
    public void getPopularizeMainData(String userId) {
        // The id that is signed and sent comes from preferences, not from the userId argument.
        String storedUserId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        // ParameterUtils keeps one shared parameter set, so it is cleared before fields are added;
        // otherwise values from an earlier request would enter the sign.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", storedUserId);
        // The same map feeds getSign and the timestamp lookup, so the sign and the timestamp sent
        // come from one parameter set.
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(promotionCenterModel.getPopularizeMainData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), storedUserId)
                .subscribe(popularizeMainEntity -> {
                    // A false success flag shows the server's message; a thrown error shows a
                    // fixed message and logs the cause.
                    if (popularizeMainEntity.isSuccess()) {
                        mView.setPopularizeMainData(popularizeMainEntity);
                    } else {
                        mView.showDataError(popularizeMainEntity.getMessage());
                    }
                }, throwable -> {
                    mView.showDataError("\u83b7\u53d6\u63a8\u5e7f\u4e2d\u5fc3\u6570\u636e\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    Log.e("zqerror", "获取推广中心数据异常:" + throwable.getMessage());
                }));
    }

    @Override
    public void extension(String userId,String currentPage) {
        // As above, the stored id replaces the userId argument in both the signed set and the
        // request.
        String userId1 = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage", currentPage);
        ParameterUtils.putParams("userId", userId1);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(promotionCenterModel.extension(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId1,currentPage)
                .subscribe(EntensionEntity -> {
                    if (EntensionEntity.isSuccess()) {
                        // A non-empty page replaces the current state with content and hands the
                        // whole entity to the view.
                        if (EntensionEntity.getEntity().getList().size() > 0){
                            mView.showContentView();
                            mView.setExtension(EntensionEntity);
                        }else {
                            // The empty message is shown only when the requested page is the
                            // string "1"; after that, every empty page calls showContentView and
                            // then applyResult.
                            if (currentPage.equals("1")){
                                mView.showEmptyView("\u6ca1\u6709\u76f8\u5e94\u7684\u63a8\u5e7f\u8bfe\u7a0b,\u8bf7\u7a0d\u540e\u518d\u6765");
                            }
                            mView.showContentView();
                            mView.applyResult();
                        }
                    } else {
                        // A server-side failure shows content, then the retry view, then the
                        // server's message.
                        mView.showContentView();
                        mView.showRetryView();
                        mView.showDataError(EntensionEntity.getMessage());
                    }
                }, throwable -> {
                    mView.showContentView();
                    mView.showDataError("\u83b7\u53d6\u63a8\u5e7f\u4e2d\u5fc3\u6570\u636e\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    Log.e("zqerror", "获取推广中心数据异常:" + throwable.getMessage());
                }));
    }

    /**
     * True only when both the extension and public parts report success; on false the caller
     * checks each flag to pick which message to show.
     */
    private boolean isDataSuccess(PromotionDataEntity entity) {
        return (entity.getExtensionEntity().isSuccess() && entity.getPublicEntity().isSuccess());
    }

}
