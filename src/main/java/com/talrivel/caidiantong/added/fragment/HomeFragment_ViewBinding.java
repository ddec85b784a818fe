/*
 * Connects a HomeFragment's header, list, refresh and last-history widgets to its fields, and
 * sends taps on seven views to the fragment's one onViewClicked method. The constructor looks up
 * each view by id inside the given root and casts it to the field's type. It keeps a private
 * reference to every clickable view so that unbind can remove that view's listener later. unbind
 * clears the fragment's fields, detaches each stored listener and drops the target, so the
 * fragment's view fields stay null until the constructor runs and again after unbind.
 */
package com.talrivel.caidiantong.added.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null, which also marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept only so unbind can clear its listener; ll_user has no matching
   * fragment field, so llUserView is its only reference here.
   */
  private View mainCalendarView;

  private View mainCodeView;

  private View mainMsgView;

  private View cancelIconView;

  private View lastHistoryToStudyView;

  private View homeServiceView;

  private View llUserView;

  /**
   * source is the root view to search; the findRequired calls throw if an id is absent or the view
   * has the wrong type, and the quoted text names the field or method in that error.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mainAvatorSimg = Utils.findRequiredViewAsType(source, R.id.main_avator_simg, "field 'mainAvatorSimg'", ImageView.class);
    target.mainAvatorName = Utils.findRequiredViewAsType(source, R.id.main_avator_name, "field 'mainAvatorName'", TextView.class);
    // One local is reused for each clickable view, because its raw View must be stored as well as
    // cast into the fragment's field.
    View view;
    view = Utils.findRequiredView(source, R.id.main_calendar, "field 'mainCalendar' and method 'onViewClicked'");
    target.mainCalendar = Utils.castView(view, R.id.main_calendar, "field 'mainCalendar'", ImageView.class);
    mainCalendarView = view;
    // The debouncing listener swallows repeat taps that arrive before the first one has been
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the seven handlers calls the same method with the tapped view, so the
        // fragment must tell the sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.calendarNew = Utils.findRequiredViewAsType(source, R.id.calendar_new, "field 'calendarNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.main_code, "field 'mainCode' and method 'onViewClicked'");
    target.mainCode = Utils.castView(view, R.id.main_code, "field 'mainCode'", ImageView.class);
    mainCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_msg, "field 'mainMsg' and method 'onViewClicked'");
    target.mainMsg = Utils.castView(view, R.id.main_msg, "field 'mainMsg'", ImageView.class);
    mainMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgNew = Utils.findRequiredViewAsType(source, R.id.msg_new, "field 'msgNew'", ImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.homeRefresh = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'homeRefresh'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_icon, "field 'cancelIcon' and method 'onViewClicked'");
    target.cancelIcon = Utils.castView(view, R.id.cancel_icon, "field 'cancelIcon'", ImageView.class);
    cancelIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lastHistoryImg = Utils.findRequiredViewAsType(source, R.id.last_history_img, "field 'lastHistoryImg'", ImageView.class);
    target.lastHistoryTitle = Utils.findRequiredViewAsType(source, R.id.last_history_title, "field 'lastHistoryTitle'", TextView.class);
    target.lastHistoryName = Utils.findRequiredViewAsType(source, R.id.last_history_name, "field 'lastHistoryName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.last_history_toStudy, "field 'lastHistoryToStudy' and method 'onViewClicked'");
    target.lastHistoryToStudy = Utils.castView(view, R.id.last_history_toStudy, "field 'lastHistoryToStudy'", TextView.class);
    lastHistoryToStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lastHistoryLin = Utils.findRequiredViewAsType(source, R.id.last_history_lin, "field 'lastHistoryLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_service, "field 'homeService' and method 'onViewClicked'");
    target.homeService = Utils.castView(view, R.id.home_service, "field 'homeService'", ImageView.class);
    homeServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_user is bound only for its click; the description names just the method, so no fragment
    // field is set.
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this version so these fields and listeners are still
   * released.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here because the target was already set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainAvatorSimg = null;
    target.mainAvatorName = null;
    target.mainCalendar = null;
    target.calendarNew = null;
    target.mainCode = null;
    target.mainMsg = null;
    target.msgNew = null;
    target.top = null;
    target.viewMain = null;
    target.homeRefresh = null;
    target.cancelIcon = null;
    target.lastHistoryImg = null;
    target.lastHistoryTitle = null;
    target.lastHistoryName = null;
    target.lastHistoryToStudy = null;
    target.lastHistoryLin = null;
    target.homeService = null;

    // Removing each listener breaks the reference that every anonymous handler holds to the
    // fragment through the captured target.
    mainCalendarView.setOnClickListener(null);
    mainCalendarView = null;
    mainCodeView.setOnClickListener(null);
    mainCodeView = null;
    mainMsgView.setOnClickListener(null);
    mainMsgView = null;
    cancelIconView.setOnClickListener(null);
    cancelIconView = null;
    lastHistoryToStudyView.setOnClickListener(null);
    lastHistoryToStudyView = null;
    homeServiceView.setOnClickListener(null);
    homeServiceView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;

    this.target = null;
  }
}
