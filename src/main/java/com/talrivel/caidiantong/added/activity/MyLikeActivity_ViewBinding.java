/*
 * Connects MyLikeActivity's list, content frame and refresh layout fields to views found under a
 * source view, and routes back-button clicks to onViewClicked(View). Lookups fail when an id is
 * absent or a view has the wrong type. The back view is kept in view2131297512 so that unbind can
 * remove its listener. After unbind, all bound fields are null.
 */
package com.talrivel.caidiantong.added.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;

public class MyLikeActivity_ViewBinding<T extends MyLikeActivity> implements Unbinder {
  protected T target;

  private View view2131297512;

  @UiThread
  public MyLikeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", FrameLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because the activity's handler switches on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.rlContent = null;
    target.refresh = null;

    // The listener captures the activity, so detaching it releases that reference held by the
    // view.
    view2131297512.setOnClickListener(null);
    view2131297512 = null;
  }
}
