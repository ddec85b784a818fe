/*
 * Paged response whose entity holds one page of catalog entries, each a name with begin and end
 * time strings.
 */
package com.talrivel.caidiantong.added.bean;

import java.util.List;

public class FaceGiveCatalogBean extends ResultBean {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private List<ListBean> list;
        /**
         * hasNextPage defaults to false when absent, so a caller that pages on it stops after the
         * current page instead of requesting more. The list itself may be null even when this flag
         * is set.
         */
        private boolean hasNextPage;

        public List<ListBean> getList() {
            return list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public static class ListBean {

            private String name;
            private String beginTime;
            private String endTime;

            public String getName() {
                return name;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
