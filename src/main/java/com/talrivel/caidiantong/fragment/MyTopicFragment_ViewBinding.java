/*
 * Connects the five view fields of MyTopicFragment to views in the inflated layout, and clears
 * them again. The constructor looks each view up by id in source and fails if it is absent or of
 * another type. unbind nulls the same fields.
 */
package com.talrivel.caidiantong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;

public class MyTopicFragment_ViewBinding<T extends MyTopicFragment> implements Unbinder {
    protected T target;


    @UiThread
    public MyTopicFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.classHotNickName = Utils.findRequiredViewAsType(source, R.id.class_hot_nick_name, "field 'classHotNickName'", TextView.class);
        target.classHotGoBuy = Utils.findRequiredViewAsType(source, R.id.class_hot_go_buy, "field 'classHotGoBuy'", TextView.class);
        target.classHotEmptyLayout = Utils.findRequiredViewAsType(source, R.id.class_hot_empty_layout, "field 'classHotEmptyLayout'", LinearLayout.class);
        target.classHotListView = Utils.findRequiredViewAsType(source, R.id.class_hot_list, "field 'classHotListView'", RecyclerView.class);
        target.classHotRefresh = Utils.findRequiredViewAsType(source, R.id.class_hot_refresh, "field 'classHotRefresh'", cn.bingoogolapple.refreshlayout.BGARefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.classHotNickName = null;
        target.classHotGoBuy = null;
        target.classHotEmptyLayout = null;
        target.classHotListView = null;
        target.classHotRefresh = null;

        // Once target is null, this binding counts as released.
        this.target = null;
    }

}
