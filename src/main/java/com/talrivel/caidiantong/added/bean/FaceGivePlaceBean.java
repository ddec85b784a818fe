/*
 * Response whose entity is a list of objects, each holding a single area string, with no paging or
 * success payload beyond ResultBean.
 */
package com.talrivel.caidiantong.added.bean;

import java.util.List;

public class FaceGivePlaceBean extends ResultBean {

    private List<EntityBean> entity;

    public List<EntityBean> getEntity() {
        return entity;
    }

    public static class EntityBean {

        private String area;

        public String getArea() {
            return area;
        }
    }
}
