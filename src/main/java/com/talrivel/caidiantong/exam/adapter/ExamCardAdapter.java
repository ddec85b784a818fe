/*
 * Renders an answer card as a sectioned grid: header rows show a type name, and item rows show
 * each question's number in a circle whose colors mark whether that question is finished.
 */
package com.talrivel.caidiantong.exam.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.exam.entity.ExamCardEntity;
import com.talrivel.caidiantong.exam.entity.ExamCardSection;

import java.util.List;

public class ExamCardAdapter extends BaseSectionQuickAdapter<ExamCardSection, BaseViewHolder> {
    public ExamCardAdapter(int layoutResId, int sectionHeadResId, List<ExamCardSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ExamCardSection item) {
        // This removes any click listener an earlier bind left on the header view.
        helper.setText(R.id.exam_card_typeName, item.header).getView(R.id.exam_card_head).setOnClickListener(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamCardSection item) {
        ExamCardEntity t = item.t;
        helper.setText(R.id.exma_card_option,String.valueOf(t.getTrueIndex()));
        // Both branches set both the text color and the background, so a recycled view never keeps
        // the other state. Finished questions get white text on the blue select outline.
        // Unfinished ones get text in a fixed color on the gray outline.
        if(t.isFinish()){
            helper.setTextColor(R.id.exma_card_option, Color.parseColor("#ffffff"));
            helper.setBackgroundRes(R.id.exma_card_option,R.drawable.oval_line_blue_select);
        }else{
            helper.setTextColor(R.id.exma_card_option, Color.parseColor("#3e83e5"));
            helper.setBackgroundRes(R.id.exma_card_option,R.drawable.oval_line_option_gray);
        }
    }
}
