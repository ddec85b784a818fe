/*
 * Binds the View to PromotionDataEntity and adds callbacks for a PublicEntity and an
 * ExtensionEntity; the Presenter loads center data by page, main data by user id, and extension
 * data by user id and page.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.ExtensionEntity;
import com.talrivel.caidiantong.entity.PromotionDataEntity;
import com.talrivel.caidiantong.entity.PublicEntity;

public interface PromotionCenterContract {
    interface View extends BaseViewI<PromotionDataEntity> {

        void setPopularizeMainData(PublicEntity data);

        void setExtension(ExtensionEntity data);
    }

    interface Presenter {

        void getPromotionCenterData(String currentPage);

        void getPopularizeMainData(String userId);

        /**
         * Takes the user id and the page to load.
         */
        void extension(String userId, String currentPage);
    }
}
