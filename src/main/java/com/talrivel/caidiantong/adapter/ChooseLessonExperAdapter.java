/*
 * Binds one expert per row for choosing whom to ask, with name, description and avatar. Rows where
 * isQuestion is 0 show only a course count and hide all question-related views. Other rows show
 * student and solved-question counts, the question fee and the remaining question count, plus an
 * ask button whose taps go to the adapter's item-child click listener. The caller's Context is
 * kept for resolving colors.
 */
package com.talrivel.caidiantong.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.ExperListEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

import java.util.List;

/**
 * 描述:  选择课程再提问
 */

public class ChooseLessonExperAdapter extends BaseQuickAdapter<ExperListEntity.EntityBean.ListBean, BaseViewHolder> {
    public ChooseLessonExperAdapter(@LayoutRes int layoutResId, @Nullable List<ExperListEntity.EntityBean.ListBean> data,Context mContext) {
        super(layoutResId, data);
        // mContext is the adapter's inherited context field; convert reads colors from it, so it
        // must not be null.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperListEntity.EntityBean.ListBean item) {
        helper.setText(R.id.exper_name,item.getTeacherName())
                .setText(R.id.exper_teacher_introduction,item.getDepict());
        // setGone shows a view when passed true and sets it GONE otherwise. Each branch sets every
        // toggled view explicitly because a recycled row could otherwise keep the other branch's
        // state.
        if (item.getIsQuestion()==0){
            helper.setText(R.id.exper_student_count2,"课程"+String.valueOf(item.getCourseNum()));
            helper.setGone(R.id.exper_student_count2,true);
            helper.setGone(R.id.exper_student_count,false);
            helper.setGone(R.id.exper_put_question,false);
            helper.setGone(R.id.exper_put_answer,false);
            helper.setGone(R.id.price_layout,false);
            helper.setGone(R.id.exper_ask_count,false);
        }else {
            helper.setText(R.id.exper_student_count,"学生"+ String.valueOf(item.getUserNum())+" · 解决问题"+String.valueOf(item.getQuestionNum()));
            helper.setGone(R.id.exper_student_count,true);
            helper.setGone(R.id.exper_student_count2,false);
            helper.setGone(R.id.exper_put_question,true);
            helper.setGone(R.id.exper_put_answer,true);
            helper.setGone(R.id.price_layout,true);

            double price = item.getQuestionFee();
            // A fee of exactly 0 shows the free label in green and hides the currency views. Any
            // other fee, such as 9.9, is shown as the double's text "9.9" in red.
            if (price==0){
                helper.setGone(R.id.exper_dollar,false);
                helper.setGone(R.id.exper_count,false);
                helper.setText(R.id.exper_price,"免费")
                        .setTextColor(R.id.exper_price,mContext.getResources().getColor(R.color.col_3ec89f));
            }else {
                helper.setGone(R.id.exper_dollar,true);
                helper.setGone(R.id.exper_count,true);
                helper.setText(R.id.exper_price,String.valueOf(price));
                helper.setTextColor(R.id.exper_price,mContext.getResources().getColor(R.color.col_f40002));
            }

            int askCount = item.getTeacherAnswer();
            // A negative remaining count is shown as 0 (for example, -2 becomes 0). The count is
            // wrapped in a red font tag and rendered with Html.fromHtml.
            if (askCount<0){
                askCount = 0;
            }
            helper.setGone(R.id.exper_ask_count,true);
            helper.setText(R.id.exper_ask_count, Html.fromHtml("(还可以提问<font color='#f40002'>"+ askCount +"</font>次）"));
        }
        SimpleDraweeView avatar = helper.getView(R.id.exper_teacher_avatar);
        if (item.getImageMap() != null && item.getImageMap().getMobileUrlMap() != null)
            avatar.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,item.getImageMap().getMobileUrlMap().getLarge()));

        helper.addOnClickListener(R.id.exper_put_question);
    }
}
