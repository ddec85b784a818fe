/*
 * Binds the coupon list's RecyclerView into its activity and wires the back view to the activity's
 * no-argument onViewClicked. unbind clears the listener and the field, and it may run only once
 * because a second call throws.
 */
package com.talrivel.caidiantong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class OrderCouponActivity_ViewBinding<T extends OrderCouponActivity> implements Unbinder {
  protected T target;

  private View view2131297889;

  @UiThread
  public OrderCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mycouponRecycler = Utils.findRequiredViewAsType(source, R.id.mycoupon_recycler, "field 'mycouponRecycler'", RecyclerView.class);
    // The back view is not stored on the target. The field below keeps it only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.order_coupon_back, "method 'onViewClicked'");
    view2131297889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mycouponRecycler = null;

    view2131297889.setOnClickListener(null);
    view2131297889 = null;

    this.target = null;
  }
}
