package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.ImgEntity;
import com.talrivel.caidiantong.entity.PublishTopicEntity;

import java.io.File;
import java.util.ArrayList;

public interface PublishTopicContract {
    /**
     * The topic result is the base payload; upload results come through updateImg.
     */
    interface View extends BaseViewI<PublishTopicEntity> {

        void updateImg(ImgEntity baseBean);
    }

    interface Presenter {
        void updateImg(ArrayList<File> paths);
        /**
         * imgUrl carries the URLs returned by updateImg; tagIds and isAnonymous are passed as
         * strings.
         */
        void publishTopic(String title, String content, String categoryId, String userId, String imgUrl, String tagIds, String isAnonymous);
    }
}
