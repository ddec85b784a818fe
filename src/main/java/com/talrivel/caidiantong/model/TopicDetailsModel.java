/*
 * Groups the topic-detail requests of the shared API client: commenting, loading a topic, paging
 * its comments, liking and reporting. Each method forwards its arguments unchanged after the
 * privateKey, sign and timestamps values. It returns an Observable whose work runs on the IO
 * scheduler and whose results arrive on the Android main thread. The class keeps no state, so one
 * instance can serve any number of calls.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.LikeTopicEntity;
import com.talrivel.caidiantong.entity.TopicCommentEntity;
import com.talrivel.caidiantong.entity.TopicDetailsEntity;
import com.talrivel.caidiantong.entity.TopicEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TopicDetailsModel {
    /**
     * targetId and rootId are passed as long values while topicId stays a string; the reply comes
     * back as a TopicCommentEntity, the same type topicReport returns.
     */
    public Observable<TopicCommentEntity> commentTopic(String privateKey, String sign, String timestamps, String userId, String topicId, long targetId, String content, long rootId) {
        return RetrofitUtil.getDemoApi().commentTopic(privateKey, sign, timestamps, userId, topicId, targetId, content, rootId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<TopicEntity> getTopicDetails(String privateKey, String sign, String timestamps, String userId, String topicId) {
        return RetrofitUtil.getDemoApi().getTopicDetails(privateKey, sign, timestamps, userId, topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * currentPage is an int here, unlike the string page numbers used by the other models.
     */
    public Observable<TopicDetailsEntity> getTopicDetailsComment(String privateKey, String sign, String timestamps, String topicId, int currentPage) {
        return RetrofitUtil.getDemoApi().getTopicDetailsComment(privateKey, sign, timestamps, topicId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LikeTopicEntity> likeTopic(String privateKey, String sign, String timestamps, String userId, String topicId) {
        return RetrofitUtil.getDemoApi().likeTopic(privateKey, sign, timestamps, userId, topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<TopicCommentEntity> topicReport(String privateKey, String sign, String timestamps, String userId, String content, String topicId, String type) {
        return RetrofitUtil.getDemoApi().topicReport(privateKey, sign, timestamps, userId, content, topicId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
