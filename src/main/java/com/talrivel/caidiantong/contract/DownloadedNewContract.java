/*
 * Binds the View to CourseDetailEntity.DirectoryEntity with no extra callbacks; the Presenter's
 * one request takes two string ids.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.CourseDetailEntity;

public interface DownloadedNewContract {

    interface View extends BaseViewI<CourseDetailEntity.DirectoryEntity> {

    }

    interface Presenter {

        void getCourseDirectory(String courseId, String buyCourseId);

    }
}
