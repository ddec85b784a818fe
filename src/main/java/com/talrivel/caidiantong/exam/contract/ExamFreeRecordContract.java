/*
 * Pairs a view typed on GroupExamRecordEntity with a presenter. The view receives an
 * ExamSelectSubject through showUserCustomSubject and a CreateCustomExamEntity through showExam.
 * The presenter fetches custom subjects and starts a custom exam from one string.
 */
package com.talrivel.caidiantong.exam.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.exam.entity.CreateCustomExamEntity;
import com.talrivel.caidiantong.exam.entity.ExamSelectSubject;
import com.talrivel.caidiantong.exam.entity.GroupExamRecordEntity;

public interface ExamFreeRecordContract {
    interface View extends BaseViewI<GroupExamRecordEntity> {
        void showUserCustomSubject(ExamSelectSubject examSelectSubject);

        void showExam(CreateCustomExamEntity entity);
    }

    interface Presenter {
        void getExamFreeCustomSubject();

        void startExamFreeCustom(String custom);
    }
}
