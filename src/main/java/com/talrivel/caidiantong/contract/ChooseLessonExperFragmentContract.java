/*
 * Groups a presenter that loads a paged expert list and a teacher's Q&A count with a view typed on
 * ExperListEntity. The view's count callback receives the count together with a teacher id.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.ExperListEntity;
import com.talrivel.caidiantong.entity.PublicEntity;

public interface ChooseLessonExperFragmentContract {
    interface View extends BaseViewI<ExperListEntity> {
        void showTeacherQACount(PublicEntity entity, int teacherId);
    }

    interface Presenter {
        void getExperListData(String page);

        void getTeacherQACount(int teacherId);
    }
}
