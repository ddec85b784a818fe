/*
 * Contract for a reply thread: the view shows AllReplyEntity pages and the comment result, and the
 * presenter pages child replies and posts comments.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.AllReplyEntity;
import com.talrivel.caidiantong.entity.PublicEntity;

public interface AllReplyContract {
    interface View extends BaseViewI<AllReplyEntity> {
        void showCommentSuccess(PublicEntity entity);
    }

    interface Presenter {
        /**
         * The page number travels as a string.
         */
        void getChildReplyListByReplyId(String replyId, String currentPage);

        void comment(String qaId, String content, String parentId, String toUserId);
    }
}
