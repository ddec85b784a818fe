/*
 * Fetches the in-class exercise for a course catalog and submits a user's answers, both as signed
 * requests through CourseExamModel. Each call reads the stored user id and stops at the network
 * error view when offline. Otherwise it rebuilds the shared ParameterUtils parameter set and
 * passes that set's signature and timestamp along with the plain arguments. Results go to the
 * view: data, comment-empty or error for loading, and showExamFinishData for a successful
 * submission.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.CourseExamContract;
import com.talrivel.caidiantong.model.CourseExamModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import java.util.TreeMap;

public class CourseExamPresenter extends BasePresenter<CourseExamContract.View> implements CourseExamContract.Presenter {

    private CourseExamModel courseExamModel ;
    /**
     * Used only for the connectivity checks; the user id is read through the inherited context
     * instead.
     */
    private Context mContext;
    /**
     * Re-read from preferences at the start of each call, so a change of logged-in user is picked
     * up by the next request.
     */
    private String userId;

    public CourseExamPresenter(Context context) {
        mContext = context;
        courseExamModel = new CourseExamModel();
    }


    @Override
    public void getCourseExam(String courseId, String cacheContent, String catalogId) {
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        // If isNetworkConnected returns false, no request is made and the network error view is shown.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        // The map read back after these puts is what getSign signs and where Constant.TIME_STAMP
        // is looked up, so the puts must fall between resetParams and getParamsMap.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId",courseId);
        ParameterUtils.putParams("catalogId",catalogId);
        ParameterUtils.putParams("userId",userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(courseExamModel.getCourseExam(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), courseId,catalogId, userId)
                .subscribe(courseExamEntity -> {
                    if (courseExamEntity.isSuccess()) {
                        // A successful response with a null entity is treated as nothing to show
                        // and gets the comment-empty view instead of data.
                        if (courseExamEntity.getEntity() != null) {
                            mView.showDataSuccess(courseExamEntity);
                            mView.showContentView();
                        } else {
                            mView.showCommentEmptyView();
                        }
                    } else {
                        // A server-side failure reports the message and then shows the content
                        // view again.
                        mView.showDataError(courseExamEntity.getMessage());
                        mView.showContentView();
                    }
                }, e -> {
                    // Transport errors are logged and then surface as the network error view, not
                    // as a message.
                    Log.e("zqerror", "获取课程随堂目录异常:" + e.getMessage());
                    mView.showNetErrorView();
                }));

    }

    @Override
    public void saveCourseExam(String catalogId, String answerContent, String endTime) {
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId",catalogId);
        ParameterUtils.putParams("catalogId",answerContent);
        ParameterUtils.putParams("userId",userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(courseExamModel.saveCourseExam(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), catalogId,answerContent, userId,endTime)
                .subscribe(courseExamEntity -> {
                    if (courseExamEntity.isSuccess()) {
                            mView.showExamFinishData(courseExamEntity);
                    } else {
                        mView.showDataError(courseExamEntity.getMessage());
                        mView.showContentView();
                    }
                }, e -> {
                    Log.e("zqerror", "随堂练习交卷异常:" + e.getMessage());
                    mView.showDataError("随堂练习交卷异常:" + e.getMessage());
                    mView.showContentView();
                }));
    }
}
