/*
 * Response wrapper that adds a list of areas to ResultBean's fields, each area with a numeric id
 * and a name.
 */
package com.talrivel.caidiantong.added.bean;

import java.util.List;

public class AreaListBean extends ResultBean {

    private List<EntityBean> entity;

    public List<EntityBean> getEntity() {
        return entity;
    }

    /**
     * Plain area entry with an id and a name; unlike AddressBean.AreaBean, it is not Parcelable.
     */
    public static class EntityBean {

        private int id;
        private String areaName;

        public int getId() {
            return id;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
