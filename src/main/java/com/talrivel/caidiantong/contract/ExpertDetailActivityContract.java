/*
 * Binds the View to ExpertQuestionListEntity and adds callbacks for teacher info, a Q&A count with
 * an int flag and a course list, while the Presenter's four requests are each keyed by teacher id.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.CourseListEntity;
import com.talrivel.caidiantong.entity.ExpertQuestionListEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.TeacherInfoEntity;

/**
 * @describe 专家详情
 */

public interface ExpertDetailActivityContract {

    interface View extends BaseViewI<ExpertQuestionListEntity> {

        void showTeacherInfoSuccess(TeacherInfoEntity infoEntity);

        void showTeacherQACount(PublicEntity publicEntity, int flag);

        void showTeacherCourseListSuccess(CourseListEntity courseListEntity);
    }

    interface Presenter {

        void getExperInfoData(String teacherId);

        void getExperDetailData(String teacherId, String pageIndex);

        /**
         * Here the teacher id is an int, while the other three requests take it as a String.
         */
        void getTeacherQACount(int teacherId);

        void getTeacherCourseListData(String teacherId, String currentPage);
    }
}
