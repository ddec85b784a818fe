/*
 * Binds the View to MyPlayHistoryEntity with no extra callbacks; the Presenter loads one page
 * given as a String.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.MyPlayHistoryEntity;

public interface MyPlayHistoryContract {

    interface View extends BaseViewI<MyPlayHistoryEntity> {

    }

    interface Presenter {

        void getDataList(String page);
    }
}
