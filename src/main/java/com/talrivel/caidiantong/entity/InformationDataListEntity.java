/*
 * Models a response whose entity holds a list of entries, each with a click count, time, id, key
 * word, title and image map. ImageMapBean is declared at the outer level and referenced from
 * ListBean, so getImageMap().getMobileUrlMap().getLarge() gives the picture URL, and any step in
 * that chain may be null.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class InformationDataListEntity {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * clickNum is an int as received and nothing here increments it, so the count only
             * changes when a new object replaces this one.
             */
            private int clickNum;
            private String createTime;
            private int id;
            private ImageMapBean imageMap;
            private String keyWord;
            private String title;

            public int getClickNum() {
                return clickNum;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public ImageMapBean getImageMap() {
                return imageMap;
            }

            public String getKeyWord() {
                return keyWord;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    /**
     * Holds only a large URL, with no small variant in this response.
     */
    public static class ImageMapBean {

        private MobileUrlMapBean mobileUrlMap;

        public MobileUrlMapBean getMobileUrlMap() {
            return mobileUrlMap;
        }

        public static class MobileUrlMapBean {

            private String large;

            public String getLarge() {
                return large;
            }
        }
    }
}
