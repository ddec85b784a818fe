/*
 * Binds the View to ExamMajorTvEntity and also gives it onMajorTvSuccess for that same type, plus
 * onExamDataSuccess for exam counts; both Presenter requests take no arguments.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.ExamMajorTvEntity;
import com.talrivel.caidiantong.exam.entity.MyExamCountEntity;

public interface ExamMainNewContract {

    interface View extends BaseViewI<ExamMajorTvEntity> {

        void onMajorTvSuccess(ExamMajorTvEntity entity);

        void onExamDataSuccess(MyExamCountEntity entity);
    }

    interface Presenter {

        void getMajorTv();

        void getExamData();
    }
}
