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

        private List<QaAddListBean> qaAddList;

        public List<QaAddListBean> getQaAddList() {
            return qaAddList;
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
