/*
 * Nests Entity and Topics as static classes with no link to the outer class; only Topics holds
 * data: avatar, nickname, creation time, title, content and a list of image strings.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class ClassHomePageTopic {

    public static class Entity {

        public static class Topics {

            private String avatar;
            private String nickName;
            private String createTime;
            private String title;
            private String content;
            /**
             * Images arrive as a List here, while ClassTopicListEntity keeps topicImages as one
             * String.
             */
            private List<String> htmlImagesList;

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public List<String> getHtmlImagesList() {
                return htmlImagesList;
            }
        }
    }
}
