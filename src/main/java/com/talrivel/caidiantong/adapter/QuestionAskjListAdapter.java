/*
 * Binds follow-up entries under a teacher's answer. Each row has a follow-up question block and a
 * follow-up answer block, and each block is shown only when its text is present.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.QuestionTeacherDetailEntity;

import java.util.List;

public class QuestionAskjListAdapter extends BaseQuickAdapter<QuestionTeacherDetailEntity.EntityBean.QaAddListBean, BaseViewHolder> {
    public QuestionAskjListAdapter(@LayoutRes int layoutResId, @Nullable List<QuestionTeacherDetailEntity.EntityBean.QaAddListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuestionTeacherDetailEntity.EntityBean.QaAddListBean qaListBean) {

        // With BaseViewHolder.setGone, false hides the layout and true shows it. An empty or null
        // follow-up question therefore collapses its block.
        if (TextUtils.isEmpty(qaListBean.getAddContext())) {
            baseViewHolder.setGone(R.id.add_context_layout, false);

        } else {
            baseViewHolder.setGone(R.id.add_context_layout, true);
            baseViewHolder.setText(R.id.add_context, qaListBean.getAddContext());
        }
        // The literal string "null" is treated like an empty answer, so such entries also hide the
        // answer block instead of printing the word.
        if (TextUtils.isEmpty(qaListBean.getAddAnswer()) || "null".equals(qaListBean.getAddAnswer())) {
            baseViewHolder.setGone(R.id.add_answer_layout, false);

        } else {
            baseViewHolder.setGone(R.id.add_answer_layout, true);
            baseViewHolder.setText(R.id.add_answer, "" + qaListBean.getAddAnswer());

        }
    }


}
