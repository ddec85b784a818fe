/*
 * Declares the study home screen's view and presenter: eight presenter loaders cover live courses,
 * user info, free live, majors, paged messages, unread messages, banners and play history, and
 * each view callback receives one entity type. No order between the loaders is declared, so each
 * can be called on its own.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.BaseListEntity;
import com.talrivel.caidiantong.entity.LastPlayHistoryEntity;
import com.talrivel.caidiantong.entity.MsgEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.StudyNewEntity;
import com.talrivel.caidiantong.entity.StudyNewFreeLiveEntity;
import com.talrivel.caidiantong.entity.StudyNewMajorEntity;
import com.talrivel.caidiantong.entity.UserUnreadMsgEntity;

public interface StudyNewContract {

    /**
     * The base view type carries StudyNewEntity, the same type that showLiveCourseListSuccess
     * receives.
     */
    interface View extends BaseViewI<StudyNewEntity> {

        void showLiveCourseListSuccess(StudyNewEntity studyNewEntity);

        void shoeUserInfo(PublicEntity publicEntity);

        void showFreeLiveSuccess(StudyNewFreeLiveEntity studyNewFreeLiveEntity);

        void showMajorListSuccess(StudyNewMajorEntity studyNewMajorEntity);

        void showMsgInfo(MsgEntity msgEntity);

        void showUserUnReadMsg(UserUnreadMsgEntity userUnreadMsgEntity);

        void showBannerSuccess(BaseListEntity baseListEntity);

        /**
         * Play history is the only feature here with its own error callback, and that callback
         * takes no argument.
         */
        void showHistoryError();

        void showHistorySuccess(LastPlayHistoryEntity baseListEntity);
    }

    /**
     * 介绍者
     */
    interface Presenter {

        void getLiveCourseListData();

        void getUserInfo();

        void getFreeLive();

        void getMajorList();

        /**
         * Loads one page of the message list; the result arrives in showMsgInfo.
         */
        void getMsgList(String currentPage);

        void getUserUnReadMsg();

        void getBanner();

        void getPlayHistory();
    }
}
