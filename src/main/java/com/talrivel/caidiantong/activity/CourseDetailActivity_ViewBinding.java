/*
 * Binds four views of CourseDetailActivity by id from the source view: the video player, the tab
 * layout, the view pager and the back image. No listeners are attached, so unbind only sets the
 * four fields and the target to null. A second unbind throws because target is already null.
 */
package com.talrivel.caidiantong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.widget.SampleControlVideo;

public class CourseDetailActivity_ViewBinding<T extends CourseDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CourseDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the given class, so the layout
    // must supply all four.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'videoView'", SampleControlVideo.class);
    target.courseDetailTablayout = Utils.findRequiredViewAsType(source, R.id.course_detail_tablayout, "field 'courseDetailTablayout'", SlidingTabLayout.class);
    target.courseDetailViewpager = Utils.findRequiredViewAsType(source, R.id.course_detail_viewpager, "field 'courseDetailViewpager'", ViewPager.class);
    // The back image is bound as a field only, and no listener is attached to it in this binding.
    target.back = Utils.findRequiredViewAsType(source, R.id.course_detail_back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoView = null;
    target.courseDetailTablayout = null;
    target.courseDetailViewpager = null;
    target.back = null;

    this.target = null;
  }
}
