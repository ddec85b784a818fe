/*
 * Connects PackageCourseListActivity's back icon, title, list and refresh layout fields to views
 * found under a source view. It binds no click handler, because the activity sets the back
 * listener itself in initData. Lookups fail when an id is absent or has the wrong type. unbind
 * nulls the four fields.
 */
package com.talrivel.caidiantong.added.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;

public class PackageCourseListActivity_ViewBinding<T extends PackageCourseListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PackageCourseListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The back icon is only looked up here; its click listener is attached later in the activity's
    // initData.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a repeated call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.viewMain = null;
    target.refresh = null;
  }
}
