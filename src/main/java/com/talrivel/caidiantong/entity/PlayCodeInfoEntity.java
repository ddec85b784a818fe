/*
 * Maps a play-setup result. Beside success and message, the top level carries courseName,
 * domainName and player strings, and entity carries a catalog entry with its codes, counters and a
 * nested material. The material holds playUrl, studentCode, article text and a creation time, all
 * as strings. livePlayState, replay and studyNum are ints this file does not interpret, and each
 * nested level may be null.
 */
package com.talrivel.caidiantong.entity;

public class PlayCodeInfoEntity {

    private boolean success;
    private String message;
    private String courseName;
    private String domainName;
    private String player;
    private EntityBean entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getPlayer() {
        return player;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private String backCode;
        private String catalogName;
        private int id;
        private int livePlayState;
        private MaterialBean material;
        /**
         * A string key kept beside the material object; nothing here checks it against which
         * material fields are filled.
         */
        private String materialTypeKey;
        private int replay;
        private int studyNum;

        public String getBackCode() {
            return backCode;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public int getId() {
            return id;
        }

        public int getLivePlayState() {
            return livePlayState;
        }

        public MaterialBean getMaterial() {
            return material;
        }

        public String getMaterialTypeKey() {
            return materialTypeKey;
        }

        public int getReplay() {
            return replay;
        }

        public int getStudyNum() {
            return studyNum;
        }

        public static class MaterialBean {

            private String articleContext;
            private String createTime;
            private String playUrl;
            private String studentCode;

            public String getArticleContext() {
                return articleContext;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getPlayUrl() {
                return playUrl;
            }

            public String getStudentCode() {
                return studentCode;
            }
        }
    }
}
