/*
 * Declares a version check: checkVersion takes no input, and the view receives VersionCheckEntity
 * through its base callbacks.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.VersionCheckEntity;

/**
 * Mvp接口
 **/
public interface VersionCheckContract {
    interface View extends BaseViewI<VersionCheckEntity> {

    }

    /**
     * 介绍者
     */
    interface Presenter {

        //应用信息查询
        void checkVersion();

    }
}
