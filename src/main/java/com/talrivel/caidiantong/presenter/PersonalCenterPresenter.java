/*
 * Runs the personal-centre network actions: editing profile fields, uploading image files, saving
 * an avatar value and reloading the profile. Every action checks connectivity first; when offline,
 * it shows an error and restores the content view without sending a request. Each signed request
 * rebuilds its parameters through ParameterUtils, signs the map and passes that map's timestamp to
 * the model. All outcome paths but one end with showContentView, which clears any loading view
 * shown earlier.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.PersonalCenterContract;
import com.talrivel.caidiantong.entity.ImgEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.model.ChangeUserInfoModel;
import com.talrivel.caidiantong.model.PersonalCenterModel;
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

public class PersonalCenterPresenter extends BasePresenter<PersonalCenterContract.View> implements PersonalCenterContract.Presenter {
 private Context mContext;
    /**
     * Serves the image upload, the avatar save and the profile fetch. changeUserInfoModel below is
     * used only by updateUserInfo.
     */
    private PersonalCenterModel personalCenterModel = new PersonalCenterModel();
    private String userId;


    private ChangeUserInfoModel changeUserInfoModel = new ChangeUserInfoModel();

    public PersonalCenterPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void updateUserInfo(String nickname, String gender, String birthday) {
        // The userId field is overwritten at the start of each action except getUserInfo, which
        // keeps its id in a local variable.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));

        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("网络连接错误,请检查网络");
            mView.showContentView();
            return;
        }
        // Shown only after the connectivity check, so the offline path never leaves a loading view
        // on screen.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // Null or empty fields are left out of the signed set, while the model call still receives
        // each argument as passed, with null in two other positions. Example: nickname "abc",
        // gender "" and birthday null sign only userId and nickname.
        if (!TextUtils.isEmpty(birthday)) {
            ParameterUtils.putParams("birthday", birthday);
        }

        if (!TextUtils.isEmpty(nickname)) {
            ParameterUtils.putParams("nickname", nickname);
        }

        if (!TextUtils.isEmpty(gender)) {
            ParameterUtils.putParams("gender", gender);
        }
        TreeMap<String, String> parameterMap = ParameterUtils.getParamsMap();
        addSubscription(changeUserInfoModel.updateUserInfo(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(parameterMap),
                parameterMap.get(Constant.TIME_STAMP), userId, nickname, null, gender, birthday, null)
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity entity) throws Exception {
                        // Both outcomes restore the content view. applyResult runs only on
                        // success.
                        if (entity.isSuccess()) {
                            mView.showContentView();
                            mView.applyResult();
                        } else {
                            mView.showDataError(entity.getMessage());
                            mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("修改个人信息异常,请稍后重试");
                        Log.e("zqerror", "修改个人信息异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));

    }

    @Override
    public void updateImg(ArrayList<File> files) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        // files must hold at least one element, because get(0) runs before the connectivity check
        // and an empty list throws IndexOutOfBoundsException here.
        Log.i("wtf", "files:" + files.size());
        Log.i("wtf", "file path:" + files.get(0).getAbsolutePath());
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("网络连接错误,请检查网络");
            mView.showContentView();
            return;
        }
        // The signed set holds params and userId, the same values sent below as form fields next
        // to the key, sign and timestamp fields. No loading view is shown for this action.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("params", "avatar");
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> parameterMap = ParameterUtils.getParamsMap();
        //添加公共参数和上传类型
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("privateKey", Address.AUTHORIZATION_CODE)
                .addFormDataPart("sign",ParameterUtils.getSign(parameterMap))
                .addFormDataPart("timestamps",parameterMap.get(Constant.TIME_STAMP))
                .addFormDataPart("userId", userId)
                .addFormDataPart("params", "avatar");
        // Each file becomes its own part under the same field name fileupload, carrying the file's
        // name, in list order.
        for (int i = 0; i < files.size(); i++) {
            RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
            builder.addFormDataPart("fileupload", files.get(i).getName(), imgBody);
        }
        //创建RequestBody
        MultipartBody requestBody = builder.build();
        //获取RequestBody部分
        List<MultipartBody.Part> partList = requestBody.parts();
        // The model receives the list of parts rather than the built body, so form fields and
        // files travel as separate parts.
        addSubscription(personalCenterModel.updateImg(partList).subscribe(new Consumer<ImgEntity>() {
            @Override
            public void accept(ImgEntity entity) throws Exception {
                if (entity.isSuccess()) {
                    // The returned ImgEntity goes to the view's updateImg before the content view
                    // is restored. A failed reply shows only the server message.
                    mView.updateImg(entity);
                    mView.showContentView();
                } else {
                    mView.showDataError(entity.getMessage());
                }
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("头像上传错误,请重试");
                Log.e("zqerror", "头像上传异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }

    @Override
    public void updataUserAvatar(String avatar) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));

        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("网络连接错误,请检查网络");
            mView.showContentView();
            return;
        }
        mView.showLoadingView();
        // Both userId and the avatar value are signed and sent.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(userId));
        ParameterUtils.putParams("avatar", avatar);
        TreeMap<String, String> parameterMap = ParameterUtils.getParamsMap();
        addSubscription(personalCenterModel.updateUserAvatar(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(parameterMap),
                parameterMap.get(Constant.TIME_STAMP), userId, avatar).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity entity) throws Exception {
                // Success passes the whole reply to showDataSuccess. Both branches then restore
                // the content view.
                if (entity.isSuccess()) {
                    mView.showDataSuccess(entity);
                    mView.showContentView();
                } else {
                    mView.showDataError(entity.getMessage());
                    mView.showContentView();
                }
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("头像修改失败,请稍后重试");
                Log.e("zqerror", "头像修改异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));

    }


    @Override
    public void getUserInfo() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("网络连接错误,请检查网络");
            mView.showContentView();
            return;
        }
        // Unlike the other actions, this falls back to Constant.USERDEFAULTID when no id is
        // stored, and it leaves the userId field untouched.
        int id = PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID);


        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(id));
        TreeMap<String, String> parameterMap = ParameterUtils.getParamsMap();
        addSubscription(personalCenterModel.getPersonalData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(parameterMap),
                parameterMap.get(Constant.TIME_STAMP), String.valueOf(id)).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity entity) throws Exception {
                // On success the order is data, then content view, then applyResult.
                if (entity.isSuccess()) {
                    mView.showDataSuccess(entity);
                    mView.showContentView();
                    mView.applyResult();
                } else {
                    mView.showDataError(entity.getMessage());
                    mView.showContentView();
                }
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("更新个人数据异常,请稍后重试");
                Log.e("zqerror", "更新个人数据异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));


    }

 }
