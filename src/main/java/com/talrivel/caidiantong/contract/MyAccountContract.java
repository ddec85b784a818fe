/*
 * Binds the View to MyAccountDataEntity with no extra callbacks; the Presenter's one request takes
 * the current page as a String.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.MyAccountDataEntity;

/**
 * <p>
 * 我的账户
 * </p>
 */

public interface MyAccountContract {

    interface View extends BaseViewI<MyAccountDataEntity> {

    }

    interface Presenter {

        void requestMyAccountData(String currentPage);
    }
}
