/*
 * Declares the view and presenter pair for loading free course details; the view receives
 * FreeCourseBean results through BaseViewI.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.FreeCourseBean;
import com.talrivel.caidiantong.base.BaseViewI;

public interface FreeDetailContract {
    interface View extends BaseViewI<FreeCourseBean> {
    }

    interface Presenter {
        void getHomeFreeDetail();
    }
}
