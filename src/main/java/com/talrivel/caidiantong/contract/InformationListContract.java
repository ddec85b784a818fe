/*
 * Binds the View to InformationTypeListEntity, which showTypeListSuccess also takes, and adds a
 * callback for InformationDataListEntity; the Presenter loads the type list without arguments and
 * a page of data by type id.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.InformationDataListEntity;
import com.talrivel.caidiantong.entity.InformationTypeListEntity;

public interface InformationListContract {

    interface View extends BaseViewI<InformationTypeListEntity> {

        void showTypeListSuccess(InformationTypeListEntity data);

        void showDataListSuccess(InformationDataListEntity data);
    }

    interface Presenter {

        void getTypeList();

        /**
         * Loads one page of the articles under a type id.
         */
        void getDataList(String page, String typeId);
    }
}
