/*
 * Response carrying two strings, a calendar holder and a list of image items.
 */
package com.talrivel.caidiantong.added.bean;

import java.util.List;

public class HomeFreeBean extends ResultBean {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private String service;
        private String bookUrl;
        /**
         * UserCalendarBean wraps a single int named entity that defaults to 0 when absent.
         */
        private UserCalendarBean userCalendar;
        private List<DataMapBean> dataMap;

        public String getService() {
            return service;
        }

        public String getBookUrl() {
            return bookUrl;
        }

        public UserCalendarBean getUserCalendar() {
            return userCalendar;
        }

        public List<DataMapBean> getDataMap() {
            return dataMap;
        }

        public static class UserCalendarBean {

            private int entity;

            public int getEntity() {
                return entity;
            }
        }

        public static class DataMapBean {

            private ImageMapBean imageMap;

            public ImageMapBean getImageMap() {
                return imageMap;
            }

            /**
             * This nested ImageMapBean shadows the package-level one inside DataMapBean. Here
             * imageMap has a plain url, not mobileUrlMap, so code expecting small and large urls
             * will not find them.
             */
            public static class ImageMapBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
