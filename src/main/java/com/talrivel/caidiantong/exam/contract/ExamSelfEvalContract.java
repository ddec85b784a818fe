/*
 * Pairs a view typed on PublicEntity, which receives an ExamQuestionEntity through
 * setExamQuestion, with a presenter. The presenter marks a record, scores one item from four
 * strings, and pages questions by int type, record id and page.
 */
package com.talrivel.caidiantong.exam.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.exam.entity.ExamQuestionEntity;

public interface ExamSelfEvalContract {
    interface View extends BaseViewI<PublicEntity> {
        void setExamQuestion(ExamQuestionEntity entity);
    }

    interface Presenter {
        void examMark(String examRecordId);

        void examMarkScore(String id, String type, String index, String score);

        void getExamQuestion(int type, int examRecordId, int currentPage);
    }
}
