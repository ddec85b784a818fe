/*
 * Connects MyCourseActivity's tab layout and pager fields to views found under a source view, and
 * routes back-button clicks to onViewClicked. Utils.findRequiredViewAsType and findRequiredView
 * fail when an id is absent or has the wrong type. The clicked view is kept in view2131297512 so
 * that unbind can detach its listener later.
 */
package com.talrivel.caidiantong.added.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.caidiantong.R;

public class MyCourseActivity_ViewBinding<T extends MyCourseActivity> implements Unbinder {
  protected T target;

  private View view2131297512;

  @UiThread
  public MyCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.studyTablayout = Utils.findRequiredViewAsType(source, R.id.study_tablayout, "field 'studyTablayout'", SlidingTabLayout.class);
    target.studyViewpager = Utils.findRequiredViewAsType(source, R.id.study_viewpager, "field 'studyViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297512 = view;
    // The debouncing listener drops rapid repeat clicks, so finish() is not triggered twice by one
    // double tap.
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
    // unbind may run only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studyTablayout = null;
    target.studyViewpager = null;

    // The anonymous listener captures target, so clearing it drops the last reference from the
    // view back to the activity.
    view2131297512.setOnClickListener(null);
    view2131297512 = null;
  }
}
