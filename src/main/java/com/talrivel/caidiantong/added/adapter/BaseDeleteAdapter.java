/*
 * Abstract base for list adapters whose rows have a delete action and a separate content tap, with
 * one optional listener held for each. Subclasses wire their own row views in convert and call
 * these listeners with the data position, checking for null first.
 */
package com.talrivel.caidiantong.added.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseDeleteAdapter<T> extends BaseQuickAdapter<T,BaseViewHolder> {

    /**
     * These fields are public so subclass click handlers can read them directly; each stays null
     * until its setter is called.
     */
    public OnItemDeleteListener onItemDeleteListener;
    public OnItemContentClickListener onItemContentClickListener;

    public BaseDeleteAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public interface OnItemDeleteListener {
        void OnItemDelete(int position);
    }
    public OnItemDeleteListener getOnItemDeleteListener() {
        return onItemDeleteListener;
    }
    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }


    public interface OnItemContentClickListener {
        void OnItemClick(int position);
    }
    public OnItemContentClickListener getOnItemContentClickListener() {
        return onItemContentClickListener;
    }
    public void setOnItemContentClickListener(OnItemContentClickListener onItemContentClickListener) {
        this.onItemContentClickListener = onItemContentClickListener;
    }
}
