/*
 * Binds the View to BaseBean<Integer> with no extra callbacks; both Presenter requests take no
 * arguments.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.BaseBean;

public interface PrePromotionCenterContract {

    interface View extends BaseViewI<BaseBean<Integer>> {

    }

    interface Presenter {

        void openAgentUser();

        void openExtension();
    }
}
