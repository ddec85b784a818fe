/*
 * Loads one page of the current user's coupons and sends the reply to the view as content, an
 * end-of-list signal, an empty page or an error. Each call reads the user id from preferences,
 * signs its parameters through the shared static ParameterUtils buffer and registers the
 * subscription through addSubscription.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.CouponContract;
import com.talrivel.caidiantong.entity.CouponEntity;
import com.talrivel.caidiantong.model.CouponModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class CouponPresenter extends BasePresenter<CouponContract.View> implements CouponContract.Presenter {
    private Context mContext;
    private CouponModel couponModel;
    private String userId;
    public CouponPresenter(Context mContext) {
        this.mContext=mContext;
        couponModel=new CouponModel();
    }

    @Override
    public void getCouponList(String currentPage) {
        userId=String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        // Without a network connection no request is sent and the network error view is shown instead.
        if(!NetWorkUtils.isNetworkConnected(mContext)){
            mView.showNetErrorView();
            return;
        }
        // currentPage must be a decimal integer string, or parseInt throws before any request is
        // sent; the parsed value only tells page 1 apart from later pages.
        final int page = Integer.parseInt(currentPage);
        // The static buffer is cleared first so that parameters left by an earlier request are not
        // signed along with this one.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage",currentPage);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(couponModel.getCouponDatas(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), userId,currentPage).
                subscribe(new Consumer<CouponEntity>() {
                    @Override
                    public void accept(CouponEntity entity) throws Exception {
                        // Success with a non-empty list shows content; success with a null entity
                        // after page 1 calls applyResult; an empty or missing result on page 1
                        // shows the empty view. Success on page 3 with an empty but non-null list
                        // passes none of these tests and ends in showDataError.
                        if (entity.isSuccess()&&entity.getEntity()!=null&&entity.getEntity().getList().size()!=0){
                            mView.showContentView();
                            mView.showCouponData(entity);
                        }else if(entity.isSuccess()&&entity.getEntity() == null&&page!=1){
                            mView.applyResult();
                        }else if (entity.isSuccess()&&(entity.getEntity()==null||entity.getEntity().getList().size() == 0)&&page==1){
                            mView.showEmptyView("暂时没有可用的优惠券");
                        }else{
                            mView.showDataError(entity.getMessage());
                        }
                    } }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror","获取优惠券列表异常:"+throwable.getMessage());
                        mView.showRetryView();
                    }
                }));
    }
}
