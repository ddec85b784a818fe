/*
 * Models a response with two lists of subjects, attachSubjectList and subjectList, where each
 * entry holds a name and a list of child subjects. Both parent types extend AbstractExpandableItem
 * and implement MultiItemEntity, and both child types implement MultiItemEntity, so parents and
 * children can share one list in which parents report item type 0 and children report type 1. The
 * generic argument of AbstractExpandableItem names each parent's own child class, so the two
 * hierarchies are separate types and their children cannot be mixed.
 */
package com.talrivel.caidiantong.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class LearningEntity {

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

    public static class EntityBean {

        private List<AttachSubjectListBean> attachSubjectList;
        private List<SubjectListBean> subjectList;

        public List<AttachSubjectListBean> getAttachSubjectList() {
            return attachSubjectList;
        }

        public List<SubjectListBean> getSubjectList() {
            return subjectList;
        }

        /**
         * childSubjectList is an ordinary field, separate from the sub-item list that
         * AbstractExpandableItem holds, and expansion works from the latter.
         */
        public static class AttachSubjectListBean extends AbstractExpandableItem<AttachSubjectListBean.ChildSubjectListBean> implements MultiItemEntity {

            private String subjectName;
            private List<ChildSubjectListBean> childSubjectList;

            public String getSubjectName() {
                return subjectName;
            }

            public List<ChildSubjectListBean> getChildSubjectList() {
                return childSubjectList;
            }

            /**
             * Returns 0 for every parent while the children return 1, so code that switches on
             * item type depends on these two values staying distinct.
             */
            @Override
            public int getItemType() {
                return 0;
            }

            /**
             * Level 0 marks this as the top tier, while the child types do not extend
             * AbstractExpandableItem and so report no level.
             */
            @Override
            public int getLevel() {
                return 0;
            }

            public static class ChildSubjectListBean implements MultiItemEntity {

                private String subjectName;

                public String getSubjectName() {
                    return subjectName;
                }

                @Override
                public int getItemType() {
                    return 1;
                }
            }
        }

        /**
         * Has the same shape as AttachSubjectListBean plus an id, so only these entries can be
         * identified by id.
         */
        public static class SubjectListBean extends AbstractExpandableItem<SubjectListBean.ChildSubjectListBean> implements MultiItemEntity {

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
                return 0;
            }

            @Override
            public int getLevel() {
                return 0;
            }

            public static class ChildSubjectListBean implements MultiItemEntity {

                private String subjectName;

                public String getSubjectName() {
                    return subjectName;
                }

                @Override
                public int getItemType() {
                    return 1;
                }
            }
        }
    }
}
