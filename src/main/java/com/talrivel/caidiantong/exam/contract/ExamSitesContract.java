/*
 * View and presenter both deal in ExamSelectSubject. The presenter loads subjects and sets a first
 * and second subject id, and the view gets the result through showSetSubjectSuccess.
 */
package com.talrivel.caidiantong.exam.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.exam.entity.ExamSelectSubject;

public interface ExamSitesContract {
    interface View extends BaseViewI<ExamSelectSubject> {
        void showSetSubjectSuccess(ExamSelectSubject entity);
    }

    interface Presenter {
        void getExamSubject();

        void setSubject(String firstSubjectId, String secondSubjectId);
    }
}
