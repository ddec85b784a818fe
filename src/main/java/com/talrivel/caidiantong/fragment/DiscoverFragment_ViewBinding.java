/*
 * Connects a DiscoverFragment to its inflated layout. The constructor looks up the two toolbar
 * views and the five row views by id, and stores the toolbar views in the fragment's fields. It
 * gives each row a debouncing click listener that forwards to onViewClicked. The row views are
 * kept in private fields so that unbind can detach their listeners, then null the fragment fields
 * and its own target. The constructor runs once per inflated view, and unbind may be called only
 * once, because a second call throws.
 */
package com.talrivel.caidiantong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class DiscoverFragment_ViewBinding<T extends DiscoverFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled and cleared. It becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * The row views are held only so unbind can remove their click listeners later.
   */
  private View view2131297607;

  private View view2131297608;

  private View view2131297609;

  private View view2131297610;

  private View view2131297611;

  @UiThread
  public DiscoverFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A reused local that holds each clickable row before it is stored in its own field.
    View view;
    target.toolbarPublicTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_public_title, "field 'toolbarPublicTitle'", TextView.class);
    target.toolbarPublicBack = Utils.findRequiredViewAsType(source, R.id.toolbar_public_back, "field 'toolbarPublicBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_discover_course, "method 'onViewClicked'");
    view2131297607 = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks. All five listeners
    // pass the clicked view itself, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discover_live, "method 'onViewClicked'");
    view2131297608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discover_more, "method 'onViewClicked'");
    view2131297609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discover_news, "method 'onViewClicked'");
    view2131297610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discover_teacher, "method 'onViewClicked'");
    view2131297611 = view;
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
    // target is nulled at the end of this method, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarPublicTitle = null;
    target.toolbarPublicBack = null;

    // Removing each listener drops the anonymous class's captured reference to the fragment.
    view2131297607.setOnClickListener(null);
    view2131297607 = null;
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
    view2131297609.setOnClickListener(null);
    view2131297609 = null;
    view2131297610.setOnClickListener(null);
    view2131297610 = null;
    view2131297611.setOnClickListener(null);
    view2131297611 = null;

    this.target = null;
  }
}
