/*
 * Declares a Presenter whose seven requests take no arguments, and a View bound to HomeCourseBean
 * with six more callbacks for announcements, banners, free content, student info, user info and
 * home info.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.added.bean.HomeCourseBean;
import com.talrivel.caidiantong.added.bean.HomeFreeBean;
import com.talrivel.caidiantong.added.bean.HomeInfoBean;
import com.talrivel.caidiantong.added.bean.HomeStudentBean;
import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.BaseListEntity;
import com.talrivel.caidiantong.entity.MsgEntity;
import com.talrivel.caidiantong.entity.PublicEntity;

import java.util.List;

public interface HomeContract {
    interface Presenter {

        void getBanner();

        void getAnnouncement();

        void getHomeFreeData();

        void getUserInfo();

        void queryCuserStyle();

        void getHomeInfoData();

        void getHomeCourseData();
    }

    interface View extends BaseViewI<HomeCourseBean> {

        /**
         * Announcements arrive as a List of MsgEntity.EntityBean.ListBean and banners as a List of
         * BaseListEntity.EntityBean; the other callbacks each take a single object.
         */
        void showAnnouncement(List<MsgEntity.EntityBean.ListBean> bean);

        void showBanner(List<BaseListEntity.EntityBean> bannerList);

        void showHomeFreeData(HomeFreeBean.EntityBean data);

        void showStudentInfo(HomeStudentBean data);

        void showUserInfo(PublicEntity.EntityBean userInfoList);

        void showHomeInfoList(HomeInfoBean data);

    }
}
