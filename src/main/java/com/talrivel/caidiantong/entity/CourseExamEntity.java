/*
 * Result model for a course exam: a success flag and message wrap an entity whose list holds
 * questions, each with a type name, content with ordered options, an answer and a list of
 * sub-trunk beans. Only getters are declared, so the shown code never sets a field, and an
 * unfilled instance returns false, null or 0. Only the question bean and its nested beans are
 * Serializable, so a single question can be serialized apart from the outer result.
 */
package com.talrivel.caidiantong.entity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class CourseExamEntity {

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

        private List<QuestionMapListBean> questionMapList;

        public List<QuestionMapListBean> getQuestionMapList() {
            return questionMapList;
        }

        /**
         * Static nested, so it keeps no hidden reference to the outer result and can be serialized
         * alone; whatever list object fills subTrunks must itself be serializable, or writing
         * fails with NotSerializableException.
         */
        public static class QuestionMapListBean implements Serializable {

            private int id;
            private String trunk;
            private String answer;
            private ExamQuestionTypeBean examQuestionType;
            private ExamQuestionContentBean examQuestionContent;
            private List<SubTrunksBean> subTrunks;

            public int getId() {
                return id;
            }

            public String getTrunk() {
                return trunk;
            }

            public String getAnswer() {
                return answer;
            }

            public ExamQuestionTypeBean getExamQuestionType() {
                return examQuestionType;
            }

            public ExamQuestionContentBean getExamQuestionContent() {
                return examQuestionContent;
            }

            public List<SubTrunksBean> getSubTrunks() {
                return subTrunks;
            }

            public static class ExamQuestionTypeBean implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class ExamQuestionContentBean implements Serializable {

                private int type;
                private String trunk;
                /**
                 * LinkedHashMap keeps options in insertion order, so iterating returns them as
                 * they were added, for example A before B before C when put in that order.
                 */
                private LinkedHashMap<String, String> options;

                public int getType() {
                    return type;
                }

                public String getTrunk() {
                    return trunk;
                }

                public LinkedHashMap<String, String> getOptions() {
                    return options;
                }
            }

            /**
             * Same shape as a question's content plus its own answer; CourseExamSection wraps
             * these beans as list items.
             */
            public static class SubTrunksBean implements Serializable {

                private int type;
                private String trunk;
                private String answer;
                private LinkedHashMap<String, String> options;

                public int getType() {
                    return type;
                }

                public String getTrunk() {
                    return trunk;
                }

                public String getAnswer() {
                    return answer;
                }

                public LinkedHashMap<String, String> getOptions() {
                    return options;
                }
            }
        }
    }
}
