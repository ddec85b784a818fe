package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.InformationDataListEntity;
import com.talrivel.caidiantong.entity.InformationTypeListEntity;

public interface InformationListContract {

    /**
     * The type list is both the base payload and the argument of showTypeListSuccess.
     */
    interface View extends BaseViewI<InformationTypeListEntity> {

        void showTypeListSuccess(InformationTypeListEntity data);

        void showDataListSuccess(InformationDataListEntity data);
    }

    interface Presenter {

        void getTypeList();

        /**
         * Filters data by a type key and a search keyword.
         */
        void getDataList(String targetType, String keyword);
    }
}
