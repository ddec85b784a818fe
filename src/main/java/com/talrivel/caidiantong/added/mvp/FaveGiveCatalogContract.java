/*
 * Declares the view and presenter contract for loading an offline course's chapters by offline id.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.MyFaveGiveCatalogBean;
import com.talrivel.caidiantong.base.BaseViewI;

public interface FaveGiveCatalogContract
{
    interface View extends BaseViewI<MyFaveGiveCatalogBean>{

    }

    interface Presenter{
        /**
         * 获取面授章节*/
        void queryUserOffline(String offlineId);
    }

}
