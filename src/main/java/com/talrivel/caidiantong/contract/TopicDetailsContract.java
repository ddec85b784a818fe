/*
 * Declares the topic detail screen: the presenter loads a topic by id, pages its comments, likes
 * it, reports it and comments on it, and the view gets one callback per outcome.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.LikeTopicEntity;
import com.talrivel.caidiantong.entity.TopicDetailsEntity;
import com.talrivel.caidiantong.entity.TopicEntity;

/**
 * Mvp接口
 **/
public interface TopicDetailsContract {


    /**
     * The base view type is TopicDetailsEntity, while the detail callback below takes TopicEntity,
     * so the two types arrive through different methods.
     */
    interface View extends BaseViewI<TopicDetailsEntity> {

        void onDetailsSuccess(TopicEntity topicDetailsEntity);

        /**
         * Carries no data, unlike the other callbacks.
         */
        void onEmpty();

        /**
         * 点赞帖子
         */
        void onLikeSuccess(LikeTopicEntity likeTopicEntity);

        /**
         * 举报
         */
        void onReportSuccess(String successString);

        /**
         * 评论帖子
         */
        void onCommentSuccess(String successString);

    }

    /**
     * 介绍者
     */
    interface Presenter {

        /**
         * 根据ID 获得帖子详情
         */
        void getTopicDetails(String topicId);

        /**
         * 获得帖子详情评论
         */
        void getTopicDetailsComment(String classId, String topicId, int currentPage);

        /**
         * 点赞帖子
         */
        void likeTopic(String topicId);

        /**
         * 举报
         */
        void topicReport(String content, String topicId, String type);

        /**
         * 评论帖子
         */
        void commentTopic(String topicId, long targetId, String content, long rootId);
    }
}
