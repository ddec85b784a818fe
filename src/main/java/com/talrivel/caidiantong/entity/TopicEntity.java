/*
 * Models a single topic response whose entity holds a share URL string, a liked flag and the topic
 * itself. The topic carries content, title, a creation time, count fields, an image string, a
 * classes reference with its own image map, and the creating user. Every class in this file
 * implements Serializable, so the whole object graph can be written out as one. ImageMapBean is
 * declared at the outer level and reached from ClassesBean.
 */
package com.talrivel.caidiantong.entity;

import java.io.Serializable;

public class TopicEntity implements Serializable {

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

    /**
     * Every nested type must stay Serializable. Adding a field of a non-serializable type would
     * make serializing a TopicEntity throw NotSerializableException.
     */
    public static class EntityBean implements Serializable {

        private String shareUrl;
        private TopicBean topic;
        private boolean liked;

        public String getShareUrl() {
            return shareUrl;
        }

        public TopicBean getTopic() {
            return topic;
        }

        public boolean isLiked() {
            return liked;
        }

        public static class TopicBean implements Serializable {

            private ClassesBean classes;
            private String content;
            private String createTime;
            private CreateUserBean createUser;
            /**
             * likeNum and replyNum are strings while lookNum is an int, so the counts need
             * different handling; for example, "12" must be parsed before one can be added to it.
             */
            private String likeNum;
            private int lookNum;
            private String replyNum;
            private String title;
            /**
             * Held as one string, not as a list.
             */
            private String topicImages;

            public ClassesBean getClasses() {
                return classes;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public CreateUserBean getCreateUser() {
                return createUser;
            }

            public String getLikeNum() {
                return likeNum;
            }

            public int getLookNum() {
                return lookNum;
            }

            public String getReplyNum() {
                return replyNum;
            }

            public String getTitle() {
                return title;
            }

            public String getTopicImages() {
                return topicImages;
            }

            public static class ClassesBean implements Serializable {

                private int id;
                private ImageMapBean imageMap;
                private String name;

                public int getId() {
                    return id;
                }

                public ImageMapBean getImageMap() {
                    return imageMap;
                }

                public String getName() {
                    return name;
                }
            }

            public static class CreateUserBean implements Serializable {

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

    /**
     * Must stay Serializable because ClassesBean holds one, and ClassesBean is serialized along
     * with the topic.
     */
    public static class ImageMapBean implements Serializable {

        private MobileUrlMapBean mobileUrlMap;

        public MobileUrlMapBean getMobileUrlMap() {
            return mobileUrlMap;
        }

        public static class MobileUrlMapBean implements Serializable {

            private String large;

            public String getLarge() {
                return large;
            }
        }
    }
}
