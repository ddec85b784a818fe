/*
 * Response wrapper listing question templates: a success flag, a message, and EntityBean entries
 * holding a template id, a name and a question count.
 */
package com.talrivel.caidiantong.exam.entity;

import java.util.List;

public class QuestionType {

    private boolean success;
    private String message;
    private List<EntityBean> entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<EntityBean> getEntity() {
        return entity;
    }

    public static class EntityBean {

        private int templateId;
        private String templateName;
        /**
         * A String and the only field with a setter, so it can be replaced in place, e.g.
         * setQuestionCount("5"); parse it before any arithmetic.
         */
        private String questionCount;

        public int getTemplateId() {
            return templateId;
        }

        public String getTemplateName() {
            return templateName;
        }

        public String getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(String questionCount) {
            this.questionCount = questionCount;
        }
    }
}
