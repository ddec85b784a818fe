package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.PublicEntity;

public interface SysFeedBackContract {

    interface View extends BaseViewI<PublicEntity> {

    }

    /**
     * 介绍者
     */
    interface Presenter {

        /**
         * feedBackEmail goes with the feedback text in a single call; success arrives as
         * PublicEntity.
         */
        void putSysFeedback(String feedBackEmail, String content);
    }
}
