/*
 * Groups the contract for a class detail screen. The presenter fetches class details, a paged
 * topic list and the information of a course, and it joins a class by id and an int type. The view
 * is typed on ClassDetailEntity and has separate methods for the topic list, the course
 * information, a join that succeeds or fails, and an empty state.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.AddClassEntity;
import com.talrivel.caidiantong.entity.ClassDetailEntity;
import com.talrivel.caidiantong.entity.ClassTopicListEntity;
import com.talrivel.caidiantong.entity.CourseDetailEntity;

public interface ClassDetailsContract {
    interface View extends BaseViewI<ClassDetailEntity> {
        void onTopicListResult(ClassTopicListEntity entity);

        void onAddClassSuccess(AddClassEntity entity);

        void onAddClassFailed();

        void onEmpty();

        void onCourseInfoSuccess(CourseDetailEntity.DetailEntity entity);
    }

    interface Presenter {
        void getClassDetails(String classId);

        void getClassTopicList(String classId, int currentPage);

        void addClass(String classId, int type);

        void getCourseInfo(String courseId);
    }
}
