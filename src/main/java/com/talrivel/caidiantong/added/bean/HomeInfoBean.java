/*
 * Response whose entity is a list of wrappers. Each wrapper's dataTypeMap holds an article-like
 * item with an id, title, click count, creation time string and image map.
 */
package com.talrivel.caidiantong.added.bean;

import java.util.List;

public class HomeInfoBean extends ResultBean {

    private List<EntityBean> entity;

    public List<EntityBean> getEntity() {
        return entity;
    }

    public static class EntityBean {

        /**
         * The item fields sit one level down, so a null dataTypeMap means the entry has no item
         * data.
         */
        private DataTypeMapBean dataTypeMap;

        public DataTypeMapBean getDataTypeMap() {
            return dataTypeMap;
        }

        public static class DataTypeMapBean {

            private int id;
            private String title;
            /**
             * clickNum defaults to 0 when absent, and createTime is left as an unparsed string.
             */
            private int clickNum;
            private String createTime;
            private ImageMapBean imageMap;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getClickNum() {
                return clickNum;
            }

            public String getCreateTime() {
                return createTime;
            }

            public ImageMapBean getImageMap() {
                return imageMap;
            }
        }
    }
}
