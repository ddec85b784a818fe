/*
 * Groups a presenter that loads recommendation content and banner data with a view typed on
 * RecommendEntity. The view has a separate method that takes the banner list.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.BaseListEntity;
import com.talrivel.caidiantong.entity.RecommendEntity;

public interface ChooseLessonRecommendContract {
    interface View extends BaseViewI<RecommendEntity> {
        void showBannerSuccess(BaseListEntity entity);
    }

    interface Presenter {
        void getRecommendData();

        void getBnnerData();
    }
}
