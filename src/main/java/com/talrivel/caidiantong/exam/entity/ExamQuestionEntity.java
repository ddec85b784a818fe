/*
 * Response wrapper for a batch of exam questions: a success flag, a message, and an EntityBean
 * holding a pages count and a list of ListBean questions. Each ListBean carries three ids, a
 * template name, an ordered map, and an ExamQuestionBean whose TemplateContentBean holds type,
 * trunk, score, option lists and, when present, SubTrunkListBean sub-questions. Expected and given
 * answers live in QuestionAnswerJsonBean and UserAnswerJsonBean; these types are nested under
 * SubTrunkListBean but are also used directly on ListBean. Only four setters exist: an option's
 * click flag, a sub-question's inPutScore, and a user answer's optAnswer and specialAnswer.
 */
package com.talrivel.caidiantong.exam.entity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class ExamQuestionEntity {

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

        /**
         * Page count as reported; reads 0 when absent.
         */
        private int pages;
        /**
         * Null, not empty, when absent, so check it before iterating the questions.
         */
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable so a question can go through Java serialization. Every nested bean type it
         * holds implements Serializable too, which that requires for the whole object graph. The
         * List fields are declared as interfaces, so the concrete list instances must be
         * serializable as well.
         */
        public static class ListBean implements Serializable {

            /**
             * Three separate ids on one row: id, questionId and examRecordId are independent ints,
             * each 0 when absent.
             */
            private int id;
            private int questionId;
            private int examRecordId;
            private String templateName;
            /**
             * A LinkedHashMap, so iterating it returns entries in insertion order rather than hash
             * order.
             */
            private LinkedHashMap<String, String> loresetDataMap;
            private ExamQuestionBean examQuestion;
            /**
             * Reuses the answer bean types nested in SubTrunkListBean, so a question and each of
             * its sub-questions share one shape for expected and given answers.
             */
            private ExamQuestionBean.TemplateContentBean.SubTrunkListBean.QuestionAnswerJsonBean questionAnswerJson;
            private ExamQuestionBean.TemplateContentBean.SubTrunkListBean.UserAnswerJsonBean userAnswerJson;

            public int getId() {
                return id;
            }

            public int getQuestionId() {
                return questionId;
            }

            public int getExamRecordId() {
                return examRecordId;
            }

            public String getTemplateName() {
                return templateName;
            }

            public LinkedHashMap<String, String> getLoresetDataMap() {
                return loresetDataMap;
            }

            public ExamQuestionBean getExamQuestion() {
                return examQuestion;
            }

            public ExamQuestionBean.TemplateContentBean.SubTrunkListBean.QuestionAnswerJsonBean getQuestionAnswerJson() {
                return questionAnswerJson;
            }

            public ExamQuestionBean.TemplateContentBean.SubTrunkListBean.UserAnswerJsonBean getUserAnswerJson() {
                return userAnswerJson;
            }

            public static class ExamQuestionBean implements Serializable {

                /**
                 * Null until filled, so getExamQuestion().getTemplateContent() needs a null check
                 * at each step.
                 */
                private TemplateContentBean templateContent;

                public TemplateContentBean getTemplateContent() {
                    return templateContent;
                }

                public static class TemplateContentBean implements Serializable {

                    private int type;
                    private String trunk;
                    /**
                     * A String here but an int in SubTrunkListBean, so combining a question's
                     * score with sub-question scores needs parsing first: Integer.parseInt("10") +
                     * 5 gives 15, while non-numeric text throws NumberFormatException.
                     */
                    private String score;
                    /**
                     * Stored apart from subTrunkList and not derived from it, so a true flag does
                     * not guarantee a non-null, non-empty list.
                     */
                    private boolean haveSubTrunk;
                    private String analyzeContext;
                    private int audioAnalyzeId;
                    private String specialAnswer;
                    /**
                     * Three string lists, none initialized here, so each reads null until filled.
                     */
                    private List<String> answerOptList;
                    private List<String> answerBlankList;
                    private List<String> optionList;
                    private List<OptionContextListBean> optionContextList;
                    private List<SubTrunkListBean> subTrunkList;

                    public int getType() {
                        return type;
                    }

                    public String getTrunk() {
                        return trunk;
                    }

                    public String getScore() {
                        return score;
                    }

                    public boolean isHaveSubTrunk() {
                        return haveSubTrunk;
                    }

                    public String getAnalyzeContext() {
                        return analyzeContext;
                    }

                    public int getAudioAnalyzeId() {
                        return audioAnalyzeId;
                    }

                    public String getSpecialAnswer() {
                        return specialAnswer;
                    }

                    public List<String> getAnswerOptList() {
                        return answerOptList;
                    }

                    public List<String> getAnswerBlankList() {
                        return answerBlankList;
                    }

                    public List<String> getOptionList() {
                        return optionList;
                    }

                    public List<OptionContextListBean> getOptionContextList() {
                        return optionContextList;
                    }

                    public List<SubTrunkListBean> getSubTrunkList() {
                        return subTrunkList;
                    }

                    /**
                     * An option's key and value plus a click flag; click is the only field with a
                     * setter, so it changes in place while key and value stay as filled.
                     */
                    public static class OptionContextListBean implements Serializable {

                        private String key;
                        private String value;
                        private boolean click;

                        public String getKey() {
                            return key;
                        }

                        public String getValue() {
                            return value;
                        }

                        public boolean isClick() {
                            return click;
                        }

                        /**
                         * Mutates this shared instance: every list holding the same object sees
                         * the new value, while a copy serialized earlier keeps the old one.
                         */
                        public void setClick(boolean click) {
                            this.click = click;
                        }
                    }

                    /**
                     * One sub-question with its own type, trunk, int score, option and answer
                     * lists, plus expected and given answer beans of the types nested below.
                     */
                    public static class SubTrunkListBean implements Serializable {

                        private int type;
                        private String trunk;
                        private int score;
                        /**
                         * A settable String kept apart from the int score, so entered text never
                         * overwrites the stored score.
                         */
                        private String inPutScore;
                        private String analyzeContext;
                        private int audioAnalyzeId;
                        private String specialAnswer;
                        private List<String> answerOptList;
                        private List<String> answerBlankList;
                        private List<OptionContextListBean> optionContextList;
                        private QuestionAnswerJsonBean questionAnswerJson;
                        private UserAnswerJsonBean userAnswerJson;

                        public int getType() {
                            return type;
                        }

                        public String getTrunk() {
                            return trunk;
                        }

                        public int getScore() {
                            return score;
                        }

                        public String getInPutScore() {
                            return inPutScore;
                        }

                        /**
                         * Stores the text as given, with no trimming, numeric check or limit
                         * against score, so "12" may be set while getScore() returns 10.
                         */
                        public void setInPutScore(String inPutScore) {
                            this.inPutScore = inPutScore;
                        }

                        public String getAnalyzeContext() {
                            return analyzeContext;
                        }

                        public int getAudioAnalyzeId() {
                            return audioAnalyzeId;
                        }

                        public String getSpecialAnswer() {
                            return specialAnswer;
                        }

                        public List<String> getAnswerOptList() {
                            return answerOptList;
                        }

                        public List<String> getAnswerBlankList() {
                            return answerBlankList;
                        }

                        public List<OptionContextListBean> getOptionContextList() {
                            return optionContextList;
                        }

                        public QuestionAnswerJsonBean getQuestionAnswerJson() {
                            return questionAnswerJson;
                        }

                        public UserAnswerJsonBean getUserAnswerJson() {
                            return userAnswerJson;
                        }

                        /**
                         * Expected answer held as two read-only lists: option keys and blank
                         * texts.
                         */
                        public static class QuestionAnswerJsonBean implements Serializable {

                            private List<String> answerOptList;
                            private List<String> answerBlankList;

                            public List<String> getAnswerOptList() {
                                return answerOptList;
                            }

                            public List<String> getAnswerBlankList() {
                                return answerBlankList;
                            }
                        }

                        /**
                         * The given answer; optAnswer and specialAnswer are its only fields with
                         * setters, so every other field keeps its filled value.
                         */
                        public static class UserAnswerJsonBean implements Serializable {

                            private boolean optAnswer;
                            /**
                             * A String, unlike the int score of SubTrunkListBean, so it needs
                             * parsing before any arithmetic.
                             */
                            private String userScore;
                            private String specialAnswer;
                            private String userSpecialAnswer;
                            private List<String> answerOptList;
                            private List<String> answerBlankList;
                            private List<BlankAnswerMapListBean> blankAnswerMapList;

                            public boolean isOptAnswer() {
                                return optAnswer;
                            }

                            public void setOptAnswer(boolean optAnswer) {
                                this.optAnswer = optAnswer;
                            }

                            public String getUserScore() {
                                return userScore;
                            }

                            public String getSpecialAnswer() {
                                return specialAnswer;
                            }

                            /**
                             * Replaces specialAnswer only; userSpecialAnswer is a separate field
                             * and stays as it was.
                             */
                            public void setSpecialAnswer(String specialAnswer) {
                                this.specialAnswer = specialAnswer;
                            }

                            public String getUserSpecialAnswer() {
                                return userSpecialAnswer;
                            }

                            public List<String> getAnswerOptList() {
                                return answerOptList;
                            }

                            public List<String> getAnswerBlankList() {
                                return answerBlankList;
                            }

                            public List<BlankAnswerMapListBean> getBlankAnswerMapList() {
                                return blankAnswerMapList;
                            }

                            /**
                             * One blank's expected answer, given answer and status flag; status is
                             * stored as filled and never computed from the two strings here.
                             */
                            public static class BlankAnswerMapListBean implements Serializable {

                                private String answer;
                                private String userAnswer;
                                private boolean status;

                                public String getAnswer() {
                                    return answer;
                                }

                                public String getUserAnswer() {
                                    return userAnswer;
                                }

                                public boolean isStatus() {
                                    return status;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
