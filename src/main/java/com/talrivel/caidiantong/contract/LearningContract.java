package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.LearningEntity;
import com.talrivel.caidiantong.entity.PublicEntity;

public interface LearningContract {

    /**
     * Learning data is the base payload; adding a subject reports through showSaveAddSuccessData.
     */
    interface View extends BaseViewI<LearningEntity> {

        void showSaveAddSuccessData(PublicEntity entity);
    }

    interface Presenter {
        /**
         * Sends the subject ids to add as a single string.
         */
        void userAddSubject(String subjectIds);

        void myAcademic();

    }
}
