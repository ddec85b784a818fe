package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.added.bean.AddressBean;
import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.CreatOrderEntity;
import com.talrivel.caidiantong.entity.GoToPayEntity;
import com.talrivel.caidiantong.entity.PayAgainEnity;
import com.talrivel.caidiantong.entity.PaySuccessEntity;
import com.talrivel.caidiantong.entity.QueryPayTypeEntity;
import com.talrivel.caidiantong.entity.RefreshPriceEntity;
import com.talrivel.caidiantong.entity.SubmitOrderEntity;

/**
 * Order submission contract covering price refresh, order creation, payment and result lookup.
 */
public interface SubmitOrderContract {

    interface View extends BaseViewI<SubmitOrderEntity> {

        void showCreatOrderData(CreatOrderEntity creatOrderEntity);

        void showPayType(QueryPayTypeEntity queryPayTypeEntity);

        void showRefreshPriceData(RefreshPriceEntity refreshPriceEntity);

        void showDefaultAddress(AddressBean addressBean);

        void showPayResult(GoToPayEntity goToPayEntity);

        void showPayAgain(PayAgainEnity payAgainEnity);

        void showPaySuccess(PaySuccessEntity paySuccessEntity);

    }

    /**
     * 介绍者
     */
    interface Presenter {

        /**
         * All arguments are passed as strings.
         */
        void createAppOrder(String orderSource, String shopData, String activityId, String couponCode, String addressId, String address);

        void queryPayTypeList();

        /**
         * The price depends on the shop data, activity and coupon code, and arrives in
         * showRefreshPriceData.
         */
        void getCommodityPrice(String shopData, String activityId, String couponCode);

        void getDefaultAddress();

        void getOrderData(String shopData);

        /**
         * The order number, order type and pay type are passed with the shop data; the result
         * arrives in showPayResult.
         */
        void gotoPay(String shopData, String shareKey, String orderNo, String orderType, String payType);

        /**
         * The lookup result is delivered to showPaySuccess or showPayAgain.
         */
        void queryOrderData(String orderId);
    }
}
