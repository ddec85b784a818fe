/*
 * Only nests three empty static classes; none declares fields or methods, so no data is carried.
 */
package com.talrivel.caidiantong.exam.entity;

public class QuestionContentEntity {

    public static class EntityBean {

        public static class ExamPaperQuestionTypeListBean {

            public static class ExamPaperQuestionListBean {
            }
        }
    }
}
