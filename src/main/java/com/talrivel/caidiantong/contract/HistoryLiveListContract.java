package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BasePresenterI;
import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.FreeLiveEntity;
import com.talrivel.caidiantong.entity.PublicEntity;

/**
 * The outer interface extends BasePresenterI, while Presenter below does not.
 */
public interface HistoryLiveListContract extends BasePresenterI{

    interface View extends BaseViewI<FreeLiveEntity> {

        void showReservationSuccess(PublicEntity data);
    }

    interface Presenter {

        /**
         * Paged history search filtered by subject and live name.
         */
        void getHistoryList(String pageIndex, String subjectId, String liveName, String userId);

        /**
         * Unlike FreeLiveContract, reservation here takes only the live id.
         */
        void reservation(String liveId);
    }
}
