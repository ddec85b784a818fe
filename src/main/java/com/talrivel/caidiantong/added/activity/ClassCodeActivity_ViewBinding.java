/*
 * Connects a ClassCodeActivity to its layout. Seven required views are found by id and stored in
 * its fields. The back arrow and the code image are both fields and click targets, and they
 * forward clicks to onViewClicked. unbind clears every field and both listeners, and refuses a
 * second call.
 */
package com.talrivel.caidiantong.added.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;

public class ClassCodeActivity_ViewBinding<T extends ClassCodeActivity> implements Unbinder {
  protected T target;

  private View view2131692583;

  private View view2131690020;

  @UiThread
  public ClassCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once with findRequiredView and
    // then cast with castView, so the same object receives both the field value and the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_public_back, "field 'toolbarPublicBack' and method 'onViewClicked'");
    target.toolbarPublicBack = Utils.castView(view, R.id.toolbar_public_back, "field 'toolbarPublicBack'", ImageView.class);
    view2131692583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarPublicTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_public_title, "field 'toolbarPublicTitle'", TextView.class);
    target.codeIcon = Utils.findRequiredViewAsType(source, R.id.code_icon, "field 'codeIcon'", SimpleDraweeView.class);
    target.codeName = Utils.findRequiredViewAsType(source, R.id.code_name, "field 'codeName'", TextView.class);
    target.codeTopic = Utils.findRequiredViewAsType(source, R.id.code_topic, "field 'codeTopic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.class_code, "field 'classCode' and method 'onViewClicked'");
    // The click listener set here is separate from the long-press listener that the activity adds
    // itself in initData. unbind removes only this click listener.
    target.classCode = Utils.castView(view, R.id.class_code, "field 'classCode'", ImageView.class);
    view2131690020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeInfo = Utils.findRequiredViewAsType(source, R.id.code_info, "field 'codeInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind sets target to null at its end, so this check makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarPublicBack = null;
    target.toolbarPublicTitle = null;
    target.codeIcon = null;
    target.codeName = null;
    target.codeTopic = null;
    target.classCode = null;
    target.codeInfo = null;

    view2131692583.setOnClickListener(null);
    view2131692583 = null;
    view2131690020.setOnClickListener(null);
    view2131690020 = null;

    this.target = null;
  }
}
