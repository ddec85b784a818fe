/*
 * Binds the View to LiveCourseListEntity plus a VocationNewEntity callback; the Presenter lists
 * live courses by subject ids, name, order type and page, and fetches vocation data without
 * arguments.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.LiveCourseListEntity;
import com.talrivel.caidiantong.entity.VocationNewEntity;

public interface LiveListNewActContract {

    interface View extends BaseViewI<LiveCourseListEntity> {

        void showVocationData(VocationNewEntity vocationNewEntity);
    }

    interface Presenter {

        /**
         * orderType and currentPage are ints; subjectIds and courseName are strings.
         */
        void getLiveCourseList(String subjectIds, String courseName, int orderType, int currentPage);

        void getVocationData();
    }
}
