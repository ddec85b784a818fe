/*
 * Pairs a view typed on QuestionType, which receives a CreateCustomExamEntity through showExam,
 * with a presenter that fetches question types and starts a custom exam from a single string.
 */
package com.talrivel.caidiantong.exam.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.exam.entity.CreateCustomExamEntity;
import com.talrivel.caidiantong.exam.entity.QuestionType;

public interface ExamFreeNextContract {
    interface View extends BaseViewI<QuestionType> {
        void showExam(CreateCustomExamEntity entity);
    }

    interface Presenter {
        void getExamQuestionType();

        void startExamFreeCustom(String custom);
    }
}
