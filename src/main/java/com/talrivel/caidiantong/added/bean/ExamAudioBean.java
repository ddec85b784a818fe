/*
 * Response carrying a play URL and a flag for whether playback is allowed.
 */
package com.talrivel.caidiantong.added.bean;

public class ExamAudioBean extends ResultBean {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private String playUrl;
        /**
         * isAllow defaults to false when unset, so a missing value reads as not allowed.
         */
        private boolean isAllow;

        public String getPlayUrl() {
            return playUrl;
        }

        public boolean isIsAllow() {
            return isAllow;
        }
    }
}
