/*
 * Binds the member-list screen's views into its activity and sends clicks on two of them to the
 * activity's onViewClicked. The clicked view is passed along so the activity can tell the two
 * apart. The constructor looks up each view by id and fails if any view is missing. It keeps each
 * clickable view in a field of its own. unbind later removes those listeners and the activity's
 * view references, and it may run only once.
 */
package com.talrivel.caidiantong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class OpenMemberActivity_ViewBinding<T extends OpenMemberActivity> implements Unbinder {
  protected T target;

  private View view2131297881;

  private View view2131297780;

  @UiThread
  public OpenMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.memberListRecyclerView = Utils.findRequiredViewAsType(source, R.id.member_list_recyclerView, "field 'memberListRecyclerView'", RecyclerView.class);
    target.no_record = Utils.findRequiredViewAsType(source, R.id.no_record, "field 'no_record'", RelativeLayout.class);
    // open_now is both stored on the target and given a click listener. It is looked up once and
    // then cast, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.open_now, "field 'open_now' and method 'onViewClicked'");
    target.open_now = Utils.castView(view, R.id.open_now, "field 'open_now'", Button.class);
    view2131297881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // member_list_back only needs a listener, so it is kept in a field here just so unbind can
    // clear it.
    view = Utils.findRequiredView(source, R.id.member_list_back, "method 'onViewClicked'");
    view2131297780 = view;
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
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.memberListRecyclerView = null;
    target.no_record = null;
    target.open_now = null;

    // Listeners are detached before the fields are dropped, because these fields are this
    // binding's only handle on the clickable views.
    view2131297881.setOnClickListener(null);
    view2131297881 = null;
    view2131297780.setOnClickListener(null);
    view2131297780 = null;

    this.target = null;
  }
}
