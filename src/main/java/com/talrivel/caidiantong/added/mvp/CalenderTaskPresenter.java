/*
 * Serves a single calendar task screen by calling CalenderTaskModel for each action and mapping
 * the outcome to the view. A true success flag goes to showContent for the detail fetch and to
 * showDataSuccess for save, delete and complete. A false flag goes to showDataError with the
 * server message, and any thrown error goes to showDataError with a fixed text. Save and complete
 * add the user id read from preferences, while fetch and delete send only the task id. Save,
 * delete and complete share one success callback, so the view cannot tell from that callback alone
 * which action finished.
 */
package com.talrivel.caidiantong.added.mvp;

import android.content.Context;

import com.talrivel.caidiantong.added.bean.CalenderDetailBean;
import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

public class CalenderTaskPresenter extends BasePresenter<CalenderTaskContract.View> implements CalenderTaskContract.Presenter {


    /**
     * Created once in the constructor and reused for every request this presenter makes.
     */
    private CalenderTaskModel calenderTaskModel;

    public CalenderTaskPresenter(Context mContext) {
        // The context is kept for the preference reads in saveCusUserCalendar and
        // completeCusUserCalendar.
        this.context = mContext;
        calenderTaskModel = new CalenderTaskModel();
    }

    @Override
    public void findCusUserCalendarDetail(String id) {
        // The detail request needs no user id, so preferences are not read here.
        addSubscription(calenderTaskModel.findCusUserCalendarDetail(id).subscribe(
                new Consumer<CalenderDetailBean>() {
                    @Override
                    public void accept(CalenderDetailBean bean) throws Exception {
                        // Only a successful detail reaches showContent. A failed one reports the
                        // server message instead.
                        if (bean.isSuccess()) {
                            mView.showContent(bean);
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
    public void saveCusUserCalendar(String id,
                                    String title,
                                    String content,
                                    String remindBeginTime,
                                    String remindEndTime,
                                    String remindType) {
        // The stored int user id becomes a decimal string, for example 7 becomes "7".
        String USER_ID = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        // The model expects the user id before the task id. Swapping them would send each value
        // under the other's key and sign the wrong map.
        addSubscription(calenderTaskModel.saveCusUserCalendar(USER_ID, id, title, content, remindBeginTime, remindEndTime, remindType).subscribe(
                new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity bean) throws Exception {
                        if (bean.isSuccess()) {
                            // Delete and complete share this success callback.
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
    public void deleteCusUserCalendar(String id) {
        // Deletion sends only the task id; no user id is read.
        addSubscription(calenderTaskModel.deleteCusUserCalendar(id).subscribe(
                new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity bean) throws Exception {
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
    public void completeCusUserCalendar(String id, String status) {
        // The status is forwarded unchanged together with the user id and task id.
        String USER_ID = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        addSubscription(calenderTaskModel.completeCusUserCalendar(USER_ID, id, status).subscribe(
                new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity bean) throws Exception {
                        if (bean.isSuccess()) {
                            mView.showDataSuccess(bean);
                        } else {
                            mView.showDataError(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any thrown error, whatever its cause, shows this fixed text.
                        mView.showDataError("获取数据失败");
                    }
                }));
    }
}
