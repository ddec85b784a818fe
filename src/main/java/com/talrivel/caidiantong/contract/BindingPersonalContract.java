/*
 * Contract for binding a phone or email and setting a password. Verification codes are sent first,
 * then checked or used when binding.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.PublicEntity;

public interface BindingPersonalContract {
    interface View extends BaseViewI<PublicEntity> {
        /**
         * This overloads BaseViewI's no-argument applyResult, so implementers must provide both.
         */
        void applyResult(String msg);

        void sendCodeNum(PublicEntity entity);

        void sendEmailCodeNum(String msg);

        void setLoginPwd();

        void setPerfectPwdSuccess(String msg);
    }

    interface Presenter {
        /**
         * The old code takes part in binding a new number and a new email.
         */
        void bindingPhoneNumNew(String mobile, String mobileCode, String oldCode);

        void sendMobileCode(String phone, String ctrl);

        void bindingPhoneNum(String sessionId, String mobileCode, String mobile);

        void checkBindingPhoneNum(String mobile, String mobileCode, String ctrl);

        void sendEmailCode(String email, String ctrl);

        void bindingEmailNum(String email, String code, String oldCode);

        void checkBindingEmailNum(String email, String emailCode);

        void setPerfectPwd(String userPassword, String confirmPassword);
    }
}
