/*
 * Declares the settlement detail screen: the presenter fetches one settlement by id and pages its
 * income list, while the view's base callbacks carry PublicEntity and the list arrives as
 * BaseBean<InComeListBean>.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.BaseBean;
import com.talrivel.caidiantong.entity.InComeListBean;
import com.talrivel.caidiantong.entity.PublicEntity;

public interface SettlementIntervalContract {

    interface View extends BaseViewI<PublicEntity> {

        void showSettlementListData(BaseBean<InComeListBean> incomeListDataDaTaEntity);

    }

    interface Presenter {

        void settlementInfoList(final String settlementId, String currentPage);

        void findSettlementById(String settlementId);
    }
}
