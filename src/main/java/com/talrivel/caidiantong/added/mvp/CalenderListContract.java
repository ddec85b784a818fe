/*
 * Declares the calendar task screen's contract: the view receives day task lists through BaseViewI
 * typed to CalenderTaskListBean and a month's marked days through showCalendarMonth, while the
 * presenter asks for tasks by type and date and for month markers by time and type.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.CalenderBean;
import com.talrivel.caidiantong.added.bean.CalenderTaskListBean;
import com.talrivel.caidiantong.base.BaseViewI;

/**
 * 为每个界面创建一个Contract
 * 定义Model、View、Presenter。通过一个Contract类来组织一个view匹配哪些presenter的操作和model的更新动作
 */
public interface CalenderListContract {
    public interface View extends BaseViewI<CalenderTaskListBean> {
        /**
         * 显示某个月中有任务的日期
         */
        void showCalendarMonth(CalenderBean calenderBean);

    }

    public interface Presenter {
        /**
         * 获取任务列表
         */
        void getCalenderTaskList(String type,String newDate);

        /**
         * 获取某个月的有任务的日历
         *
         */
        void getCusUserCalendarMonth(String time,String type);

    }
}
