/*
 * Declares the direct-promoter list screen: the presenter pages child agents by agent id and a
 * page number passed as text.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.AgentUserListBean;
import com.talrivel.caidiantong.entity.BaseBean;

/**
 * 直属推广者页面Mvp接口
 **/
public interface SubordinatePromoterContract {
    /**
     * Results arrive only through the base view as BaseBean<AgentUserListBean>; no extra callbacks
     * are declared.
     */
    interface View extends BaseViewI<BaseBean<AgentUserListBean>> {

    }

    /**
     * 介绍者
     */
    interface Presenter {

        /**
         * 获取下级代理商列表
         *
         * @param agentId     代理商id
         * @param currentPage 页数
         */
        void queryChildAgentUserList(final String agentId, String currentPage);
    }
}
