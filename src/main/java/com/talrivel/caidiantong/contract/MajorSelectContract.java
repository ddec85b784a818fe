/*
 * Declares an empty Model, a View bound to VocationNewEntity with an AllSubjectEntity callback,
 * and a Presenter with two argument-free requests.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.AllSubjectEntity;
import com.talrivel.caidiantong.entity.VocationNewEntity;

public interface MajorSelectContract {
    interface Model {

    }

    interface View extends BaseViewI<VocationNewEntity> {

        void showAllData(AllSubjectEntity baseBean);
    }

    interface Presenter {

        void getVocationData();

        void querySubjectList();
    }
}
