/*
 * Pairs a view that receives TeacherCourseBean results with a presenter that loads one teacher's
 * course list by teacher id.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.TeacherCourseBean;
import com.talrivel.caidiantong.base.BaseViewI;

public interface TeacherCourseContract {
    interface View extends BaseViewI<TeacherCourseBean> {
    }

    interface Presenter {
        void findTeacherCourseList(String teacherId);
    }
}
