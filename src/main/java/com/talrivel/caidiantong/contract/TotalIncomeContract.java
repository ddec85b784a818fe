package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.AgentUserListBean;
import com.talrivel.caidiantong.entity.BaseBean;
import com.talrivel.caidiantong.entity.InComeListBean;
import com.talrivel.caidiantong.entity.SettlementIncomeEntity;

/**
 * Income contract; the generic result is a single agent user wrapped in BaseBean.
 */
public interface TotalIncomeContract {


    /**
     * MVP：V层
     */
    interface View extends BaseViewI<BaseBean<AgentUserListBean.AgentUserBean>> {

        void showIncomeList(BaseBean<InComeListBean> incomeListDataDaTaEntity);

        void showSettlementDataSuccess(SettlementIncomeEntity settlementIncomeEntity);
    }

    /**
     * MVP：P层
     */
    interface Presenter {

        void queryAgentIncome();

        /**
         * Loads one page of the agent's income list; results arrive in showIncomeList.
         */
        void queryIncomeInfoList(int agentUserId, int currentPage);

        /**
         * settlementFrom selects the settlement figure; the result arrives in
         * showSettlementDataSuccess.
         */
        void settlementIncomeInfo(int settlementFrom);

    }
}
