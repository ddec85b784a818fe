/*
 * Binds the View to QuestionClassificationEntity and adds callbacks for an ImgEntity and a
 * PutQuestionEntity; the Presenter uploads image files, puts a question and loads classifications
 * for a teacher id.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.ImgEntity;
import com.talrivel.caidiantong.entity.PutQuestionEntity;
import com.talrivel.caidiantong.entity.QuestionClassificationEntity;

import java.io.File;
import java.util.ArrayList;

public interface PutQuestionContract {

    interface View extends BaseViewI<QuestionClassificationEntity> {

        void updateImg(ImgEntity imgEntity);

        void showPutQuestionSuccess(PutQuestionEntity data);
    }

    interface Presenter {

        void updateImg(ArrayList<File> paths);

        /**
         * imageStr carries the uploaded image URLs for the question, joined with commas.
         */
        void putQuestion(String privacy, String typeId, String teacherId, String context, String imageStr);

        /**
         * Classifications are loaded for each teacher, and putQuestion takes the same teacherId
         * together with a typeId.
         */
        void getQuestionClassification(String teacherId);
    }

}
