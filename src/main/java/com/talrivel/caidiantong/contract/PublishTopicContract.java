/*
 * Binds the View to PublishTopicEntity and adds updateImg for an ImgEntity; the Presenter uploads
 * image files and publishes a topic from seven strings.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.ImgEntity;
import com.talrivel.caidiantong.entity.PublishTopicEntity;

import java.io.File;
import java.util.ArrayList;

public interface PublishTopicContract {
    interface View extends BaseViewI<PublishTopicEntity> {

        void updateImg(ImgEntity baseBean);
    }

    interface Presenter {
        /**
         * Both sides name this method updateImg: the Presenter's version takes the files and the
         * View's receives the ImgEntity.
         */
        void updateImg(ArrayList<File> paths);
        /**
         * topicImages carries the URLs returned by updateImg; replyPermission and lookPermission
         * are passed as strings.
         */
        void publishTopic(String content, String title, String classesId, String classify, String replyPermission, String topicImages, String lookPermission);
    }
}
