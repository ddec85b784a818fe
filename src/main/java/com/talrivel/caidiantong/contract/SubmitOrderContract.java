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
         * All identifiers and the pay type are passed as strings.
         */
        void createAppOrder(String commodityId, String shoppingType, String addressType, String couponId, String payType, String message);

        void queryPayTypeList();

        /**
         * The price depends on the commodity, shopping type and coupon, and arrives in
         * showRefreshPriceData.
         */
        void getCommodityPrice(String commodityId, String shoppingType, String couponId);

        void getDefaultAddress();

        void getOrderData(String orderId);

        /**
         * price is passed as a string alongside the order and commodity identifiers; the result
         * arrives in showPayResult.
         */
        void gotoPay(String orderId, String commodityId, String payType, String shoppingType, String price);

        /**
         * The lookup result is delivered to showPaySuccess or showPayAgain.
         */
        void queryOrderData(String orderId);
    }
}
