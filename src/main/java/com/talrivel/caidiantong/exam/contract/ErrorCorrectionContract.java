/*
 * Pairs a view typed on PublicEntity, which receives an ImgEntity through updateImg, with a
 * presenter. The presenter takes a list of files and submits a correction as a question id,
 * content and an images string.
 */
package com.talrivel.caidiantong.exam.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.ImgEntity;
import com.talrivel.caidiantong.entity.PublicEntity;

import java.io.File;
import java.util.ArrayList;

public interface ErrorCorrectionContract {
    interface View extends BaseViewI<PublicEntity> {
        void updateImg(ImgEntity imgEntity);
    }

    interface Presenter {
        void updateImg(ArrayList<File> files);

        void errorCurrection(String questionId, String content, String images);
    }
}
