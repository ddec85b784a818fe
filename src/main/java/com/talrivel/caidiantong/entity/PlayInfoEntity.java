/*
 * Maps a result whose entity holds a needBuy int, a sign string and two booleans, audition and
 * play. Fields left unfilled keep Java defaults: false for the booleans and 0 for needBuy.
 */
package com.talrivel.caidiantong.entity;

public class PlayInfoEntity {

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

        private int needBuy;
        private String sign;
        private boolean audition;
        private boolean play;

        public int getNeedBuy() {
            return needBuy;
        }

        public String getSign() {
            return sign;
        }

        public boolean isAudition() {
            return audition;
        }

        public boolean isPlay() {
            return play;
        }
    }
}
