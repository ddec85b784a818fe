/*
 * Binds the View to LiveCourseDetailEntity, adding a play-code callback and an argument-free
 * showBuyFeeResult; the Presenter fetches details and a video play code, and creates a free order.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.LiveCourseDetailEntity;
import com.talrivel.caidiantong.entity.PlayCodeInfoEntity;

public interface LiveCourseDetailContract {

    interface View extends BaseViewI<LiveCourseDetailEntity> {

        void onPlayCodeSuccess(PlayCodeInfoEntity entity);

        void showBuyFeeResult();
    }

    interface Presenter {

        /**
         * User and course ids are ints here but Strings in getVideoPlayCode.
         */
        void getLiveDetailData(int userId, int courseId);

        void getVideoPlayCode(String courseId, String catalogId, String buyCourseId, String prevCatalogId);

        void createFreeOrder(String payType, String shopData, String orderForm);
    }
}
