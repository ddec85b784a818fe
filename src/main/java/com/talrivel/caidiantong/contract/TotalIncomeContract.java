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
         * currentType and displayRow select the list kind and row count; results arrive in
         * showIncomeList.
         */
        void queryIncomeInfoList(int currentType, int displayRow);

        /**
         * type selects the settlement figure; the result arrives in showSettlementDataSuccess.
         */
        void settlementIncomeInfo(int type);

    }
}
