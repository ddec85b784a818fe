/*
 * A response whose entity holds three strings: anDepict, anUrl and anVersion. Because the version
 * is a String, comparing versions needs parsing, since plain string order puts "10" before "9".
 */
package com.talrivel.caidiantong.entity;

public class VersionCheckEntity {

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

        private String anDepict;
        private String anUrl;
        private String anVersion;

        public String getAnDepict() {
            return anDepict;
        }

        public String getAnUrl() {
            return anUrl;
        }

        public String getAnVersion() {
            return anVersion;
        }
    }
}
