/*
 * Connects FaceGiveCourseCommentFragment to its layout. The constructor finds the required views
 * by id, casts them into the fragment's fields and routes taps on tv_ask and tv_like to
 * onViewClicked. unbind reverses all of it and may run only once.
 */
package com.talrivel.caidiantong.added.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;

public class FaceGiveCourseCommentFragment_ViewBinding<T extends FaceGiveCourseCommentFragment> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View view2131298538;

  private View view2131298573;

  @UiThread
  public FaceGiveCourseCommentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ask, "field 'tvAsk' and method 'onViewClicked'");
    target.tvAsk = Utils.castView(view, R.id.tv_ask, "field 'tvAsk'", TextView.class);
    view2131298538 = view;
    // DebouncingOnClickListener forwards the tap to onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    view2131298573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewMain = null;
    target.refresh = null;
    target.tvAsk = null;
    target.tvLike = null;

    // Listeners are detached so the views no longer hold a reference back to the fragment.
    view2131298538.setOnClickListener(null);
    view2131298538 = null;
    view2131298573.setOnClickListener(null);
    view2131298573 = null;

    this.target = null;
  }
}
