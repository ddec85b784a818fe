/*
 * Signs the current user in to an offline course catalog entry. It reads the stored int user id,
 * converts it to a string, calls CourseSignModel, and reports the outcome to the view.
 */
package com.talrivel.caidiantong.added.mvp;

import android.content.Context;

import com.talrivel.caidiantong.added.bean.CourseSignBean;
import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

public class CourseSignPresenter extends BasePresenter<CourseSignContract.View> implements CourseSignContract.Presenter {


    private CourseSignModel courseSignModel;

    public CourseSignPresenter(Context mContext) {
        this.context = mContext;
        courseSignModel = new CourseSignModel();
    }

    @Override
    public void catalogOfflineSign(String courseOfflineId, String catalogId) {
        // The user id comes from preferences, so callers supply only the course and catalog ids.
        String USER_ID = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        addSubscription(courseSignModel.catalogOfflineSign(USER_ID,courseOfflineId,catalogId).subscribe(
                new Consumer<CourseSignBean>() {
                    @Override
                    public void accept(CourseSignBean bean) throws Exception {
                        // A success passes the whole bean to the view. A false flag shows the
                        // server message, and a thrown error shows a fixed text.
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
}
