/*
 * Models a list response whose entity holds entries and a pages count. Each entry has content, a
 * createTime string, an int id and a user with avatar and nickname strings.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class TopicDetailsEntity {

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

        private List<ListBean> list;
        /**
         * Read separately from the list, so the list size says nothing about it, and it reads 0
         * when not filled.
         */
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public static class ListBean {

            private String content;
            private String createTime;
            private int id;
            /**
             * Null when an entry has no user data, so getUser().getNickname() needs a null check
             * first.
             */
            private UserBean user;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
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
