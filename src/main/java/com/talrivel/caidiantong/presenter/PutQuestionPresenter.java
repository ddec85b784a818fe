/*
 * Loads question categories for a teacher, uploads question images and submits a question, each
 * using the user id kept in preferences. Every request clears and refills the shared
 * ParameterUtils store, then takes the sign and the timestamp from its sorted map.
 * getQuestionClassification and updateImg show the loading view before the call and restore the
 * content view on every outcome. putQuestion shows no loading view and stops early when the
 * description is too long. Results and messages reach mView.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.PutQuestionContract;
import com.talrivel.caidiantong.entity.ImgEntity;
import com.talrivel.caidiantong.entity.PutQuestionEntity;
import com.talrivel.caidiantong.model.PutQuestionModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PutQuestionPresenter extends BasePresenter<PutQuestionContract.View> implements PutQuestionContract.Presenter {
    private PutQuestionModel putQuestionModel;
    private Context mContext;
    /**
     * Rewritten from preferences at the start of each request method.
     */
    private String userId;

    public PutQuestionPresenter(Context context) {
        mContext = context;
        putQuestionModel = new PutQuestionModel();
    }


    @Override
    public void getQuestionClassification(String teacherId) {
        // Refreshed here although this request signs and sends only teacherId.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            //展示没有网络情况
            mView.showNetErrorView();
            return;
        }
        // Loading is shown only after the network check, so the no-network path never leaves the
        // loading view up.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        // teacherId is the only parameter put into the signed set for this request.
        ParameterUtils.putParams("teacherId", teacherId);
        //生成签名
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(putQuestionModel.getQuestionDetailData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), teacherId).subscribe(questionClassificationEntity -> {
            // Both outcomes report first and then call showContentView, which ends the loading
            // state started above.
            if (questionClassificationEntity.isSuccess()) {
                //数据获取成功
                mView.showDataSuccess(questionClassificationEntity);
                mView.showContentView();
            } else {
                //数据获取失败
                mView.showDataError(questionClassificationEntity.getMessage());
                mView.showContentView();
            }

        }, throwable -> {
            //访问接口异常,展示提示
            mView.showDataError("\u83b7\u53d6\u63d0\u95ee\u5206\u7c7b\u5931\u8d25");
            Log.e("zqerror", "\u83b7\u53d6\u63d0\u95ee\u5206\u7c7b\u5f02\u5e38" + throwable.getMessage());
            mView.showContentView();
        }));
    }

    @Override
    public void updateImg(ArrayList<File> file) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        // No connection here shows a message and the content view rather than the network-error
        // view used by the other two methods.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("\u7f51\u7edc\u8fde\u63a5\u9519\u8bef,\u8bf7\u68c0\u67e5\u7f51\u7edc");
            mView.showContentView();
            return;
        }
        mView.showLoadingView();
        ParameterUtils.resetParams();
        // Only params and userId are signed; the files are not part of the sign.
        ParameterUtils.putParams("params", "imageStr");
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        final MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("privateKey", Address.AUTHORIZATION_CODE)
                .addFormDataPart("sign", ParameterUtils.getSign(map))
                .addFormDataPart("timestamps", map.get(Constant.TIME_STAMP))
                .addFormDataPart("userId", userId)
                .addFormDataPart("params", "imageStr");
        // Every file is added as a separate part under the shared field name fileupload with its
        // own file name; an empty list uploads just the text fields.
        for (int i = 0; i < file.size(); i++) {
            RequestBody surfaceBody = RequestBody.create(MediaType.parse("multipart/form-data"), file.get(i));
            builder.addFormDataPart("fileupload", file.get(i).getName(), surfaceBody);
        }
        // The multipart body is built only to take its parts list, which the model sends.
        List<MultipartBody.Part> parts = builder.build().parts();
        addSubscription(putQuestionModel.updateImg(parts)
                .subscribe(new Consumer<ImgEntity>() {
                    @Override
                    public void accept(ImgEntity imgEntity) throws Exception {
                        if (imgEntity.isSuccess()) {
                            mView.updateImg(imgEntity);
                        } else {
                            mView.showDataError(imgEntity.getMessage());
                        }
                        // Placed after the if/else so the loading view is dismissed whether the
                        // flag is true or false.
                        mView.showContentView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("\u63d0\u95ee\u56fe\u7247\u4e0a\u4f20\u5931\u8d25");
                        Log.e("zqerror", "\u63d0\u95ee\u56fe\u7247\u4e0a\u4f20\u5f02\u5e38:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }

    /**
     * 提交问题
     *
     * @param privacy 是否隐私
     * @param typeId 问题分类解析时的id
     * @param teacherId 老师id
     * @param context   问题内容  选传
     * @param imageStr  图片字符串  选传
     */
    @Override
    public void putQuestion(String privacy, String typeId, String teacherId, String context, String imageStr) {
        // No loading view is shown in this method, and a missing connection shows the
        // network-error view instead of a message.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        // privacy, typeId and teacherId are always signed; context and imageStr are signed only
        // when non-null, while all five reach the model as given.
        ParameterUtils.putParams("privacy",privacy);
        ParameterUtils.putParams("typeId",typeId);
        ParameterUtils.putParams("teacherId",teacherId);
        // A null context skips both the length check and the parameter; an empty string is checked
        // and signed.
        if (context != null) {
            //判断字符个数
            if (StringUtils.signTextLength(context) > 200.0) {
                mView.showDataError("\u95ee\u9898\u63cf\u8ff0\u4e0d\u80fd\u8d85\u8fc7200\u5b57");
                mView.showContentView();
                return;
            }
            ParameterUtils.putParams("context",context);
        }
        if (imageStr != null) {
            ParameterUtils.putParams("imageStr",imageStr);
        }
        // The params map is a TreeMap, so its key order does not depend on the order of these put
        // calls.
        ParameterUtils.putParams("userId",userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(putQuestionModel.putQuestion(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), privacy, typeId, teacherId,context,imageStr,userId)
                .subscribe(new Consumer<PutQuestionEntity>() {
                    @Override
                    public void accept(PutQuestionEntity putQuestionEntity) throws Exception {
                        // Success goes to showPutQuestionSuccess; a false flag shows the server's
                        // message without changing the view state.
                        if (putQuestionEntity.isSuccess()) {
                            mView.showPutQuestionSuccess(putQuestionEntity);
                        } else {
                            mView.showDataError(putQuestionEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors show a fixed message, log the cause, then restore the content
                        // view.
                        mView.showDataError("\u63d0\u95ee\u5931\u8d25");
                        Log.e("zqerror", "\u63d0\u95ee\u5f02\u5e38:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }

}
