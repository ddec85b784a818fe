/*
 * Supplies a list adapter over PublicEntity items with the fixed item_group_detail_topic_list row
 * layout, and stores the caller's Context in the inherited context field.
 */
package com.talrivel.caidiantong.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.PublicEntity;

import java.util.List;

public class ClassDetailAdapter extends BaseQuickAdapter<PublicEntity, BaseViewHolder> {


    /**
     * The row layout is fixed, so callers pass only the data and a Context.
     */
    public ClassDetailAdapter(@Nullable List<PublicEntity> data, Context mContext) {
        super(R.layout.item_group_detail_topic_list, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicEntity noteList) {
    }




}
