/*
 * Supports asking a question with three requests: loading the question categories for a teacher,
 * uploading images, and submitting the question. Each one forwards its arguments unchanged,
 * subscribes on the I/O scheduler and emits on the Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.ImgEntity;
import com.talrivel.caidiantong.entity.PutQuestionEntity;
import com.talrivel.caidiantong.entity.QuestionClassificationEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import retrofit2.http.Part;

import java.util.List;

public class PutQuestionModel {
    /**
     * Named getQuestionDetailData, but it calls getQuestionClassification, keyed by teacherId.
     */
    public Observable<QuestionClassificationEntity> getQuestionDetailData(String privateKey, String sign, String timestamps, String teacherId) {
        return RetrofitUtil.getDemoApi().getQuestionClassification(privateKey, sign, timestamps, teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Images are passed as the string imageStr, and nothing is uploaded here.
     */
    public Observable<PutQuestionEntity> putQuestion(String privateKey, String sign, String timestamps, String privacy, String typeId, String teacherId, String context, String imageStr, String userId) {
        return RetrofitUtil.getDemoApi().putQuestion(privateKey, sign, timestamps, privacy, typeId, teacherId, context, imageStr, userId)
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
