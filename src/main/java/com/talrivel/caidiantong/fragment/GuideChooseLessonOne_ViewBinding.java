/*
 * Binds the fragment's RecyclerView and next button from the inflated layout, and routes the
 * button's clicks to onViewClicked through a debouncing listener. The button view is kept in
 * view2131297320 so that unbind can remove its listener. unbind then nulls the bound fields and
 * the target, and a second call throws IllegalStateException.
 */
package com.talrivel.caidiantong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class GuideChooseLessonOne_ViewBinding<T extends GuideChooseLessonOne> implements Unbinder {
  protected T target;

  private View view2131297320;

  @UiThread
  public GuideChooseLessonOne_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field name in the message if the id is missing from the layout or is
    // not a RecyclerView.
    target.guideChooseLessonOneRecyclerView = Utils.findRequiredViewAsType(source, R.id.guide_choose_lesson_one_recyclerView, "field 'guideChooseLessonOneRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.guide_next, "field 'guideNext' and method 'onViewClicked'");
    target.guideNext = Utils.castView(view, R.id.guide_next, "field 'guideNext'", TextView.class);
    view2131297320 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding one to the
    // fragment.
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

    target.guideChooseLessonOneRecyclerView = null;
    target.guideNext = null;

    view2131297320.setOnClickListener(null);
    view2131297320 = null;

    this.target = null;
  }
}
