/*
 * Sends a new topic and uploads its images for the user id kept in preferences. Both methods check
 * connectivity first, then clear and refill the shared ParameterUtils store so its sorted map can
 * yield a sign and a timestamp. publishTopic passes the text fields to the model, while updateImg
 * packs the sign fields and each file into multipart parts. Success entities go to their own view
 * callbacks; failures and errors go to showDataError.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.PublishTopicContract;
import com.talrivel.caidiantong.entity.ImgEntity;
import com.talrivel.caidiantong.entity.PublishTopicEntity;
import com.talrivel.caidiantong.model.PublishTopicModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishTopicPresenter extends BasePresenter<PublishTopicContract.View> implements
        PublishTopicContract.Presenter {
    private PublishTopicModel model;
    /**
     * Reassigned from preferences at the start of each request method.
     */
    private String userId;
    private Context mContext;

    public PublishTopicPresenter(Context context) {
        mContext = context;
        model = new PublishTopicModel();
    }

    @Override
    public void publishTopic(String content, String title, String classesId, String classify,
                             String replyPermission, String topicImages, String lookPermission) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            // Without a connection only a fixed message is shown; no view state changes and no
            // request is made.
            mView.showDataError("\u5f53\u524d\u65e0\u7f51\u7edc");
            return;
        }
        // Clearing first matters because ParameterUtils holds one shared set, and leftovers from
        // another request would change the sign.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("content", content);
        ParameterUtils.putParams("title", title);
        ParameterUtils.putParams("classesId", classesId);
        ParameterUtils.putParams("classify", classify);
        ParameterUtils.putParams("replyPermission", replyPermission);
        // topicImages joins the signed set only when it is neither null nor empty, while the
        // request below always receives the argument as given; with no images the sign covers the
        // other seven fields put here.
        if (!TextUtils.isEmpty(topicImages)){
            ParameterUtils.putParams("topicImages", topicImages);
        }
        ParameterUtils.putParams("lookPermission", lookPermission);
        // The sign and the timestamp are both taken from this one map, so they match each other.
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(model.publishTopic(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId, content, title, classesId, classify, replyPermission, topicImages, lookPermission)
                .subscribe(new Consumer<PublishTopicEntity>() {
                    @Override
                    public void accept(PublishTopicEntity publishTopicEntity) throws Exception {
                        // Only a true flag delivers the entity to showDataSuccess; a false flag
                        // shows the server's message.
                        if (publishTopicEntity.isSuccess()) {
                            mView.showDataSuccess(publishTopicEntity);
                        } else {
                            mView.showDataError(publishTopicEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The cause text is appended to the user message, and the content view is
                        // restored after the error is shown.
                        mView.showDataError("\u53d1\u8868\u8bdd\u9898\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5" + throwable.getMessage());
                        Log.e("zqerror", "\u53d1\u8868\u8bdd\u9898\u5f02\u5e38:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }

    @Override
    public void updateImg(ArrayList<File> file) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("\u7f51\u7edc\u8fde\u63a5\u9519\u8bef,\u8bf7\u68c0\u67e5\u7f51\u7edc");
            return;
        }
        ParameterUtils.resetParams();
        // The signed set holds only params and userId; file contents are not part of the sign.
        ParameterUtils.putParams("params", "topicImg");
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // The form repeats both signed fields and adds the key, the sign and the map's timestamp
        // as separate text parts.
        final MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("privateKey", Address.AUTHORIZATION_CODE)
                .addFormDataPart("sign", ParameterUtils.getSign(map))
                .addFormDataPart("timestamps", map.get(Constant.TIME_STAMP))
                .addFormDataPart("userId", userId)
                .addFormDataPart("params", "topicImg");
        // Each file becomes its own part under the same field name fileupload, carrying its file
        // name; an empty list sends only the text fields.
        for (int i = 0; i < file.size(); i++) {
            RequestBody surfaceBody = RequestBody.create(MediaType.parse("multipart/form-data"), file.get(i));
            builder.addFormDataPart("fileupload", file.get(i).getName(), surfaceBody);
        }
        // The built body is used only to obtain its parts list, which the model receives.
        List<MultipartBody.Part> parts = builder.build().parts();
        addSubscription(model.updateImg(parts)
                .subscribe(new Consumer<ImgEntity>() {
                    @Override
                    public void accept(ImgEntity imgEntity) throws Exception {
                        // A false flag shows the server's message; the content view is restored
                        // only in the error callback below.
                        if (imgEntity.isSuccess()) {
                            mView.updateImg(imgEntity);
                        } else {
                            mView.showDataError(imgEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("\u53d1\u8868\u8bdd\u9898\u4e0a\u4f20\u56fe\u7247\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5" + throwable.getMessage());
                        Log.e("zqerror", "\u53d1\u8868\u8bdd\u9898\u4e0a\u4f20\u56fe\u7247\u5f02\u5e38:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }
}
