/*
 * Binds the count TextView and the two clickable views of the promotion screen, sending both
 * clicks to the activity's onViewClicked through debouncing listeners. The click views are kept in
 * fields so unbind can remove their listeners and drop every reference it set.
 */
package com.talrivel.caidiantong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class PrePromotionCenterActivity_ViewBinding<T extends PrePromotionCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear this view's listener; the two fields pair with my_coupon_back
   * and regesit_imeadtly as assigned below.
   */
  private View view2131297828;

  private View view2131298150;

  @UiThread
  public PrePromotionCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this view or it is not a TextView, so a layout mismatch fails at
    // bind time.
    target.regesitCount = Utils.findRequiredViewAsType(source, R.id.regesit_count, "field 'regesitCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_coupon_back, "method 'onViewClicked'");
    view2131297828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regesit_imeadtly, "method 'onViewClicked'");
    view2131298150 = view;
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
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.regesitCount = null;

    view2131297828.setOnClickListener(null);
    view2131297828 = null;
    view2131298150.setOnClickListener(null);
    view2131298150 = null;

    this.target = null;
  }
}
