/*
 * Binds the View to UserMemberListEntity and adds callbacks for member status and purchase
 * records; the Presenter queries the member list and the user's membership without arguments, and
 * the purchase records by page.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.UserMemberBuyRecord;
import com.talrivel.caidiantong.entity.UserMemberEntity;
import com.talrivel.caidiantong.entity.UserMemberListEntity;

public interface MyMemberContract {

    interface View extends BaseViewI<UserMemberListEntity> {

        void showIsMember(UserMemberEntity data);

        void userMemberBuyRecordResult(UserMemberBuyRecord data);
    }

    interface Presenter {

        void queryUserMemberList();

        void queryMyMember();

        /**
         * Loads one page of the purchase records.
         */
        void userMemberBuyRecord(String currentPage);
    }
}
