/*
 * Declares phone and WeChat binding: sendBindingMsg sends a message to a phone, and
 * saveOrUpdateAccount submits the phone, the WeChat id and the message code.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.PublicEntity;

/**
 * Mvp接口
 * */
public interface WeChatBindingContract {
    /**
     * Both presenter calls report through base callbacks typed PublicEntity.
     */
    interface View extends BaseViewI<PublicEntity> {

    }

    /**
     * 介绍者
     */
    interface Presenter {

        //发送短信
        void sendBindingMsg(String phone);
        //绑定微信号手机号
        void saveOrUpdateAccount( String phone, String weChat,String shortMsg);

    }
}
