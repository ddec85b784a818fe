/*
 * Wraps a success flag and an entity holding a list of hot groups, each with a creation time,
 * image URL, name and an int whetherTheMembers. Unlike most sibling classes, this response has no
 * message field.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class HotClassList {

    private boolean success;
    private Entity entity;

    public boolean isSuccess() {
        return success;
    }

    public Entity getEntity() {
        return entity;
    }

    public static class Entity {

        private List<HotGroupList> hotGroupList;

        public List<HotGroupList> getHotGroupList() {
            return hotGroupList;
        }

        public static class HotGroupList {

            private String createTime;
            private String imageUrl;
            private String name;
            private int whetherTheMembers;

            public String getCreateTime() {
                return createTime;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getName() {
                return name;
            }

            public int getWhetherTheMembers() {
                return whetherTheMembers;
            }

            /**
             * This is the only setter in the file, so whetherTheMembers is the one field a caller
             * can change after the object is filled.
             */
            public void setWhetherTheMembers(int whetherTheMembers) {
                this.whetherTheMembers = whetherTheMembers;
            }
        }
    }
}
