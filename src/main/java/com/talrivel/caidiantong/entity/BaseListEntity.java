/*
 * Holds a success flag, a message and a list of entries, each giving a courseId, a redirectType, a
 * pageUrl and an image map with one url.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class BaseListEntity {

    private boolean success;
    private String message;
    private List<EntityBean> entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<EntityBean> getEntity() {
        return entity;
    }

    public static class EntityBean {

        private int courseId;
        /**
         * courseId, redirectType and pageUrl are independent fields, so nothing here ties an entry
         * to exactly one target.
         */
        private int redirectType;
        private String pageUrl;
        private ImageMapBean imageMap;

        public int getCourseId() {
            return courseId;
        }

        public int getRedirectType() {
            return redirectType;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public ImageMapBean getImageMap() {
            return imageMap;
        }

        public static class ImageMapBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
