/*
 * Declares the check-in View and Presenter: the View is bound to DataCheckSignInEntity, which
 * getSignInSuccess also receives, and takes record, total and save-result entities through its
 * other callbacks, while the Presenter's four requests take no arguments except the year and month
 * of getDataSignIn.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.DataCheckSignInEntity;
import com.talrivel.caidiantong.entity.DateCheckIChectEntity;
import com.talrivel.caidiantong.entity.DateCheckSaveSingInEntity;
import com.talrivel.caidiantong.entity.DateCheckTotalEntity;

public interface DateCheckInActivityContract {

    interface View extends BaseViewI<DataCheckSignInEntity> {

        void getDataRecordSuccess(DateCheckIChectEntity data);

        void getAccumulativeSuccess(DateCheckTotalEntity data);

        void getSignInSuccess(DataCheckSignInEntity signIn);

        void signIn(DateCheckSaveSingInEntity status);
    }

    interface Presenter {

        void getDataRecord();

        void getDataAccumulative();

        /**
         * Year and month select the month whose sign-in records are fetched.
         */
        void getDataSignIn(String year, String month);

        void checkIn();
    }

}
