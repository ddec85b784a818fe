package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.MyQuestionEntity;

public interface MyQuestionContract {

    interface View extends BaseViewI<MyQuestionEntity> {

    }

    interface Presenter {

        /**
         * Page size comes before page number here.
         */
        void getMyQuestionData(String pageSize, String pageNo);
    }
}
