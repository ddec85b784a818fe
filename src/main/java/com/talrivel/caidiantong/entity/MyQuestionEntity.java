/*
 * Maps one page of question records and a pages count. Each record carries text, a creation time,
 * an id, an isFree int, a double price, a thumbNum count and a nested user with avatar, mobile and
 * nickname strings.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class MyQuestionEntity {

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
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public static class ListBean {

            private String context;
            private String createTime;
            private int id;
            /**
             * isFree is an int rather than a boolean, and price is stored on its own; no code here
             * links a price of zero to either isFree value.
             */
            private int isFree;
            private double price;
            private int thumbNum;
            /**
             * The user is a nested object that may be null, and getUser().getNickname() throws
             * when it is.
             */
            private UserBean user;

            public String getContext() {
                return context;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getIsFree() {
                return isFree;
            }

            public double getPrice() {
                return price;
            }

            public int getThumbNum() {
                return thumbNum;
            }

            public UserBean getUser() {
                return user;
            }

            public static class UserBean {

                private String avatar;
                private String mobile;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
