/*
 * Defines the contract between a calendar task detail screen and its presenter. The view receives
 * the detail through showContent and the results of the other actions as a PublicEntity through
 * BaseViewI. The presenter fetches, saves, deletes and completes a task by id.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.CalenderDetailBean;
import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.PublicEntity;

public interface CalenderTaskContract {

    interface View extends BaseViewI<PublicEntity> {
        void showContent(CalenderDetailBean bean);
    }

    interface Presenter {
        void findCusUserCalendarDetail(String id);

        /**
         * No user id is taken here; the implementing presenter adds it from preferences.
         */
        void saveCusUserCalendar(String id,
                                 String title,
                                 String content,
                                 String remindBeginTime,
                                 String remindEndTime,
                                 String remindType);

        void deleteCusUserCalendar(String id);

        void completeCusUserCalendar(String id, String status);
    }
}
