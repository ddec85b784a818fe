/*
 * Response listing media items, each a play URL string paired with an ImageMapBean. The entity is
 * the list itself, with no wrapper object.
 */
package com.talrivel.caidiantong.added.bean;

import java.util.List;

public class HomeStudentBean extends ResultBean {

    private List<EntityBean> entity;

    public List<EntityBean> getEntity() {
        return entity;
    }

    public static class EntityBean {

        private String playUrl;
        private ImageMapBean imageMap;

        public String getPlayUrl() {
            return playUrl;
        }

        public ImageMapBean getImageMap() {
            return imageMap;
        }
    }
}
