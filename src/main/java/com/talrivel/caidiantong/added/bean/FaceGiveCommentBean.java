/*
 * Response for a list of comments. Each comment has its text, a creation time string and a nested
 * user holding avatar and nickname strings. Unlike FaceGiveCatalogBean there is no hasNextPage
 * flag, so paging cannot be driven from this type.
 */
package com.talrivel.caidiantong.added.bean;

import java.util.List;

public class FaceGiveCommentBean extends ResultBean {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String comment;
            private String createTime;
            private CusUserBean cusUser;

            public String getComment() {
                return comment;
            }

            public String getCreateTime() {
                return createTime;
            }

            public CusUserBean getCusUser() {
                return cusUser;
            }

            /**
             * cusUser is null when absent, so reading the avatar or nickname needs a null check on
             * getCusUser first.
             */
            public static class CusUserBean {

                private String avatar;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
