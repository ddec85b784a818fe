/*
 * Binds TaAskFragment's list and refresh-layout fields to views found by id under the given root,
 * and nulls them on unbind. Calling unbind twice throws IllegalStateException.
 */
package com.talrivel.caidiantong.added.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;

public class TaAskFragment_ViewBinding<T extends TaAskFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TaAskFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups are required, so a missing or wrongly typed view fails at bind time, and the
    // message names the field.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewMain = null;
    target.refresh = null;

    // Setting target to null marks the binding as cleared, which the null check above relies on.
    this.target = null;
  }
}
