/*
 * Draws one answer-card cell for each ExamCardEntity, showing its getTrueIndex number, with the
 * selected blue oval style when the entry is finished and the grey outline style otherwise.
 */
package com.talrivel.caidiantong.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.exam.entity.ExamCardEntity;

import java.util.List;

/**
 * 课程练习答题卡适配器
 */

public class CourseExamCardAdapter extends BaseQuickAdapter<ExamCardEntity,
        BaseViewHolder> {

    public CourseExamCardAdapter(@LayoutRes int layoutResId, @Nullable List<ExamCardEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamCardEntity item) {

        helper.setText(R.id.exma_card_option, String.valueOf(item.getTrueIndex()));
        // isFinish is the flag that the option and fill-in adapters in this package set through
        // setFinish; a change only shows here once this cell is bound again.
        if (item.isFinish()) {
            helper.setTextColor(R.id.exma_card_option, Color.parseColor("#ffffff"));
            helper.setBackgroundRes(R.id.exma_card_option, R.drawable.oval_line_blue_select);
        } else {
            helper.setTextColor(R.id.exma_card_option, Color.parseColor("#3e83e5"));
            helper.setBackgroundRes(R.id.exma_card_option, R.drawable.oval_line_option_gray);
        }
    }
}
