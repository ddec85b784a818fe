/*
 * Defines the contract for signing in to a catalog entry of an offline course. The view receives
 * the resulting CourseSignBean.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.CourseSignBean;
import com.talrivel.caidiantong.base.BaseViewI;

public interface CourseSignContract {
    interface View extends BaseViewI<CourseSignBean> {
    }

    interface Presenter {
        void catalogOfflineSign(String courseOfflineId,String catalogId);
    }
}
