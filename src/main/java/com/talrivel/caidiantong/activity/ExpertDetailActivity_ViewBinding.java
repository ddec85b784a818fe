/*
 * Connects the expert detail screen's layout to its view fields and to its back-button click
 * handler. The constructor looks up each required view in the source layout, casts it to the
 * field's type and stores it on the target. It then wires the back button so that clicks reach
 * onViewClicked with the clicked view. unbind reverses this exactly once: it clears every field
 * and the listener, and a second call throws. The constructor must run on the UI thread after the
 * layout has been inflated.
 */
package com.talrivel.caidiantong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.caidiantong.R;

public class ExpertDetailActivity_ViewBinding<T extends ExpertDetailActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Keeps the back button view so unbind can detach its listener after the target's field has been
   * cleared.
   */
  private View view2131298157;

  @UiThread
  public ExpertDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the id is
    // absent, so a layout without the back button fails here rather than later.
    view = Utils.findRequiredView(source, R.id.register_title_back, "field 'registerTitleBack' and method 'onViewClicked'");
    target.registerTitleBack = Utils.castView(view, R.id.register_title_back, "field 'registerTitleBack'", ImageView.class);
    view2131298157 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining lookup also checks the view's class, so a view of another type throws here
    // instead of leaving a wrongly typed field.
    target.expertDetailAvatar = Utils.findRequiredViewAsType(source, R.id.expert_detail_avatar, "field 'expertDetailAvatar'", SimpleDraweeView.class);
    target.expertDetailTeacherName = Utils.findRequiredViewAsType(source, R.id.expert_detail_teacherName, "field 'expertDetailTeacherName'", TextView.class);
    target.expertDetailStudentNum = Utils.findRequiredViewAsType(source, R.id.expert_detail_studentNum, "field 'expertDetailStudentNum'", TextView.class);
    target.expertDetailSolveNum = Utils.findRequiredViewAsType(source, R.id.expert_detail_solveNum, "field 'expertDetailSolveNum'", TextView.class);
    target.expertDetailIntroduction = Utils.findRequiredViewAsType(source, R.id.expert_detail_introduction, "field 'expertDetailIntroduction'", TextView.class);
    target.expertDetailIntroductionTwo = Utils.findRequiredViewAsType(source, R.id.expert_detail_introduction_two, "field 'expertDetailIntroductionTwo'", TextView.class);
    target.see_all_tv = Utils.findRequiredViewAsType(source, R.id.see_all_tv, "field 'see_all_tv'", TextView.class);
    target.expertDetailPayAsk = Utils.findRequiredViewAsType(source, R.id.expert_detail_pay_ask, "field 'expertDetailPayAsk'", TextView.class);
    target.afterCount = Utils.findRequiredViewAsType(source, R.id.after_count, "field 'afterCount'", TextView.class);
    target.expertDetailCount = Utils.findRequiredViewAsType(source, R.id.expert_detail_count, "field 'expertDetailCount'", TextView.class);
    target.beforeCount = Utils.findRequiredViewAsType(source, R.id.before_count, "field 'beforeCount'", TextView.class);
    target.num_layout = Utils.findRequiredViewAsType(source, R.id.num_layout, "field 'num_layout'", LinearLayout.class);
    target.detailTb = Utils.findRequiredViewAsType(source, R.id.detail_tb, "field 'detailTb'", SlidingTabLayout.class);
    target.detailVp = Utils.findRequiredViewAsType(source, R.id.detail_vp, "field 'detailVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference is cleared before the fields, so any later call finds it null and fails
    // at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerTitleBack = null;
    target.expertDetailAvatar = null;
    target.expertDetailTeacherName = null;
    target.expertDetailStudentNum = null;
    target.expertDetailSolveNum = null;
    target.expertDetailIntroduction = null;
    target.expertDetailIntroductionTwo = null;
    target.see_all_tv = null;
    target.expertDetailPayAsk = null;
    target.afterCount = null;
    target.expertDetailCount = null;
    target.beforeCount = null;
    target.num_layout = null;
    target.detailTb = null;
    target.detailVp = null;

    // The listener is removed through the kept reference because registerTitleBack on the target
    // is already null.
    view2131298157.setOnClickListener(null);
    view2131298157 = null;
  }
}
