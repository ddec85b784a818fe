/*
 * Binds the View to LiveCourseDetailCatalogEntity with no extra callbacks; the Presenter's one
 * request takes int user and course ids.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.LiveCourseDetailCatalogEntity;

public interface LiveDetailNewCatalogFrgContract {

    interface View extends BaseViewI<LiveCourseDetailCatalogEntity> {

    }

    interface Presenter {

        void getLiveCourseCatalog(int userId, int courseId);
    }

}
