/*
 * Binds a MyFaceGiveCourseFragment's list, content container and refresh layout to its fields by
 * id, and nulls them again on unbind. Missing or mistyped views make the constructor throw, naming
 * the field. No click listeners are set, so unbind only clears these three fields and the target.
 */
package com.talrivel.caidiantong.added.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;

public class MyFaceGiveCourseFragment_ViewBinding<T extends MyFaceGiveCourseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyFaceGiveCourseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", FrameLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets the target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewMain = null;
    target.rlContent = null;
    target.refresh = null;

    this.target = null;
  }
}
