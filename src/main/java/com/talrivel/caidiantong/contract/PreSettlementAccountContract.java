package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.CheckAgentAccountEntity;

public interface PreSettlementAccountContract {

    interface View extends BaseViewI<CheckAgentAccountEntity> {

    }

    interface Presenter {

        /**
         * Looks up the agent account of the given user id.
         */
        void queryAgentUserAccount(String userId);
    }
}
