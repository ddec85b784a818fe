/*
 * Models a catalog response as a list of parent entries, each with a name, ids, lesson start and
 * end times, a play state, a replay value, an untyped material field and a list of child entries.
 * The children share those fields and add a sort value. Parents extend AbstractExpandableItem
 * typed to the child class and report item type 0 at level 0, while children report item type 1,
 * so one adapter list can hold both tiers. Fields are read through getters and default to 0 or
 * null when absent.
 */
package com.talrivel.caidiantong.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class LiveCourseDetailCatalogEntity {

    private boolean success;
    private String message;
    private List<EntityBean> entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<EntityBean> getEntity() {
        return entity;
    }

    public static class EntityBean extends AbstractExpandableItem<EntityBean.ChildCourseCatalogListBean> implements MultiItemEntity {

        private String catalogName;
        private int courseId;
        private int id;
        private String lessonEndTime;
        private String lessonStartTime;
        /**
         * livePlayState and replay are int codes with no constants here, and the same pair repeats
         * on the child type, so both tiers must be read the same way.
         */
        private int livePlayState;
        /**
         * material is declared Object, so its runtime type is whatever filled it, and callers must
         * check it with instanceof before casting or a ClassCastException follows.
         */
        private Object material;
        private int replay;
        private List<ChildCourseCatalogListBean> childCourseCatalogList;

        public String getCatalogName() {
            return catalogName;
        }

        public int getCourseId() {
            return courseId;
        }

        public int getId() {
            return id;
        }

        public String getLessonEndTime() {
            return lessonEndTime;
        }

        public String getLessonStartTime() {
            return lessonStartTime;
        }

        public int getLivePlayState() {
            return livePlayState;
        }

        public Object getMaterial() {
            return material;
        }

        public int getReplay() {
            return replay;
        }

        public List<ChildCourseCatalogListBean> getChildCourseCatalogList() {
            return childCourseCatalogList;
        }

        /**
         * Parents always return 0 and children 1, and reusing either value on the other tier would
         * make a parent and a child indistinguishable by type.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * Level 0 is fixed, and nothing here supports a deeper tier.
         */
        @Override
        public int getLevel() {
            return 0;
        }

        public static class ChildCourseCatalogListBean implements MultiItemEntity {

            private String catalogName;
            private int courseId;
            private int id;
            private String lessonEndTime;
            private String lessonStartTime;
            private int livePlayState;
            private Object material;
            private int replay;
            private int sort;

            public String getCatalogName() {
                return catalogName;
            }

            public int getCourseId() {
                return courseId;
            }

            public int getId() {
                return id;
            }

            public String getLessonEndTime() {
                return lessonEndTime;
            }

            public String getLessonStartTime() {
                return lessonStartTime;
            }

            public int getLivePlayState() {
                return livePlayState;
            }

            public Object getMaterial() {
                return material;
            }

            public int getReplay() {
                return replay;
            }

            public int getSort() {
                return sort;
            }

            /**
             * setSort is the only setter in this file, so sort is the one value a caller can
             * reassign.
             */
            public void setSort(int sort) {
                this.sort = sort;
            }

            @Override
            public int getItemType() {
                return 1;
            }
        }
    }
}
