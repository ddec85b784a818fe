/*
 * Groups the view and presenter interfaces for a classification screen. The presenter asks for
 * vocation data and a subject list; the view is typed on VocationNewEntity and also has a method
 * that takes the subject result.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.AllSubjectEntity;
import com.talrivel.caidiantong.entity.VocationNewEntity;

public interface CLClassificationFragmentContract {
    interface View extends BaseViewI<VocationNewEntity> {
        void showAllData(AllSubjectEntity entity);
    }

    interface Presenter {
        void getVocationData();

        void querySubjectList();
    }
}
