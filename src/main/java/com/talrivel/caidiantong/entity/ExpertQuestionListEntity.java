/*
 * Holds one response made of a success flag, a message and an entity whose list carries question
 * entries, each with its own nested user. Every level has getters only, with no constructor or
 * setter, so each field keeps its default (false, 0 or null) unless something writes the private
 * fields directly, for example by reflection. Callers walk getEntity().getList() and then each
 * ListBean's getUser(). Any level may be null, so a chain such as getEntity().getList() throws
 * NullPointerException when entity is absent.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class ExpertQuestionListEntity {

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
         * Returns the held list itself, not a copy, so a caller that adds or removes entries
         * changes this object.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private int attendNum;
            private boolean attender;
            private String context;
            /**
             * createTime is kept as raw text and nothing here parses it, so formatting it or
             * ordering entries by time is left to the caller.
             */
            private String createTime;
            private UserBean user;

            public int getId() {
                return id;
            }

            public int getAttendNum() {
                return attendNum;
            }

            public boolean isAttender() {
                return attender;
            }

            public String getContext() {
                return context;
            }

            public String getCreateTime() {
                return createTime;
            }

            public UserBean getUser() {
                return user;
            }

            public static class UserBean {

                private int id;
                private String avatar;
                private String nickname;
                private String mobile;
                private String email;

                public int getId() {
                    return id;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getEmail() {
                    return email;
                }
            }
        }
    }
}
