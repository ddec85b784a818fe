/*
 * Adapts ExamCardEntity to a sectioned list: the two-argument constructor builds a titled header
 * row, and the one-argument constructor builds a content row carrying one card.
 */
package com.talrivel.caidiantong.exam.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ExamCardSection extends SectionEntity<ExamCardEntity> {

    public ExamCardSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ExamCardSection(ExamCardEntity t) {
        super(t);
    }
}
