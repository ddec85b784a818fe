package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.MyCourseEntity;
import com.talrivel.caidiantong.entity.RecommendEntity;

public interface MyCourseContract {
    /**
     * The user's courses are the base payload; recommendations have their own callback.
     */
    interface View extends BaseViewI<MyCourseEntity> {
        void recommendCourseEntity(RecommendEntity data);
    }

    interface Presenter {
        /**
         * Filters the list by subject and course name.
         */
        void getMyCourseList(String subjectId, String courseName);

        void getRecommendCourseList();
    }
}
