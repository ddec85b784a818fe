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

        void getMsgList(String type);

        void removeMsg(String msgId);

        /**
         * The current status is passed so the change can be based on it.
         */
        void changeMsgStatus(String msgId, String type, int currentStatue);
    }
}
