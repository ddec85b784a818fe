/*
 * Connects SysFeedBackActivity's two edit fields to views in the source view, and routes taps on
 * the back and submit views to onViewClicked, where the view id selects the action. The
 * findRequired lookups fail if a view is missing or has the wrong type, naming the field or method
 * in that failure. unbind nulls the fields, removes both listeners and clears target, and it may
 * run only once.
 */
package com.talrivel.caidiantong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class SysFeedBackActivity_ViewBinding<T extends SysFeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * The two clicked views are stored only so that unbind can detach their listeners.
   */
  private View view2131298383;

  private View view2131298384;

  @UiThread
  public SysFeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.sysFeedbackEdit = Utils.findRequiredViewAsType(source, R.id.sys_feedback_edit, "field 'sysFeedbackEdit'", EditText.class);
    target.sysFeedbackUserNum = Utils.findRequiredViewAsType(source, R.id.sys_feedback_userNum, "field 'sysFeedbackUserNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sys_feed_back, "method 'onViewClicked'");
    view2131298383 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on submit does not send the
    // feedback twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sys_feed_back_btn, "method 'onViewClicked'");
    view2131298384 = view;
    // Both listeners call the same method; onViewClicked tells them apart by view id.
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
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sysFeedbackEdit = null;
    target.sysFeedbackUserNum = null;

    // Clearing the listeners releases the anonymous classes that hold target.
    view2131298383.setOnClickListener(null);
    view2131298383 = null;
    view2131298384.setOnClickListener(null);
    view2131298384 = null;

    this.target = null;
  }
}
