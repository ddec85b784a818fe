/*
 * Groups a presenter that pages through downloadable courses and starts one lesson's download with
 * a view typed on CourserDownListEntity. The view also has a method that takes a status message as
 * a string.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.CourserDownListEntity;

public interface CourseDownloadSelectContract {
    interface View extends BaseViewI<CourserDownListEntity> {
        void showDownloadStatuesInfo(String info);
    }

    interface Presenter {
        void findDownloadCourse(int currentPage, int totalCount, int textbook);

        void download(int userId, int kpointId, boolean isok, String kopintName, String courseName, String catalogName, String courseImg);
    }
}
