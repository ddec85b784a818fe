/*
 * Binds the View to MyQuestionEntity with no extra callbacks; the Presenter's one request takes a
 * string page and a query type.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.MyQuestionEntity;

public interface MyQuestionContract {

    interface View extends BaseViewI<MyQuestionEntity> {

    }

    interface Presenter {

        void getMyQuestionData(String currentPage, String queryType);
    }
}
