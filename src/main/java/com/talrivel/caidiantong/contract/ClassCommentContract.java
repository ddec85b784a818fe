/*
 * Groups a presenter that pages through a topic's comments and posts a comment with a view typed
 * on AllCommentEntity. The view has a method that takes a message once a comment succeeds.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.AllCommentEntity;

public interface ClassCommentContract {
    interface View extends BaseViewI<AllCommentEntity> {
        void onCommentSuccess(String msg);
    }

    interface Presenter {
        void getAllComment(String topicId, String rootId, int currentPage);

        void commentTopic(String topicId, long targetId, String content, long rootId);
    }
}
