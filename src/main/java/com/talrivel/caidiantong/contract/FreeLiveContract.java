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
         * Paged by a string page index and filtered by status and subject.
         */
        void getFreeLiveList(String pageIndex, String status, String subjectId, String userId);

        void reservation(String liveId, String userId);
    }
}
