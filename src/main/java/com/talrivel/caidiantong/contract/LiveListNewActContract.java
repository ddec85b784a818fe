package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.LiveCourseListEntity;
import com.talrivel.caidiantong.entity.VocationNewEntity;

public interface LiveListNewActContract {

    /**
     * Live course list is the base payload; vocations arrive through showVocationData.
     */
    interface View extends BaseViewI<LiveCourseListEntity> {

        void showVocationData(VocationNewEntity vocationNewEntity);
    }

    interface Presenter {

        /**
         * Status and sort are int codes; subject and search are strings.
         */
        void getLiveCourseList(String subjectId, String search, int status, int sort);

        void getVocationData();
    }
}
