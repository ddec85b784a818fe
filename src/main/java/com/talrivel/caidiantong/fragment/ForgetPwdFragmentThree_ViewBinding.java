/*
 * Binds a ForgetPwdFragmentThree to its layout. The again_login view fills the againLogin field
 * and gets a debounced click listener that calls the no-argument onViewClicked. unbind clears the
 * field, removes the listener and drops the target, and throws IllegalStateException if called a
 * second time.
 */
package com.talrivel.caidiantong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class ForgetPwdFragmentThree_ViewBinding<T extends ForgetPwdFragmentThree> implements Unbinder {
  protected T target;

  private View view2131296421;

  @UiThread
  public ForgetPwdFragmentThree_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. A missing id, or a view that is not a
    // TextView, throws.
    view = Utils.findRequiredView(source, R.id.again_login, "field 'againLogin' and method 'onViewClicked'");
    target.againLogin = Utils.castView(view, R.id.again_login, "field 'againLogin'", TextView.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.againLogin = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;

    this.target = null;
  }
}
