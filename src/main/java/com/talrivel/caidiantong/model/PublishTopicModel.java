/*
 * Posts a topic and uploads images through the demo API, with each call subscribing on the I/O
 * scheduler and emitting on the Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.ImgEntity;
import com.talrivel.caidiantong.entity.PublishTopicEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import retrofit2.http.Part;

import java.util.List;

public class PublishTopicModel {
    /**
     * Images are sent as the single string topicImages, and this method uploads nothing itself.
     */
    public Observable<PublishTopicEntity> publishTopic(String privateKey, String sign, String timestamps, String userId, String content, String title, String classesId, String classify, String replyPermission, String topicImages, String lookPermission) {
        return RetrofitUtil.getDemoApi().publishTopic(privateKey, sign, timestamps, userId, content, title, classesId, classify, replyPermission, topicImages, lookPermission)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends only the list of multipart parts, with no privateKey, sign or timestamps.
     */
    public Observable<ImgEntity> updateImg(List<MultipartBody.Part> parts) {
        return RetrofitUtil.getDemoApi().updateImg(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
