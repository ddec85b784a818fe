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
         * Paged history list filtered by year, date and month.
         */
        void getHistoryList(String year, String date, String month, String currentPage);

        /**
         * Unlike FreeLiveContract, reservation here takes only the openId.
         */
        void reservation(String openId);
    }
}
