/*
 * Declares a paged settlement list: the presenter queries by agent id and page text, and the view
 * receives SettlementListEntity through its base callbacks.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.SettlementListEntity;

public interface SettlementCenterContract {

    interface View extends BaseViewI<SettlementListEntity> {
    }

    interface Presenter {

        void querySettlementList(final String agentId, String currentPage);
    }
}
