/*
 * Pairs a view typed on ExamListEntity with a presenter of four calls. These load
 * VocationNewEntity data, load the exam list by page, order, subject ids and year (all strings),
 * start an exam by id, and create a free order. Results come back through showVocationData,
 * showTrueExam and freeJoinSuccess.
 */
package com.talrivel.caidiantong.exam.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.VocationNewEntity;
import com.talrivel.caidiantong.exam.entity.CreateCustomExamEntity;
import com.talrivel.caidiantong.exam.entity.ExamListEntity;

public interface ExamRealTopicContract {
    interface View extends BaseViewI<ExamListEntity> {
        void showVocationData(VocationNewEntity entity);

        void showTrueExam(CreateCustomExamEntity entity);

        void freeJoinSuccess(String message);
    }

    interface Presenter {
        void getVocationData();

        void getExamListData(String currentPage, String order, String subjectIds, String year);

        void startTrueExam(String examId);

        void createFreeOrder(String recordId, String payType, String shopData, String orderForm);
    }
}
