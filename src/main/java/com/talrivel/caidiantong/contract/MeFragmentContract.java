/*
 * Binds the View to PublicEntity and adds a callback taking BaseBean<Integer>, the type
 * PrePromotionCenterContract binds its View to; both Presenter requests take no arguments.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.BaseBean;
import com.talrivel.caidiantong.entity.PublicEntity;

public interface MeFragmentContract {

    interface View extends BaseViewI<PublicEntity> {
        void showCheckAgentSuccess(BaseBean<Integer> data);
    }

    interface Presenter {
        void getUserInfo();
        void checkAgentUser();
    }
}
