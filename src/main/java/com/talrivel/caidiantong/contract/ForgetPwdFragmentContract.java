package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.PublicStringEntity;

public interface ForgetPwdFragmentContract {
    interface View extends BaseViewI<PublicEntity> {

        void checkVercationSuccess(PublicStringEntity baseBean);
    }

    /**
     * Covers the reset flow: get a code, check it, then set the new password.
     */
    interface Presenter {

        void moveToPageTwo(String moblie, String code);

        /**
         * Takes the new password twice so the pair can be matched.
         */
        void resetAccountPwd(String modify, String code, String newPws, String confirmPws);

        void findBackPassword(String moblie, String code, String newPws, String confirmPws);

        void getVerificationCode(String mobile);

        /**
         * The result arrives through checkVercationSuccess as a string entity.
         */
        void checkVercation(String moblie, String code);
    }
}
