/*
 * Groups a presenter that loads a course exam, passing cached answers and a catalog id, and that
 * saves answers with an end time, with a view that also takes the finished-exam data.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.CourseExamEntity;
import com.talrivel.caidiantong.entity.ExamForCourseEntity;

public interface CourseExamContract {
    interface View extends BaseViewI<CourseExamEntity> {
        void showExamFinishData(ExamForCourseEntity entity);
    }

    interface Presenter {
        void getCourseExam(String courseId, String cacheContent, String catalogId);

        void saveCourseExam(String catalogId, String answerContent, String endTime);
    }
}
