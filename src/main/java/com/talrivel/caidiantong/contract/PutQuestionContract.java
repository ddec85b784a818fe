package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.ImgEntity;
import com.talrivel.caidiantong.entity.PutQuestionEntity;
import com.talrivel.caidiantong.entity.QuestionClassificationEntity;

import java.io.File;
import java.util.ArrayList;

public interface PutQuestionContract {

    /**
     * Classifications are the base payload; uploads and posted questions have their own callbacks.
     */
    interface View extends BaseViewI<QuestionClassificationEntity> {

        void updateImg(ImgEntity imgEntity);

        void showPutQuestionSuccess(PutQuestionEntity data);
    }

    interface Presenter {

        void updateImg(ArrayList<File> paths);

        /**
         * Parts carries the attachment data for the question, such as uploaded image URLs.
         */
        void putQuestion(String courseId, String classId, String questionTitle, String questionContext, String parts);

        void getQuestionClassification(String courseId);
    }

}
