/*
 * Connects FaceGiveListActivity's view fields to views found by id under the source view. Clicks
 * on the back button, search button, price header and start-time header go to onViewClicked
 * through debouncing listeners. These four clickable views are kept in fields so that unbind can
 * remove their listeners. unbind also nulls every bound field on the target and may be called only
 * once.
 */
package com.talrivel.caidiantong.added.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.widget.DropDownMenu;

public class FaceGiveListActivity_ViewBinding<T extends FaceGiveListActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings are already gone.
   */
  protected T target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view2131297153;

  /**
   * Holds the search button for the same reason.
   */
  private View view2131297152;

  /**
   * Holds the start-time header view.
   */
  private View view2131298336;

  /**
   * Holds the price header view.
   */
  private View view2131297983;

  @UiThread
  public FaceGiveListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a renamed id shows up here rather than as a null field.
    view = Utils.findRequiredView(source, R.id.facegive_title_back, "field 'facegiveTitleBack' and method 'onViewClicked'");
    target.facegiveTitleBack = Utils.castView(view, R.id.facegive_title_back, "field 'facegiveTitleBack'", ImageView.class);
    view2131297153 = view;
    // Passes the clicked view along, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facegive_search, "field 'facegiveSearch' and method 'onViewClicked'");
    target.facegiveSearch = Utils.castView(view, R.id.facegive_search, "field 'facegiveSearch'", ImageView.class);
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call and are not kept in fields.
    target.facegiveToolbar = Utils.findRequiredViewAsType(source, R.id.facegive_toolbar, "field 'facegiveToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.price_layout, "field 'priceLayout' and method 'onViewClicked'");
    target.priceLayout = Utils.castView(view, R.id.price_layout, "field 'priceLayout'", RelativeLayout.class);
    view2131297983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_layout, "field 'startLayout' and method 'onViewClicked'");
    target.startLayout = Utils.castView(view, R.id.start_layout, "field 'startLayout'", RelativeLayout.class);
    view2131298336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.facegiveTitleBack = null;
    target.facegiveSearch = null;
    target.facegiveToolbar = null;
    target.priceLayout = null;
    target.startLayout = null;
    target.viewMain = null;
    target.refresh = null;
    target.rlContent = null;
    target.dropDownMenu = null;
    target.tvPrice = null;
    target.tvTime = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131298336.setOnClickListener(null);
    view2131298336 = null;
    view2131297983.setOnClickListener(null);
    view2131297983 = null;

    this.target = null;
  }
}
