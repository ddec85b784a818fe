/*
 * Binds the View to CourseDetailEntity plus one callback for a PlayCodeInfoEntity, and gives the
 * Presenter a single request taking four string ids; LiveCourseDetailContract's View receives the
 * same PlayCodeInfoEntity type.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.CourseDetailEntity;
import com.talrivel.caidiantong.entity.PlayCodeInfoEntity;

public interface DownloadSelectContract {

    interface View extends BaseViewI<CourseDetailEntity> {

        /**
         * @param entity 附件下载码
         */
        void onCodeSuccess(PlayCodeInfoEntity entity);
    }
    interface Presenter {

        /**
         * 获取附件下载码
         * <p>
         * courseId 课程id
         * catalogId 课程章节id
         * buyCourseId 购买的课程id
         * prevCatalogId 上一章节id
         */
        void getResDownloadCode(String courseId,String catalogId,String buyCourseId,String prevCatalogId);
    }
}
