/*
 * Loads the exam home screen data for the signed-in user: getMajorTv fetches the user's chosen
 * major and getExamData fetches the exam home data, each through its own model. Both methods read
 * the user id from preferences and rebuild the static ParameterUtils parameter set with only that
 * id. They then sign it and send the signature and the map's timestamp entry with the request.
 * Results reach mView, and each subscription is handed to addSubscription in the base presenter.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.ExamMainNewContract;
import com.talrivel.caidiantong.entity.ExamMajorTvEntity;
import com.talrivel.caidiantong.exam.model.ExamMainModel;
import com.talrivel.caidiantong.model.ExamMainNewModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ExamMainNewPresenter extends BasePresenter<ExamMainNewContract.View> implements ExamMainNewContract.Presenter {

    private ExamMainNewModel mExamMainNewModel;

    /**
     * Overwritten from preferences at the start of each request rather than read once in the
     * constructor, so a different stored user is picked up on the next call.
     */
    private String userId;
    private ExamMainModel examMainModel;

    public ExamMainNewPresenter(Context context) {
        this.context = context;
        mExamMainNewModel = new ExamMainNewModel();
        examMainModel = new ExamMainModel();
    }

    /**
     * 获取所设置专业
     */
    @Override
    public void getMajorTv() {
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        // ParameterUtils is used through static calls, so resetting first keeps keys from an
        // earlier request out of this signature; the order reset, put, getParamsMap, getSign has
        // to hold.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(mExamMainNewModel.getMajorTv(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), userId)
                .subscribe(new Consumer<ExamMajorTvEntity>() {
                    @Override
                    public void accept(ExamMajorTvEntity entity) throws Exception {
                        // A response that is not successful never reaches the view, and neither
                        // does a thrown error below; only the log line records it.
                        if (entity.isSuccess()) {
                            mView.onMajorTvSuccess(entity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "登录异常:" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getExamData() {
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(examMainModel.getExamData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), userId)
                .subscribe(examData -> {
                    // Unlike getMajorTv, both outcomes surface here: a server failure shows its
                    // own message, while any thrown error shows the fixed no-network text whatever
                    // its real cause.
                    if (examData.isSuccess()) {
                        mView.onExamDataSuccess(examData);
                    } else {
                        mView.showDataError(examData.getMessage());
                    }
                }, throwable -> {
                    Log.e("zqerror", "获取考试首页数据异常:" + throwable.getMessage());
                    mView.showDataError("没有网络连接,请检查网络!");
                }));
    }
}
