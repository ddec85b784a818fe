/*
 * Binds the View to MyOrderEntity with no extra callbacks; the Presenter's one request takes a
 * string page.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.MyOrderEntity;

public interface MyOrderContract {

    interface View extends BaseViewI<MyOrderEntity> {

    }

    interface Presenter {

        void getMyOrderList(String currentPage);
    }
}
