/*
 * Binds the four views of InformationListActivity: the constructor looks up each id under source,
 * checks its type and assigns it to the matching activity field, and unbind sets the same four
 * fields back to null. No listener is attached here, so unbind has nothing to detach.
 */
package com.talrivel.caidiantong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;

public class InformationListActivity_ViewBinding<T extends InformationListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public InformationListActivity_ViewBinding(T target, View source) {
        this.target = target;


        target.rec_typelist = Utils.findRequiredViewAsType(source, R.id.rec_typelist, "field 'rec_typelist'", RecyclerView.class);
        target.rec_datalist = Utils.findRequiredViewAsType(source, R.id.rec_datalist, "field 'rec_datalist'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.rec_typelist = null;
        target.rec_datalist = null;
        target.ivBack = null;
        target.refresh = null;

        this.target = null;
    }
}
