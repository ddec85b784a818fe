package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.MsgEntity;

/**
 * 我的消息
 */

public interface MyMsgContract {

    interface View extends BaseViewI<MsgEntity> {

        /**
         * Reports back the message type whose status was changed.
         */
        void showChangeMsgStatusResult(int msgType);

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
