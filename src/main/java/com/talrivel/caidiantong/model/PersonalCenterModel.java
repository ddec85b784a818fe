/*
 * Backs a profile screen with three requests: reading user info, uploading images as multipart
 * parts, and setting the avatar. Each subscribes on the I/O scheduler and emits on the Android
 * main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.ImgEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import retrofit2.http.Part;

import java.util.List;

public class PersonalCenterModel {
    /**
     * Calls getUserInfo with the given userId and the caller-supplied signing fields.
     */
    public Observable<PublicEntity> getPersonalData(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getUserInfo(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the other calls, this sends no privateKey, sign or timestamps; the list of multipart
     * parts is the whole request.
     */
    public Observable<ImgEntity> updateImg(List<MultipartBody.Part> parts) {
        return RetrofitUtil.getDemoApi().updateImg(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * avatar is sent as a string, and this method does no upload of its own.
     */
    public Observable<PublicEntity> updateUserAvatar(String privateKey, String sign, String timestamps, String userId, String avatar) {
        return RetrofitUtil.getDemoApi().updateUserAvatar(privateKey, sign, timestamps, userId, avatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
