/*
 * Declares the settlement account screen: the presenter counts income by promoter id and loads
 * settlement info by source, with base view data typed BaseBean<Double> and settlement details
 * arriving separately.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.BaseBean;
import com.talrivel.caidiantong.entity.SettlementIncomeEntity;

public interface SettlementAccountContract {


    interface View extends BaseViewI<BaseBean<Double>> {

        void showSettlementDataSuccess(SettlementIncomeEntity settlementIncomeEntity);
    }

    interface Presenter {

        void countAvailableIncome(String promoterId);

        void settlementIncomeInfo(int settlementFrom);
    }
}
