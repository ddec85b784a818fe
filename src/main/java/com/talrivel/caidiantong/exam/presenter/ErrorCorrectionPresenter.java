/*
 * Uploads chosen image files as one multipart request and submits a correction text for a
 * question, reporting progress and results to the attached view. Both actions check connectivity
 * first and show the loading view. Each then builds a signed parameter map through ParameterUtils
 * and hands the resulting Disposable to addSubscription. The user id is read from preferences
 * once, in the constructor.
 */
package com.talrivel.caidiantong.exam.presenter;

import android.content.Context;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.exam.contract.ErrorCorrectionContract;
import com.talrivel.caidiantong.exam.model.ExamSelfEvalModel;
import com.talrivel.caidiantong.model.PersonalCenterModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

public class ErrorCorrectionPresenter extends BasePresenter<ErrorCorrectionContract.View> implements ErrorCorrectionContract.Presenter {
    private final Context mContext;
    private final ExamSelfEvalModel examSelfEvalModel = new ExamSelfEvalModel();
    private final PersonalCenterModel personalCenterModel = new PersonalCenterModel();
    /**
     * Set at construction with USERDEFAULTID as the fallback. The presenter keeps this id even if
     * the stored one changes later.
     */
    private final String userId;

    public ErrorCorrectionPresenter(Context context) {
        mContext = context;
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    @Override
    public void updateImg(ArrayList<File> files) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("网络连接错误,请检查网络");
            return;
        }
        mView.showLoadingView();
        // Only params and userId are put before signing. The file parts are never put into the
        // map, so they sit outside the values given to getSign.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("params", "imageStr");
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // timestamps is read from the same map that getSign received. This code never puts
        // TIME_STAMP itself, so that entry comes from ParameterUtils.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("privateKey", Address.AUTHORIZATION_CODE)
                .addFormDataPart("sign", ParameterUtils.getSign(map))
                .addFormDataPart("timestamps", map.get(Constant.TIME_STAMP))
                .addFormDataPart("userId", userId)
                .addFormDataPart("params", "imageStr");
        // Adds one fileupload part per file, named by file.getName(). An empty list still sends
        // the request, with only the form fields.
        for (File file : files) {
            builder.addFormDataPart("fileupload", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        // parts() hands the individual parts to personalCenterModel.updateImg instead of one
        // assembled body.
        addSubscription(personalCenterModel.updateImg(builder.build().parts()).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.updateImg(entity);
            } else {
                mView.showContentView();
                mView.showDataError(entity.getMessage());
            }
        }, e -> {
            mView.showContentView();
            mView.showDataError("图片上传失败");
        }));
    }

    @Override
    public void errorCurrection(String questionId, String content, String images) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("网络连接错误,请检查网络");
            return;
        }
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("questionId", questionId);
        ParameterUtils.putParams("content", content);
        // images joins the signed parameters only when it is non-null. The model call below still
        // receives it as given, null included.
        if (images != null) {
            ParameterUtils.putParams("images", images);
        }
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(examSelfEvalModel.errorCurrection(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), userId, questionId, content, images)
                .subscribe(entity -> {
                    // showContentView runs before the branch, so it happens for both a successful
                    // and a failed entity.
                    mView.showContentView();
                    if (entity.isSuccess()) {
                        mView.applyResult();
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, e -> {
                    mView.showContentView();
                    mView.showDataError("提交纠错异常");
                }));
    }
}
