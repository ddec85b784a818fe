/*
 * Connects LeaingCalendarActivity's view fields and its onViewClicked handler to views found
 * inside a given root view. The constructor looks up each view by id and assigns it to the target.
 * For each of the five clickable views, it also keeps a reference of its own and installs a
 * listener that forwards to onViewClicked. The unbind method reverses this: it nulls every target
 * field, removes the five listeners and drops the target. A second call to unbind throws
 * IllegalStateException, because target is already null by then.
 */
package com.talrivel.caidiantong.added.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.talrivel.caidiantong.R;

public class LeaingCalendarActivity_ViewBinding<T extends LeaingCalendarActivity> implements Unbinder {
  protected T target;

  /**
   * These references are kept only so unbind can remove their click listeners. The matching target
   * fields are cleared separately.
   */
  private View view2131298477;

  private View view2131298473;

  private View view2131298530;

  private View view2131297519;

  private View view2131298617;

  @UiThread
  public LeaingCalendarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not of the given class. So every view listed here must exist in the layout with a matching
    // type.
    view = Utils.findRequiredView(source, R.id.toolbar_learn_back, "field 'toolbarLearnBack' and method 'onViewClicked'");
    target.toolbarLearnBack = Utils.castView(view, R.id.toolbar_learn_back, "field 'toolbarLearnBack'", ImageView.class);
    view2131298477 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before passing the clicked view
    // on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarLearnTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_learn_title, "field 'toolbarLearnTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toobar_learn_sidedlip, "field 'toobarLearnSidedlip' and method 'onViewClicked'");
    target.toobarLearnSidedlip = Utils.castView(view, R.id.toobar_learn_sidedlip, "field 'toobarLearnSidedlip'", ImageView.class);
    view2131298473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.calendarContent = Utils.findRequiredViewAsType(source, R.id.calendarContent, "field 'calendarContent'", LinearLayout.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_task, "field 'tvAddTask' and method 'onViewClicked'");
    target.tvAddTask = Utils.castView(view, R.id.tv_add_task, "field 'tvAddTask'", TextView.class);
    view2131298530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recType = Utils.findRequiredViewAsType(source, R.id.rec_type, "field 'recType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    view2131297519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_today_tag has no field on the activity; it is only wired for clicks, so this reference
    // exists solely to be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.tv_today_tag, "method 'onViewClicked'");
    view2131298617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so unbinding twice fails here instead of dereferencing
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarLearnBack = null;
    target.toolbarLearnTitle = null;
    target.toobarLearnSidedlip = null;
    target.calendarView = null;
    target.tvToday = null;
    target.tvCurrentDate = null;
    target.viewMain = null;
    target.calendarContent = null;
    target.calendarLayout = null;
    target.drawerLayout = null;
    target.tvAddTask = null;
    target.recType = null;
    target.ivDown = null;

    // Listeners are removed while the stored references still exist; each reference is nulled
    // right after its listener is removed.
    view2131298477.setOnClickListener(null);
    view2131298477 = null;
    view2131298473.setOnClickListener(null);
    view2131298473 = null;
    view2131298530.setOnClickListener(null);
    view2131298530 = null;
    view2131297519.setOnClickListener(null);
    view2131297519 = null;
    view2131298617.setOnClickListener(null);
    view2131298617 = null;

    this.target = null;
  }
}
