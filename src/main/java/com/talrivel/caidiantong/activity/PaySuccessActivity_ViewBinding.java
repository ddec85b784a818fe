/*
 * Binds the payment-success screen into its activity. The two order text views and the join-class
 * row are only stored on the activity. Four views get click listeners that pass the clicked view
 * to the activity's onViewClicked. Three of those four are also stored as activity fields, while
 * my_order_back is held only here. Each listener's view has its own field so unbind can detach
 * exactly those listeners. unbind clears the six activity fields, then the four listeners, then
 * the target, and a second call throws.
 */
package com.talrivel.caidiantong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  private View view2131297549;

  private View view2131297924;

  private View view2131297181;

  private View view2131297830;

  @UiThread
  public PaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.finishOrderNum = Utils.findRequiredViewAsType(source, R.id.finish_order_num, "field 'finishOrderNum'", TextView.class);
    target.finishPayType = Utils.findRequiredViewAsType(source, R.id.finish_pay_type, "field 'finishPayType'", TextView.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast to TextView. A view of another type fails at the cast, with the description naming the
    // field.
    view = Utils.findRequiredView(source, R.id.join_class_tv, "field 'joinClassTv' and method 'onViewClicked'");
    target.joinClassTv = Utils.castView(view, R.id.join_class_tv, "field 'joinClassTv'", TextView.class);
    view2131297549 = view;
    // The debouncing listener keeps a rapid double tap from reaching onViewClicked twice, which
    // here would post two refresh events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_back, "field 'payBack' and method 'onViewClicked'");
    target.payBack = Utils.castView(view, R.id.pay_back, "field 'payBack'", TextView.class);
    view2131297924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_pay_back, "field 'finish_pay_back' and method 'onViewClicked'");
    target.finish_pay_back = Utils.castView(view, R.id.finish_pay_back, "field 'finish_pay_back'", TextView.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.joinClassLin = Utils.findRequiredViewAsType(source, R.id.join_class_lin, "field 'joinClassLin'", LinearLayout.class);
    // my_order_back has no field on the activity, so only its listener is set, and the field below
    // is its only reference.
    view = Utils.findRequiredView(source, R.id.my_order_back, "method 'onViewClicked'");
    view2131297830 = view;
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
    target.finishOrderNum = null;
    target.finishPayType = null;
    target.joinClassTv = null;
    target.payBack = null;
    target.finish_pay_back = null;
    target.joinClassLin = null;

    // Listeners are removed before these fields are nulled, since the fields are this binding's
    // only handle on those views.
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
    view2131297924.setOnClickListener(null);
    view2131297924 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131297830.setOnClickListener(null);
    view2131297830 = null;

    // target is cleared last, which marks the binding as spent. The null check above uses this to
    // reject a second unbind.
    this.target = null;
  }
}
