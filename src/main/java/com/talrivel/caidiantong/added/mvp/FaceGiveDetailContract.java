/*
 * Declares the view and presenter contract for the offline course detail screen: the course
 * detail, its paged catalog and its recommended courses.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.CourseAllListBean;
import com.talrivel.caidiantong.added.bean.FaceGiveCatalogBean;
import com.talrivel.caidiantong.added.bean.FaceGiveCourseDetailBean;
import com.talrivel.caidiantong.base.BaseViewI;

public interface FaceGiveDetailContract
{
    interface View extends BaseViewI<FaceGiveCourseDetailBean>{

        void showCatalog(FaceGiveCatalogBean catalog);

        void showRecommendList(CourseAllListBean recommendList);
    }

    interface Presenter{
        void getFaceGiveDetailData(String courseOfflineId);

        /**
         * currentPage is a decimal page-number string; the presenter parses it and treats 1 as the
         * first page.
         */
        void getCourseOfflineCatalog(String courseOfflineId,String currentPage);

        void getCourseOfflineRecommendList(String courseOfflineId);
    }

}
