/*
 * Binds the fragment's TagFlowLayout and done button from the inflated layout, and routes the
 * button's clicks to onViewClicked through a debouncing listener. The button view is kept in
 * view2131297318 so that unbind can clear its listener. unbind then nulls the bound fields and the
 * target, and calling it twice throws IllegalStateException.
 */
package com.talrivel.caidiantong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GuideChooseLessonTwo_ViewBinding<T extends GuideChooseLessonTwo> implements Unbinder {
  protected T target;

  private View view2131297318;

  @UiThread
  public GuideChooseLessonTwo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field name in the message if the id is missing or the view is not a
    // TagFlowLayout.
    target.guideChooseLessonTwoFlowlayout = Utils.findRequiredViewAsType(source, R.id.guide_choose_lesson_two_flowlayout, "field 'guideChooseLessonTwoFlowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.guide_choose_lesson_two_personal_done, "field 'guideChooseLessonTwoPersonalDone' and method 'onViewClicked'");
    target.guideChooseLessonTwoPersonalDone = Utils.castView(view, R.id.guide_choose_lesson_two_personal_done, "field 'guideChooseLessonTwoPersonalDone'", TextView.class);
    view2131297318 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so one tap triggers one save or
    // submit.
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

    target.guideChooseLessonTwoFlowlayout = null;
    target.guideChooseLessonTwoPersonalDone = null;

    view2131297318.setOnClickListener(null);
    view2131297318 = null;

    this.target = null;
  }
}
