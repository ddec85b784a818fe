package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.MsgEntity;

/**
 * 我的消息
 */

public interface MyMsgContract {

    interface View extends BaseViewI<MsgEntity> {

        /**
         * Reports back the list position of the message whose status was changed.
         */
        void showChangeMsgStatusResult(int position);

        void showRemoveMsgResult();
    }

    interface Presenter {

        void getMsgList(String currentPage);

        void removeMsg(String msgId);

        /**
         * position is handed back to showChangeMsgStatusResult on success.
         */
        void changeMsgStatus(String id, String userId, int position);
    }
}
