/*
 * Pairs a view typed on QuestionContentEntity, which receives a CreateCustomExamEntity through
 * showErrorExam, with a presenter whose startErrorExam takes subject ids and a mode as strings.
 */
package com.talrivel.caidiantong.exam.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.exam.entity.CreateCustomExamEntity;
import com.talrivel.caidiantong.exam.entity.QuestionContentEntity;

public interface ExamErrorTestContract {
    interface View extends BaseViewI<QuestionContentEntity> {
        void showErrorExam(CreateCustomExamEntity entity);
    }

    interface Presenter {
        void startErrorExam(String subjectIds, String mode);
    }
}
