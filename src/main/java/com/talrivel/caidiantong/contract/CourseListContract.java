/*
 * Declares a View and Presenter pair: the View binds BaseViewI to CourseListEntity and adds four
 * callbacks, one for each extra result type, while the Presenter's five void requests carry only
 * strings and one int.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.added.bean.FaceGiveTeacherBean;
import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.AddClassEntity;
import com.talrivel.caidiantong.entity.ClassAllEntity;
import com.talrivel.caidiantong.entity.CourseListEntity;
import com.talrivel.caidiantong.entity.VocationNewEntity;

/**
 * 课程列表
 */
public interface CourseListContract {
    interface View extends BaseViewI<CourseListEntity> {
        void showClassListData(ClassAllEntity baseBean);
        void onAddClassSuccess(AddClassEntity baseBean);
        void showVocationData(VocationNewEntity vocationNewEntity);
        void showFaceGiveTeacherSucc(FaceGiveTeacherBean baseBean);
    }

    interface Presenter {
        /**
         * Every filter here is a String, the current page and order type included, unlike the int
         * page of getClassAllList.
         */
        void getCourseListData(String currentPage,String orderType,String courseName,String subjectIds,String teacherIds,String courseTypeKey);
        void getClassAllList(String className,int page);
        void addClass(String classId);
        void getVocationData();
        void getFaceGiveTeacher();
    }
}
