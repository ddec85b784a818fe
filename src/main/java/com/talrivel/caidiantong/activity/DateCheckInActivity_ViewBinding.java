/*
 * Connects DateCheckInActivity's view fields to the views in its layout and routes clicks on three
 * of them to onViewClicked. The constructor looks up each required ID under source and assigns it
 * to the matching field. The back, check-in and no-scroll views get DebouncingOnClickListener
 * wrappers that forward the clicked view, so onViewClicked can switch on its ID. unbind reverses
 * this by clearing the fields and listeners, and it may be called only once.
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

import com.ldf.calendar.view.MonthPager;
import com.talrivel.caidiantong.R;

public class DateCheckInActivity_ViewBinding<T extends DateCheckInActivity> implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  protected T target;

  private View checkInDaysTitleBackView;

  private View checkInDaysCheckInView;

  private View checkInDaysNoScrollView;

  @UiThread
  public DateCheckInActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names the field and method that need this view, so a lookup failure points
    // to them.
    view = Utils.findRequiredView(source, R.id.checkIn_days_title_back, "field 'checkInDaysTitleBack' and method 'onViewClicked'");
    target.checkInDaysTitleBack = Utils.castView(view, R.id.checkIn_days_title_back, "field 'checkInDaysTitleBack'", LinearLayout.class);
    checkInDaysTitleBackView = view;
    // The debouncing wrapper drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkInDaysCounts = Utils.findRequiredViewAsType(source, R.id.checkIn_days_counts, "field 'checkInDaysCounts'", TextView.class);
    target.checkInDaysAllRecord = Utils.findRequiredViewAsType(source, R.id.checkIn_days_all_record, "field 'checkInDaysAllRecord'", TextView.class);
    target.checkInDaysDate = Utils.findRequiredViewAsType(source, R.id.checkIn_days_date, "field 'checkInDaysDate'", TextView.class);
    target.checkInDaysCalendarView = Utils.findRequiredViewAsType(source, R.id.checkIn_days_calendar_view, "field 'checkInDaysCalendarView'", MonthPager.class);
    view = Utils.findRequiredView(source, R.id.checkIn_days_checkIn, "field 'checkInDaysCheckIn' and method 'onViewClicked'");
    target.checkInDaysCheckIn = Utils.castView(view, R.id.checkIn_days_checkIn, "field 'checkInDaysCheckIn'", TextView.class);
    checkInDaysCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkIn_days_no_scroll, "field 'checkInDaysNoScroll' and method 'onViewClicked'");
    target.checkInDaysNoScroll = Utils.castView(view, R.id.checkIn_days_no_scroll, "field 'checkInDaysNoScroll'", TextView.class);
    checkInDaysNoScrollView = view;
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
    // A second unbind fails here instead of clearing fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkInDaysTitleBack = null;
    target.checkInDaysCounts = null;
    target.checkInDaysAllRecord = null;
    target.checkInDaysDate = null;
    target.checkInDaysCalendarView = null;
    target.checkInDaysCheckIn = null;
    target.checkInDaysNoScroll = null;

    // Removing the listeners means the views no longer hold callbacks that reach the activity
    // through target.
    checkInDaysTitleBackView.setOnClickListener(null);
    checkInDaysTitleBackView = null;
    checkInDaysCheckInView.setOnClickListener(null);
    checkInDaysCheckInView = null;
    checkInDaysNoScrollView.setOnClickListener(null);
    checkInDaysNoScrollView = null;

    this.target = null;
  }
}
