/*
 * Groups the contract for a course detail screen. The presenter loads a course's detail, pages
 * through its comments by catalog, creates a free order and looks up packages that contain the
 * course. The view has separate methods for the detail, the feedback, a purchase result flag and
 * the package course.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.CourseDetailEntity;

public interface CourseDetailContract {
    interface View extends BaseViewI<CourseDetailEntity> {
        void showCourseDetailData(CourseDetailEntity.DetailEntity entity);

        void showCourseFeedBackData(CourseDetailEntity.FeedBackEntity entity);

        void showBuyFeeResult(boolean isBuySuccess);

        void showCPackageCourse(CourseDetailEntity.DetailEntity entity);
    }

    interface Presenter {
        void getCourseDetail(String courseId);

        void getCourseComment(String courseId, String catalogId, String currentPage);

        /**
         * showResult is a flag the caller passes with the order request; the result itself reaches
         * the view through showBuyFeeResult.
         */
        void createFreeOrder(String payType, String shopData, String orderForm, boolean showResult);

        void findCpackageByCourseId(String courseId);
    }
}
