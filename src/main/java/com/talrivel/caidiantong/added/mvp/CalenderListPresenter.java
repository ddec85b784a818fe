/*
 * Loads a user's calendar task list and a month summary for a calendar list screen. Each request
 * reads the integer user id stored in preferences, turns it into a string, passes it with the
 * caller's arguments to CalenderListModel, and hands the subscription to addSubscription.
 * Task-list results reach the view as success data or an error message. Month results go straight
 * to showCalendarMonth.
 */
package com.talrivel.caidiantong.added.mvp;

import android.content.Context;

import com.talrivel.caidiantong.added.bean.CalenderBean;
import com.talrivel.caidiantong.added.bean.CalenderTaskListBean;
import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

public class CalenderListPresenter extends BasePresenter<CalenderListContract.View> implements CalenderListContract.Presenter {


    private CalenderListModel calenderListModel;

    public CalenderListPresenter(Context mContext) {
        this.context = mContext;
        calenderListModel = new CalenderListModel();
    }


    @Override
    public void getCalenderTaskList(String type, String newDate) {
        // The id is stored as an int and sent as its decimal string, so 42 becomes "42".
        String userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        addSubscription(calenderListModel.getCalenderTaskList(userId, type, newDate).subscribe(
                new Consumer<CalenderTaskListBean>() {
                    @Override
                    public void accept(CalenderTaskListBean bean) throws Exception {
                        // The server's success flag decides the branch. A false flag shows the
                        // server's own message, while a thrown error shows a fixed text instead.
                        if (bean.isSuccess()) {
                            mView.showDataSuccess(bean);
                        } else {
                            mView.showDataError(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("获取数据失败");
                    }
                }));
    }


    @Override
    public void getCusUserCalendarMonth(String remindBeginTime, String type) {
        String userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        // The arguments go to the model unchanged and in this order, so callers must keep the
        // order the model expects.
        addSubscription(calenderListModel.getCusUserCalendarMonth(userId, remindBeginTime, type).subscribe(
                new Consumer<CalenderBean>() {
                    @Override
                    public void accept(CalenderBean bean) throws Exception {
                        // The month bean is passed on without checking its success flag.
                        mView.showCalendarMonth(bean);
                    }
                }, new Consumer<Throwable>() {
                    // Errors on the month request are swallowed, so the view gets no callback and
                    // keeps whatever it showed before.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }



}
