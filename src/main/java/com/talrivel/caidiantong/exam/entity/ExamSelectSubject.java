/*
 * Response wrapper for subject choices: a success flag, a message, and a list of parent EntityBean
 * subjects, each with child subjects. Both levels implement the adapter library's MultiItemEntity,
 * returning item type 0 for a parent and 1 for a child, so one expandable list can render both
 * kinds. Both also implement IPickerViewData and return subjectName as the picker text, so the
 * same objects can also fill a picker wheel.
 */
package com.talrivel.caidiantong.exam.entity;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ExamSelectSubject {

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
     * AbstractExpandableItem keeps its own expanded flag and sub-item list, separate from
     * childSubjectList, so children show under a parent only once they are added to that sub-item
     * list.
     */
    public static class EntityBean extends AbstractExpandableItem<EntityBean.ChildSubjectListBean> implements MultiItemEntity, IPickerViewData {

        private int id;
        private String subjectName;
        private List<ChildSubjectListBean> childSubjectList;

        public int getId() {
            return id;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public List<ChildSubjectListBean> getChildSubjectList() {
            return childSubjectList;
        }

        @Override
        public int getItemType() {
            // Type 0 marks a parent row; it must differ from the child's 1 so the adapter can pick
            // a layout for each.
            return 0;
        }

        @Override
        public int getLevel() {
            // Level 0 places parents at the top of the expand hierarchy.
            return 0;
        }

        @Override
        public String getPickerViewText() {
            return subjectName;
        }

        /**
         * Implements MultiItemEntity but is not expandable, so it is always a leaf row under a
         * parent.
         */
        public static class ChildSubjectListBean implements MultiItemEntity, IPickerViewData {

            private int id;
            /**
             * Stored as filled; nothing here checks that it matches the enclosing EntityBean's id.
             */
            private int parentId;
            private String subjectName;

            public int getId() {
                return id;
            }

            public int getParentId() {
                return parentId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            @Override
            public int getItemType() {
                return 1;
            }

            @Override
            public String getPickerViewText() {
                // Returns subjectName as the picker text, so a null name gives null text.
                return subjectName;
            }
        }
    }
}
