/*
 * Declares the payment step of order confirmation: gotoPay sends shop data, share key, order
 * number, order type and pay type as strings, and the view adds showPayResult to base callbacks
 * typed PaySuccessEntity.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.GoToPayEntity;
import com.talrivel.caidiantong.entity.PaySuccessEntity;

public interface SureOrderContract {

    interface View extends BaseViewI<PaySuccessEntity> {

        void showPayResult(GoToPayEntity goToPayEntity);

    }

    /**
     * 介绍者
     */
    interface Presenter {

        void gotoPay(String shopData, String shareKey, String orderNo, String orderType, String payType);

    }
}
