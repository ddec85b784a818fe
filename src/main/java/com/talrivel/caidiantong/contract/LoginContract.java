/*
 * Binds the View to PublicEntity with success and failure callbacks for both login paths, a
 * third-party sign result and an argument-free callback; the Presenter logs in by name and
 * password or by open id.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.JudgeThirdPartySignEntity;
import com.talrivel.caidiantong.entity.PublicEntity;

public interface LoginContract {
    interface View extends BaseViewI<PublicEntity> {

        void onLoginSuccess(PublicEntity baseBean);

        void onLoginWithSuccess(PublicEntity baseBean, String openId);

        void onLoginWithFailure(PublicEntity baseBean);

        void onLoginFailure(PublicEntity baseBean);

        void thridPartySign(JudgeThirdPartySignEntity baseBean);

        void loginWithCallback();
    }

    interface Presenter {
        void login(String name, String password);

        void loginWith(String openId);
    }
}
