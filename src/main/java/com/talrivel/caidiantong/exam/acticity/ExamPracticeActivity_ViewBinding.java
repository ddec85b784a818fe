/*
 * Binds ExamPracticeActivity's point list and back image by id and sends back clicks to
 * onViewClicked. unbind undoes this and may run only once.
 */
package com.talrivel.caidiantong.exam.acticity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class ExamPracticeActivity_ViewBinding<T extends ExamPracticeActivity> implements Unbinder {
  protected T target;

  private View view2131297089;

  @UiThread
  public ExamPracticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails at bind time.
    target.examSitesRecyclerView = Utils.findRequiredViewAsType(source, R.id.exam_sites_recyclerView, "field 'examSitesRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.exam_sites_back, "field 'examSitesBack' and method 'onViewClicked'");
    target.examSitesBack = Utils.castView(view, R.id.exam_sites_back, "field 'examSitesBack'", ImageView.class);
    view2131297089 = view;
    // Debouncing ignores quick repeat taps, so finish is requested only once per burst.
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

    target.examSitesRecyclerView = null;
    target.examSitesBack = null;

    // Clears the click listener before nulling the stored view, so the activity is no longer
    // reachable through it.
    view2131297089.setOnClickListener(null);
    view2131297089 = null;

    this.target = null;
  }
}
