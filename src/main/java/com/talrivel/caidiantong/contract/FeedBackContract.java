package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.PublicEntity;

public interface FeedBackContract {

    interface View extends BaseViewI<PublicEntity> {

    }

    interface Presenter {
        /**
         * Sends five separate star values as strings for one course.
         */
        void commentCourse(String courseId, String star1, String star2, String star3, String star4, String star5);
    }
}
