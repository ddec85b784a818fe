/*
 * Holds a response made of a success flag, a message and an entity that carries a context string,
 * a user with a nickname, and a list of follow-up entries, each with an addAnswer and an
 * addContext string. Every field is private and has only a getter, so nothing here changes a value
 * once it is filled.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class QuestionTeacherDetailEntity {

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

        private String context;
        private UserBean user;
        /**
         * Stays null unless it is filled, because no default list is created.
         */
        private List<QaAddListBean> qaAddList;

        public String getContext() {
            return context;
        }

        public UserBean getUser() {
            return user;
        }

        public List<QaAddListBean> getQaAddList() {
            return qaAddList;
        }

        public static class UserBean {

            private String nickname;

            public String getNickname() {
                return nickname;
            }
        }

        public static class QaAddListBean {

            private String addAnswer;
            private String addContext;

            public String getAddAnswer() {
                return addAnswer;
            }

            public String getAddContext() {
                return addContext;
            }
        }
    }
}
