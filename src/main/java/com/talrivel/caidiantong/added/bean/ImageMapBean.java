/*
 * Image address holder used by many beans. The actual urls sit one level down, in mobileUrlMap, as
 * small and large strings. Either level can be null.
 */
package com.talrivel.caidiantong.added.bean;

public class ImageMapBean {

    private MobileUrlMapBean mobileUrlMap;

    public MobileUrlMapBean getMobileUrlMap() {
        return mobileUrlMap;
    }

    public static class MobileUrlMapBean {

        private String small;
        private String large;

        public String getSmall() {
            return small;
        }

        public String getLarge() {
            return large;
        }
    }
}
