package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.QuestionAttendEntity;
import com.talrivel.caidiantong.entity.QuestionListEntity;
import com.talrivel.caidiantong.entity.QuestionTeacherDetailEntity;

public interface QuestionDetailContract {

    /**
     * PublicEntity is the base payload, and the comment, like and follow-up callbacks reuse it.
     */
    interface View extends BaseViewI<PublicEntity> {

        /**
         * Delivers the teacher's answer detail for the question.
         */
        void showQuestionTeacherData(QuestionTeacherDetailEntity data);

        void showQuestionListData(QuestionListEntity data);

        void showCommentSuccess(PublicEntity data);

        void showLikeSuccess(PublicEntity data);

        void showAttendData(QuestionAttendEntity data);

        void showAgainAskSuccess(PublicEntity data);
    }

    interface Presenter {

        void getQuestionDetailData(String questionId);

        /**
         * The page is an int here; the question id is a string, as in the other calls.
         */
        void getCommentListByQuestionId(int currentPage, String questionId);

        /**
         * Posts a reply to the question, under the parent comment and addressed to toUserId.
         */
        void comment(String questionId, String content, String parentId, String toUserId);

        void questionLike(String unusedQuestionId, String questionId);

        /**
         * Its result returns through showAttendData.
         */
        void getLookListByQuestionId(String questionId);

        /**
         * Sends a follow-up question under the given question id.
         */
        void againAsk(String questionId, String content);

    }
}
