/*
 * Loads the current user's orders page by page and maps each response to one of four outcomes on
 * the attached view. The method stores the user id, checks connectivity, refills the shared
 * ParameterUtils parameters, signs the sorted map and subscribes to the MyOrderModel stream. The
 * callback tests its conditions in order, so the first branch that matches decides which view call
 * is made.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.MyOrderContract;
import com.talrivel.caidiantong.entity.MyOrderEntity;
import com.talrivel.caidiantong.model.MyOrderModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * Description: 我的订单 Presenter
 */

public class MyOrderPresenter extends BasePresenter<MyOrderContract.View> implements MyOrderContract.Presenter {

    /**
     * Refreshed from preferences on each call to getMyOrderList.
     */
    private String userId;
    private Context mContext;
    private MyOrderModel myOrderModel;

    public MyOrderPresenter(Context context) {
        this.mContext = context;
        this.myOrderModel = new MyOrderModel();
    }


    /**
     * 获取我的订单列表
     **/
    @Override
    public void getMyOrderList(String currentPage) {
        // Read before the network check, so the field is updated even when no request goes out.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));

        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        // Non-numeric text throws NumberFormatException here, before the parameters are touched.
        final int page = Integer.parseInt(currentPage);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        final TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(myOrderModel.getMyOrderList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, currentPage)
                .subscribe(new Consumer<MyOrderEntity>() {
                    @Override
                    public void accept(MyOrderEntity myOrderEntity) throws Exception {
                        /**当有数据时或返回数据不为空时**/
                        if (myOrderEntity.isSuccess() && myOrderEntity.getEntity() !=null && myOrderEntity.getEntity().getList() != null && myOrderEntity.getEntity().getList().size() != 0) {
                            mView.showContentView();
                            mView.showDataSuccess(myOrderEntity);


                            /**当当前页不等于第一页，并且返回数据为空时**/
                        } else if (myOrderEntity.isSuccess() && (myOrderEntity.getEntity() == null || myOrderEntity.getEntity().getList() == null) && page != 1) {

                            // Reached on a later page whose entity or list is null; applyResult is
                            // called instead of the empty view.
                            mView.applyResult();

                            /**当返回数据为空，并且当前页为第一页时**/
                        } else if (myOrderEntity.isSuccess() && (myOrderEntity.getEntity() == null || myOrderEntity.getEntity().getList() == null || myOrderEntity.getEntity().getList().size() == 0) && page == 1) {

                            // On page 1 an empty list also counts as no orders: a successful page
                            // 1 with size 0 fails the first branch, skips the second and lands
                            // here.
                            mView.showEmptyView("您还没有任何订单数据呢,快去选课吧!");

                            /**当异常时**/
                        } else {
                            // Any other response, such as a failed one, is logged with its message
                            // and no view method is called.
                            Log.i("zq","我的订单异常:"+myOrderEntity.getMessage());

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取我的订单列表异常" + throwable.getMessage());
                        // Stream errors show the throwable's message to the user and return to the
                        // content view.
                        mView.showDataError("获取我的订单列表异常" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }
}
