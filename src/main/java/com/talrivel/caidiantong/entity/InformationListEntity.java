/*
 * Describes one article response made of a success flag, a message, a top-level shareUrl and an
 * entity with the article body, summary, click count, time, image and a list of recommended items.
 * The article text sits one level deeper, under getArticleContext().getContext(), so a null
 * articleContext must be checked before reading it. Recommended items reuse the outer
 * ImageMapBean, the same type as the article's own image, so both pictures are read the same way.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class InformationListEntity {

    private boolean success;
    private String message;
    /**
     * shareUrl lives on the response itself rather than inside entity, so it can be read even when
     * entity is null.
     */
    private String shareUrl;
    private EntityBean entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private ArticleContextBean articleContext;
        private String briefIntroduction;
        private int clickNum;
        private String createTime;
        private ImageMapBean imageMap;
        private List<RecommendListBean> recommendList;
        private String title;

        public ArticleContextBean getArticleContext() {
            return articleContext;
        }

        public String getBriefIntroduction() {
            return briefIntroduction;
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

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public String getTitle() {
            return title;
        }

        public static class ArticleContextBean {

            /**
             * context is kept as a single string, and nothing here checks whether it holds markup
             * or plain text, so the reader decides how to render it.
             */
            private String context;

            public String getContext() {
                return context;
            }
        }

        /**
         * Repeats only the summary fields of an article (id, title, time, click count and image),
         * and the article body is not included here.
         */
        public static class RecommendListBean {

            private int clickNum;
            private String createTime;
            private int id;
            private ImageMapBean imageMap;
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

            public String getTitle() {
                return title;
            }
        }
    }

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
