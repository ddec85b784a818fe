/*
 * Binds the View to InformationListEntity with no extra callbacks; the Presenter's one request
 * takes an article id string.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.InformationListEntity;

/**
 * 资讯列表页面
 */
public interface InformationListFragmentContract {
    interface View extends BaseViewI<InformationListEntity> {

    }

    interface Presenter {

        void getInformationList(String articleId);
    }
}
