/*
 * Groups the contract for a course directory and player screen. The presenter loads the directory
 * for a course and catalog, fetches a play code from a play sign, and checks whether a catalog
 * item may be played, given the bought course and the previous catalog. The view receives the
 * directory, a single course entry, the play code and the play-check result through separate
 * methods.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.CourseDetailEntity;
import com.talrivel.caidiantong.entity.PlayCodeInfoEntity;
import com.talrivel.caidiantong.entity.PlayInfoEntity;

public interface CourseDirPlayContract {
    interface View extends BaseViewI<CourseDetailEntity> {
        void showCourseDirData(CourseDetailEntity.DirectoryEntity entity);

        void showCourseDetail(CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean course);

        void onPlayCodeSuccess(PlayCodeInfoEntity entity);

        void checkPlaySuccess(PlayInfoEntity entity);
    }

    interface Presenter {
        void getCourseDirectory(String courseId, String catalogId);

        void getVideoPlayCode(String playSign);

        void checkPlay(String courseId, String catalogId, String buyCourseId, String prevCatalogId);
    }
}
