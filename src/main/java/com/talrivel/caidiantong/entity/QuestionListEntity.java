/*
 * Maps a page of replies with a hasNextPage flag. Each reply carries its text, time, id, a user
 * map and a list of child replies. Child replies hold their own text plus userMap and toUserMap,
 * both of the UserMapBean type declared on ListBean. The only paging signal here is hasNextPage,
 * since no pages count is mapped.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class QuestionListEntity {

    private boolean success;
    private EntityBean entity;

    public boolean isSuccess() {
        return success;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        /**
         * A primitive boolean, so a result that lacks it reads as false.
         */
        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Children nest one level deep: ChildListBean has no childList of its own, so nesting
             * stops here.
             */
            private List<ChildListBean> childList;
            private String createTime;
            private int id;
            private String replyContext;
            private UserMapBean userMap;

            public List<ChildListBean> getChildList() {
                return childList;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public String getReplyContext() {
                return replyContext;
            }

            public UserMapBean getUserMap() {
                return userMap;
            }

            public static class ChildListBean {

                private String replyContext;
                private UserMapBean toUserMap;
                private UserMapBean userMap;

                public String getReplyContext() {
                    return replyContext;
                }

                public UserMapBean getToUserMap() {
                    return toUserMap;
                }

                public UserMapBean getUserMap() {
                    return userMap;
                }
            }

            /**
             * Replies and child replies both use this type, so a field added here appears in
             * userMap and toUserMap alike.
             */
            public static class UserMapBean {

                private String avatar;
                private String email;
                private int id;
                private String mobile;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public String getEmail() {
                    return email;
                }

                public int getId() {
                    return id;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
