/*
 * Binds the View to PublicEntity with one extra callback for a PublicStringEntity, and gives the
 * Presenter five requests built from a mobile number, a verification code and, for two of them,
 * passwords.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.PublicStringEntity;

public interface ForgetPwdFragmentContract {
    interface View extends BaseViewI<PublicEntity> {

        void checkVercationSuccess(PublicStringEntity baseBean);
    }

    interface Presenter {

        void moveToPageTwo(String mobileNum, String verificationCode);

        /**
         * resetAccountPwd and findBackPassword take the same four strings, with the new password
         * and its repeat last.
         */
        void resetAccountPwd(String mobileNum, String verificationCode, String newPwd, String againPwd);

        void findBackPassword(String mobileNum, String verificationCode, String newPwd, String againPwd);

        void getVerificationCode(String mobile);

        void checkVercation(String mobileNum, String verificationCode);
    }
}
