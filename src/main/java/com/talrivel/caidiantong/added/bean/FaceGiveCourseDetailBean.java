/*
 * Detail response whose entity extends OfflineCourseBean, so it has every listing field plus
 * address, summary, context, three int counters and two deadline strings. Sharing the base lets
 * code typed to OfflineCourseBean handle detail and list items alike.
 */
package com.talrivel.caidiantong.added.bean;

public class FaceGiveCourseDetailBean extends ResultBean {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean extends OfflineCourseBean {

        private String address;
        private String summary;
        private String context;
        /**
         * buyStatus, signNum and applyNum default to 0 when unset, which cannot be told apart from
         * a real zero.
         */
        private int buyStatus;
        private int signNum;
        private int applyNum;
        /**
         * Both deadlines stay unparsed strings.
         */
        private String applyEndTime;
        private String insertEndTime;

        public String getAddress() {
            return address;
        }

        public String getSummary() {
            return summary;
        }

        public String getContext() {
            return context;
        }

        public int getBuyStatus() {
            return buyStatus;
        }

        public int getSignNum() {
            return signNum;
        }

        public int getApplyNum() {
            return applyNum;
        }

        public String getApplyEndTime() {
            return applyEndTime;
        }

        public String getInsertEndTime() {
            return insertEndTime;
        }
    }
}
