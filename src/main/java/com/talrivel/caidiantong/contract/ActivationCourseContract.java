/*
 * Contract for course activation: the view receives an ActivationEntity plus a success message,
 * and the presenter loads the list and activates the chosen courses.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.ActivationEntity;

public interface ActivationCourseContract {
    interface View extends BaseViewI<ActivationEntity> {
        void onActivationSuccess(String msg);
    }

    interface Presenter {
        void getActivationList(String courseId, String recordId);

        /**
         * courseIds is passed as one string.
         */
        void activationComb(String courseIds, String recordId);
    }
}
