/*
 * Declares one real member, a view callback that receives AllSubjectEntity; the model and
 * presenter are empty.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.AllSubjectEntity;

/**
 * 功能：Model、View、Presenter
 **/
public interface aaatestContract {
    /**
     * 模型层
     */
    interface Model {

    }

    /**
     * 中介者
     */
    interface Presenter {

    }

    /**
     * Extends BaseViewI as a raw type, so its base callbacks carry no type argument.
     */
    interface View extends BaseViewI {

        void showAllData(AllSubjectEntity allSubjectEntity);

    }


}
