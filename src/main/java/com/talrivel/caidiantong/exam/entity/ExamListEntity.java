/*
 * Response wrapper for a list of exams: a success flag, a message, a sealSwitch string, and an
 * entity whose list holds one ListBean per exam. Each ListBean carries counts, a score, an
 * average, prices, its subjects and an ExamBuyStatusBean of purchase and member flags. Every class
 * here exposes getters only, so no value changes once the object is filled. Absent fields read as
 * Java defaults: false, 0, 0.0 or null.
 */
package com.talrivel.caidiantong.exam.entity;

import java.util.List;

public class ExamListEntity {

    private boolean success;
    private String message;
    private String sealSwitch;
    /**
     * Defaults to null, and getList() can also return null, so reading getEntity().getList() needs
     * a check at both levels.
     */
    private EntityBean entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getSealSwitch() {
        return sealSwitch;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String name;
            private boolean newest;
            private int sale;
            private int questionCount;
            private int score;
            private int useCount;
            /**
             * Held as doubles, unlike the int score and counts above, so a value such as 9.9 is
             * kept without rounding; doubles are inexact, so compare prices with a tolerance
             * rather than ==.
             */
            private double average;
            private double price;
            private double memberPrice;
            private List<SubjectListBean> subjectList;
            /**
             * Null until filled, so call isBuy() and the other flags only after checking
             * getExamBuyStatus() for null.
             */
            private ExamBuyStatusBean examBuyStatus;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isNewest() {
                return newest;
            }

            public int getSale() {
                return sale;
            }

            public int getQuestionCount() {
                return questionCount;
            }

            public int getScore() {
                return score;
            }

            public int getUseCount() {
                return useCount;
            }

            public double getAverage() {
                return average;
            }

            public double getPrice() {
                return price;
            }

            public double getMemberPrice() {
                return memberPrice;
            }

            public List<SubjectListBean> getSubjectList() {
                return subjectList;
            }

            public ExamBuyStatusBean getExamBuyStatus() {
                return examBuyStatus;
            }

            /**
             * Holds only a subject name; an exam's subjects are the subjectList of these, in list
             * order.
             */
            public static class SubjectListBean {

                private String subjectName;

                public String getSubjectName() {
                    return subjectName;
                }
            }

            /**
             * Eight independent fields read through getters only; nothing here enforces a
             * combination, so for example buy and free may both read true.
             */
            public static class ExamBuyStatusBean {

                private boolean buy;
                private boolean free;
                private boolean freePriceBut;
                private boolean member;
                private boolean memberBut;
                private boolean memberPriceBut;
                /**
                 * A String rather than an enum, so compare it with equals(), not ==.
                 */
                private String payType;
                /**
                 * Reads 0 when absent, which this getter cannot tell apart from a real record id
                 * of 0.
                 */
                private int recordId;

                public boolean isBuy() {
                    return buy;
                }

                public boolean isFree() {
                    return free;
                }

                public boolean isFreePriceBut() {
                    return freePriceBut;
                }

                public boolean isMember() {
                    return member;
                }

                public boolean isMemberBut() {
                    return memberBut;
                }

                public boolean isMemberPriceBut() {
                    return memberPriceBut;
                }

                public String getPayType() {
                    return payType;
                }

                public int getRecordId() {
                    return recordId;
                }
            }
        }
    }
}
