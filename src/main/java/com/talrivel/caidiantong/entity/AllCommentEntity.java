/*
 * Holds one page of comments: a success flag, a message, and an entity with a page count and a
 * list of comments, each with id, content, creation time and the author's avatar and nickname.
 * Callers walk entity → list → user, and each step may be null when the source data lacked it.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class AllCommentEntity {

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

            /**
             * Comment ids are long, so storing one in an int would truncate values above
             * Integer.MAX_VALUE.
             */
            private long id;
            private String content;
            /**
             * createTime is kept as a raw String; no parsing happens here.
             */
            private String createTime;
            private UserBean user;

            public long getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public UserBean getUser() {
                return user;
            }

            public static class UserBean {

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
