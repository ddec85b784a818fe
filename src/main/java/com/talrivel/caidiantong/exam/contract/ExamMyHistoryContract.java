/*
 * Pairs a view typed on ExamMyHistoryEntity, which also accepts a SelfEvaluationEntity and a
 * CreateCustomExamEntity, with a presenter. The presenter loads history by a page string plus int
 * order and type, and restarts an exam by its record id.
 */
package com.talrivel.caidiantong.exam.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.exam.entity.CreateCustomExamEntity;
import com.talrivel.caidiantong.exam.entity.ExamMyHistoryEntity;
import com.talrivel.caidiantong.exam.entity.SelfEvaluationEntity;

public interface ExamMyHistoryContract {
    interface View extends BaseViewI<ExamMyHistoryEntity> {
        void showExamAnalysisData(SelfEvaluationEntity entity);

        void showExam(CreateCustomExamEntity entity);
    }

    interface Presenter {
        void getExamHistory(String currentPage, int order, int type);

        void startAgainExam(String examRecordId);
    }
}
