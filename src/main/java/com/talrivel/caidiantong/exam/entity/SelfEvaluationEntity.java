/*
 * Response wrapper for an exam evaluation: a success flag, a message, and an EntityBean holding an
 * ExamRecordBean summary and CardDataBean per-question scores. Every class implements
 * Serializable, so the whole tree can go through Java serialization, provided the list and map
 * instances inside are serializable too. All fields are read-only through getters.
 */
package com.talrivel.caidiantong.exam.entity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class SelfEvaluationEntity implements Serializable {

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

    public static class EntityBean implements Serializable {

        /**
         * Both parts default to null, so check getExamRecord() and getCardData() before reading
         * their fields.
         */
        private ExamRecordBean examRecord;
        private CardDataBean cardData;

        public ExamRecordBean getExamRecord() {
            return examRecord;
        }

        public CardDataBean getCardData() {
            return cardData;
        }

        public static class ExamRecordBean implements Serializable {

            private int id;
            private int type;
            private int status;
            /**
             * marking and marked are separate ints with no link enforced here, and each reads 0
             * when absent.
             */
            private int marking;
            private int marked;
            /**
             * userScore is a String while score is an int, so comparing them needs
             * Integer.parseInt on userScore first, which throws on null or non-numeric text.
             */
            private String userScore;
            private int score;
            /**
             * A double, so it can hold fractions such as 0.85; an absent value reads as 0.0.
             */
            private double accuracy;
            /**
             * A long, so values beyond the int range, such as 3000000000, still fit.
             */
            private long examTime;
            private int rightNum;
            /**
             * A LinkedHashMap, so its entries iterate in insertion order.
             */
            private LinkedHashMap<String, String> allPointMap;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public int getMarking() {
                return marking;
            }

            public int getMarked() {
                return marked;
            }

            public String getUserScore() {
                return userScore;
            }

            public int getScore() {
                return score;
            }

            public double getAccuracy() {
                return accuracy;
            }

            public long getExamTime() {
                return examTime;
            }

            public int getRightNum() {
                return rightNum;
            }

            public LinkedHashMap<String, String> getAllPointMap() {
                return allPointMap;
            }
        }

        public static class CardDataBean implements Serializable {

            /**
             * Null until filled; each entry gives one question's scores, in list order.
             */
            private List<CardDataListBean> cardDataList;

            public List<CardDataListBean> getCardDataList() {
                return cardDataList;
            }

            public static class CardDataListBean implements Serializable {

                /**
                 * Per-question scores as ints, so summing userScore over cardDataList, e.g. 3 + 5
                 * = 8, yields an int, while the record's total userScore remains a String.
                 */
                private int questionScore;
                private int userScore;

                public int getQuestionScore() {
                    return questionScore;
                }

                public int getUserScore() {
                    return userScore;
                }
            }
        }
    }
}
