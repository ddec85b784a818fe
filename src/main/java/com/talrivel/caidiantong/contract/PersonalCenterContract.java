/*
 * Binds the View to PublicEntity plus an updateImg callback taking ImgEntity; the Presenter's
 * updateImg takes an ArrayList of File, and its other requests read user info, update it from
 * three strings and set an avatar URL.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.ImgEntity;
import com.talrivel.caidiantong.entity.PublicEntity;

import java.io.File;
import java.util.ArrayList;

public interface PersonalCenterContract {

    interface View extends BaseViewI<PublicEntity> {

        void updateImg(ImgEntity imgEntity);
    }

    interface Presenter {

        void updateImg(ArrayList<File> file);

        void getUserInfo();

        void updateUserInfo(String nickname, String gender, String birthday);

        void updataUserAvatar(String avatarUrl);
    }
}
