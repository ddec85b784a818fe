/*
 * Pairs a view typed on SelfEvaluationEntity, which also takes a CreateCustomExamEntity through
 * showExam, with a presenter whose three calls each take only an exam record id string.
 */
package com.talrivel.caidiantong.exam.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.exam.entity.CreateCustomExamEntity;
import com.talrivel.caidiantong.exam.entity.SelfEvaluationEntity;

public interface ExamReportContract {
    interface View extends BaseViewI<SelfEvaluationEntity> {
        void showExam(CreateCustomExamEntity entity);
    }

    interface Presenter {
        void getExamReport(String examRecordId);

        void startAgainExam(String examRecordId);

        void startNumAgainExam(String examRecordId);
    }
}
