/*
 * Groups a presenter that submits profile fields or a password change, either the current password
 * or the new one typed twice, with a view typed on PublicEntity that declares no methods of its
 * own.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.PublicEntity;

public interface ChangeUserInfoContract {
    interface View extends BaseViewI<PublicEntity> {
    }

    interface Presenter {
        void updateUserInfo(String nickname, String realName, String userInfo);

        void updateUserPwd(String nowPwd, String newPwd, String confirmPwd);
    }
}
