/*
 * Response wrapper for a user's exam statistics: a success flag, a message, and an EntityBean of
 * counts, averages, rank, last selected subject ids and a custom value. Every statistic is a
 * String, so any numeric use needs parsing. A missing value reads as null rather than 0.
 */
package com.talrivel.caidiantong.exam.entity;

public class MyExamCountEntity {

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
         * Strings, so Integer.parseInt("12") gives 12, while null or non-numeric text throws
         * NumberFormatException.
         */
        private String totalCount;
        private String examCount;
        private String averageScore;
        private String averagePrecision;
        private String rank;
        /**
         * Kept as one String; nothing here splits or parses any ids inside it.
         */
        private String lastSelectSubjectIds;
        private String custom;

        public String getTotalCount() {
            return totalCount;
        }

        public String getExamCount() {
            return examCount;
        }

        public String getAverageScore() {
            return averageScore;
        }

        public String getAveragePrecision() {
            return averagePrecision;
        }

        public String getRank() {
            return rank;
        }

        public String getLastSelectSubjectIds() {
            return lastSelectSubjectIds;
        }

        public String getCustom() {
            return custom;
        }
    }
}
