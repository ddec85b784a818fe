/*
 * Response whose entity wraps one list. Its ListBean adds nothing to OfflineCourseBean, so items
 * have the same shape as those in CollectionListBean.
 */
package com.talrivel.caidiantong.added.bean;

import java.util.List;

public class FaceGiveListBean extends ResultBean {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends OfflineCourseBean {
        }
    }
}
