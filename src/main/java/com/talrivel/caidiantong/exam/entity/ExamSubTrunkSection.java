/*
 * Adapts ExamQuestionEntity's SubTrunkListBean to a sectioned list: the two-argument constructor
 * makes a titled header row, and the one-argument constructor makes a content row holding one
 * sub-question.
 */
package com.talrivel.caidiantong.exam.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ExamSubTrunkSection extends SectionEntity<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean> {

    public ExamSubTrunkSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ExamSubTrunkSection(ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean t) {
        super(t);
    }
}
