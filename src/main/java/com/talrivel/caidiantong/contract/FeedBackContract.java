package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.PublicEntity;

public interface FeedBackContract {

    interface View extends BaseViewI<PublicEntity> {

    }

    interface Presenter {
        /**
         * Sends the ratings and the comment text as strings for one catalog of a course.
         */
        void commentCourse(String courseId, String catalogId, String quality, String teach, String comment, String feel);
    }
}
