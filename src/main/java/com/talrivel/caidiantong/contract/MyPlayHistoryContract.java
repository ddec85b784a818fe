package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.MyPlayHistoryEntity;

public interface MyPlayHistoryContract {

    interface View extends BaseViewI<MyPlayHistoryEntity> {

    }

    interface Presenter {

        /**
         * Filters history by keyword.
         */
        void getDataList(String keyword);
    }
}
