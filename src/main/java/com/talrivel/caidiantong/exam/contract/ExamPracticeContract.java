/*
 * Pairs a view typed on ExamSitesEntity, which receives a CreateCustomExamEntity through
 * showPointExam, with a presenter. The presenter loads practice data for subject ids and starts an
 * exam for one point id.
 */
package com.talrivel.caidiantong.exam.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.exam.entity.CreateCustomExamEntity;
import com.talrivel.caidiantong.exam.entity.ExamSitesEntity;

public interface ExamPracticeContract {
    interface View extends BaseViewI<ExamSitesEntity> {
        void showPointExam(CreateCustomExamEntity entity);
    }

    interface Presenter {
        void getExamPractice(String subjectIds);

        void startPointExam(String pointId, String subjectIds);
    }
}
