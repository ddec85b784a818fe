package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.FreeLiveEntity;
import com.talrivel.caidiantong.entity.PublicEntity;

public interface FreeLiveContract {

    /**
     * Free live list is the base payload; booking results arrive through showReservationSuccess.
     */
    interface View extends BaseViewI<FreeLiveEntity> {

        void showReservationSuccess(PublicEntity data);
    }

    interface Presenter {

        /**
         * Paged by a string current page and filtered by year, month and date.
         */
        void getFreeLiveList(String year, String month, String date, String currentPage);

        void reservation(String openId, String courseId);
    }
}
