/*
 * Binds each question of an exam report as a numbered circle whose background shows the user's
 * result: green for full marks, red for zero, and a half shape for partial marks.
 */
package com.talrivel.caidiantong.exam.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.exam.entity.ExamReportQuestionEntity;

import java.util.List;

public class ExamReportAdapter extends BaseQuickAdapter<ExamReportQuestionEntity,BaseViewHolder> {
    public ExamReportAdapter(@LayoutRes int layoutResId, @Nullable List<ExamReportQuestionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamReportQuestionEntity item) {
        TextView exma_report_option = helper.getView(R.id.exma_report_option);
        // Adapter positions start at 0, so the first question is labelled 1.
        exma_report_option.setText(String.valueOf(helper.getAdapterPosition()+1));
        // Full marks is tested first, so a 0-point question the user scored 0 on is drawn green,
        // not red. The partial case needs a user score strictly between 0 and the question's
        // score, such as 2 of 5.
        if (item.getScore()==item.getUserScore()){
            exma_report_option.setBackground(mContext.getResources().getDrawable(R.drawable.oval_line_green_select));
        }else if (item.getUserScore()==0){
            exma_report_option.setBackground(mContext.getResources().getDrawable(R.drawable.oval_line_red_select));
        }else if (item.getUserScore()>0&&item.getUserScore()<item.getScore()){
            exma_report_option.setBackgroundResource(R.drawable.semicircle);
        }
    }
}
