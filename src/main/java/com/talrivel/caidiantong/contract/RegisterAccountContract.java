/*
 * Declares the phone registration roles: the presenter requests a verification code for a phone
 * and registers with phone, code, password and a WeChat flag, while code results reach
 * VerificationCodeSuccess or VerificationCodeError.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.PublicEntity;

public interface RegisterAccountContract {

    interface View extends BaseViewI<PublicEntity> {

        void VerificationCodeSuccess(PublicEntity publicEntity);

        void VerificationCodeError(String errorMessage);
    }

    /**
     * 介绍者
     */

    interface Presenter {

        void getVerificationCode(String phone);

        void registerAccountId(String phone, String verificationCode, String password, boolean isWeChat);
    }
}
