/*
 * Adapts course list entries to RecyclerView rows inflated from a layout resource that the caller
 * chooses, through BaseQuickAdapter, which recycles each row's views and calls convert to bind one
 * entry to them.
 */
package com.talrivel.caidiantong.added.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.entity.CourseListEntity;

import java.util.List;

public class TaAskRecyAdapter extends BaseQuickAdapter<CourseListEntity.EntityBean.ListBean, BaseViewHolder> {
    private Context context;


    /**
     * Passes the layout and list to BaseQuickAdapter; the list may be null, as its annotation
     * allows, and the given Context is kept in a field of this adapter.
     */
    public TaAskRecyAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<CourseListEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseListEntity.EntityBean.ListBean item) {

    }


}
