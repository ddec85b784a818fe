/*
 * Connects a CalendarDetailActivity to its layout. Six required views are found by id and stored
 * in the activity's fields. The delete and edit labels both forward clicks to the single
 * onViewClicked method, which tells them apart by view id. unbind nulls every field, detaches both
 * click listeners, and throws if it is called twice.
 */
package com.talrivel.caidiantong.added.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class CalendarDetailActivity_ViewBinding<T extends CalendarDetailActivity> implements Unbinder {
  protected T target;

  private View view2131692099;

  private View view2131692100;

  @UiThread
  public CalendarDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'title'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    view2131692099 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run again
    // after the first click, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    view2131692100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBar = null;
    target.title = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvStatue = null;
    target.tvContent = null;

    // Each kept view has its listener removed before the reference is dropped, so the layout no
    // longer calls back into the released activity.
    view2131692099.setOnClickListener(null);
    view2131692099 = null;
    view2131692100.setOnClickListener(null);
    view2131692100 = null;

    this.target = null;
  }
}
