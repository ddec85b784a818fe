/*
 * Shows subject entries in a list, binding only each subject's name into the sub_name view.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.LearningEntity;

import java.util.List;

public class LearningHorSubAdapter extends BaseQuickAdapter<LearningEntity.EntityBean.SubjectListBean, BaseViewHolder> {


    /**
     * A null list is accepted; the base adapter then starts with an empty list.
     */
    public LearningHorSubAdapter(@LayoutRes int layoutResId, @Nullable List<LearningEntity.EntityBean.SubjectListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearningEntity.EntityBean.SubjectListBean item) {
        helper.setText(R.id.sub_name, item.getSubjectName());
    }
}
