/*
 * Response wrapper for a two-level tree of points: a success flag, a message, and a list of parent
 * EntityBean entries, each with a name, a question count and SonLoresetPointBean children. Parents
 * return item type 0 and level 0, and children return item type 1. This lets an expandable
 * multi-type list place parents and children with different layouts.
 */
package com.talrivel.caidiantong.exam.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ExamSitesEntity {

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

    /**
     * AbstractExpandableItem holds its own sub-item list, apart from sonLoresetPoint, so children
     * appear under a parent only after being added to that list.
     */
    public static class EntityBean extends AbstractExpandableItem<EntityBean.SonLoresetPointBean> implements MultiItemEntity {

        private int id;
        private String pointName;
        /**
         * Stored as given; nothing here sums the children's questionCount, so the parent's count
         * may differ from that sum.
         */
        private int questionCount;
        private List<SonLoresetPointBean> sonLoresetPoint;

        public int getId() {
            return id;
        }

        public String getPointName() {
            return pointName;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public List<SonLoresetPointBean> getSonLoresetPoint() {
            return sonLoresetPoint;
        }

        @Override
        public int getItemType() {
            // Type 0 marks a parent row, distinct from the child's 1.
            return 0;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        /**
         * Leaf row: it implements MultiItemEntity only, so it cannot expand further.
         */
        public static class SonLoresetPointBean implements MultiItemEntity {

            private int id;
            private String pointName;
            private int questionCount;

            public int getId() {
                return id;
            }

            public String getPointName() {
                return pointName;
            }

            public int getQuestionCount() {
                return questionCount;
            }

            @Override
            public int getItemType() {
                return 1;
            }
        }
    }
}
