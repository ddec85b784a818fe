/*
 * Connects DownloadingActivity's annotated fields and click handler to views under a root: the
 * constructor looks up each view by id, stores it on the target and routes clicks on four views to
 * onViewClicked, and unbind undoes all of it. The views that get listeners are also kept here so
 * that unbind can detach them.
 */
package com.talrivel.caidiantong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class DownloadingActivity_ViewBinding<T extends DownloadingActivity> implements Unbinder {
  /**
   * The activity being bound; null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  private View downloadingEditBtnView;

  private View downloadingAllCkbView;

  private View downloadingDelView;

  private View myCouponBackView;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, naming the
   * field in the message, so a layout mismatch fails at bind time rather than on first use.
   */
  @UiThread
  public DownloadingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.downloadingRecyclerView = Utils.findRequiredViewAsType(source, R.id.downloading_recyclerView, "field 'downloadingRecyclerView'", RecyclerView.class);
    target.cachingSpace = Utils.findRequiredViewAsType(source, R.id.caching_space, "field 'cachingSpace'", TextView.class);
    target.usableSpace = Utils.findRequiredViewAsType(source, R.id.usable_space, "field 'usableSpace'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.downloading_edit_btn, "field 'downloadingEditBtn' and method 'onViewClicked'");
    target.downloadingEditBtn = Utils.castView(view, R.id.downloading_edit_btn, "field 'downloadingEditBtn'", TextView.class);
    downloadingEditBtnView = view;
    // The debouncing listener drops clicks that arrive before the current one has been handled, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downloading_all_ckb, "field 'downloadingAllCkb' and method 'onViewClicked'");
    target.downloadingAllCkb = Utils.castView(view, R.id.downloading_all_ckb, "field 'downloadingAllCkb'", CheckBox.class);
    downloadingAllCkbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downloading_del, "field 'downloadingDel' and method 'onViewClicked'");
    target.downloadingDel = Utils.castView(view, R.id.downloading_del, "field 'downloadingDel'", Button.class);
    downloadingDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field on the activity, only a click listener, so it is kept here just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.my_coupon_back, "method 'onViewClicked'");
    myCouponBackView = view;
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
    // A second unbind fails here instead of dereferencing the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.downloadingRecyclerView = null;
    target.cachingSpace = null;
    target.usableSpace = null;
    target.downloadingEditBtn = null;
    target.downloadingAllCkb = null;
    target.downloadingDel = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // call back into the activity.
    downloadingEditBtnView.setOnClickListener(null);
    downloadingEditBtnView = null;
    downloadingAllCkbView.setOnClickListener(null);
    downloadingAllCkbView = null;
    downloadingDelView.setOnClickListener(null);
    downloadingDelView = null;
    myCouponBackView.setOnClickListener(null);
    myCouponBackView = null;

    this.target = null;
  }
}
