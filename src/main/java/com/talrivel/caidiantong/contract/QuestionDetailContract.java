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
         * The question id is an int here but a string in the other calls.
         */
        void getCommentListByQuestionId(int questionId, String pageNo);

        /**
         * Posts a reply linked to a reply, class and question.
         */
        void comment(String replyId, String content, String classId, String questionId);

        void questionLike(String id, String userId);

        /**
         * Its result returns through showAttendData.
         */
        void getLookListByQuestionId(String id);

        /**
         * Sends a follow-up question under the given id.
         */
        void againAsk(String id, String content);

    }
}
