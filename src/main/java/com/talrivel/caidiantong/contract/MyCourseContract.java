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
         * Loads one page of the user's courses; a non-null courseTypeKey limits it to that type.
         */
        void getMyCourseList(String currentPage, String courseTypeKey);

        void getRecommendCourseList();
    }
}
