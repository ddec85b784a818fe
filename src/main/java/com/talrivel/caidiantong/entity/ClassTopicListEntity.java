/*
 * Holds one page of class topics: a success flag, a message, a page count and a list of topics.
 * Each topic carries its id, its class id, a lookPermission int, a title, content, a creation
 * time, one topicImages string and the creator's avatar and nickname.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class ClassTopicListEntity {

    private boolean success;
    private String message;
    private EntityBean entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private int classesId;
            /**
             * lookPermission is a raw int; no values are defined or checked in this class.
             */
            private int lookPermission;
            private String title;
            private String content;
            private String createTime;
            /**
             * topicImages is a single String rather than a list, so any splitting into several
             * images happens outside this class.
             */
            private String topicImages;
            private CreateUserBean createUser;

            public int getId() {
                return id;
            }

            public int getClassesId() {
                return classesId;
            }

            public int getLookPermission() {
                return lookPermission;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getTopicImages() {
                return topicImages;
            }

            public CreateUserBean getCreateUser() {
                return createUser;
            }

            /**
             * CreateUserBean has the same two fields as the user type in AllCommentEntity but is a
             * distinct type.
             */
            public static class CreateUserBean {

                private String avatar;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
