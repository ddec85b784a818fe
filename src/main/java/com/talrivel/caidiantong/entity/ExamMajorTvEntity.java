/*
 * Result model for a two-level subject tree: a list of top subjects, each naming itself and
 * holding child subjects that have an id and a name. Only children carry an id; top entries have a
 * name alone. Either list is null when never filled.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class ExamMajorTvEntity {

    private boolean success;
    private List<EntityBean> entity;

    public boolean isSuccess() {
        return success;
    }

    public List<EntityBean> getEntity() {
        return entity;
    }

    public static class EntityBean {

        private String subjectName;
        private List<ChildSubjectListBean> childSubjectList;

        public String getSubjectName() {
            return subjectName;
        }

        public List<ChildSubjectListBean> getChildSubjectList() {
            return childSubjectList;
        }

        public static class ChildSubjectListBean {

            private int id;
            private String subjectName;

            public int getId() {
                return id;
            }

            public String getSubjectName() {
                return subjectName;
            }
        }
    }
}
