/*
 * Adapts SubTrunksBean to the adapter library's SectionEntity so a sectioned list can mix titled
 * header rows with sub-trunk item rows.
 */
package com.talrivel.caidiantong.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CourseExamSection extends SectionEntity<CourseExamEntity.EntityBean.QuestionMapListBean.SubTrunksBean> {

    public CourseExamSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CourseExamSection(CourseExamEntity.EntityBean.QuestionMapListBean.SubTrunksBean t) {
        super(t);
    }
}
