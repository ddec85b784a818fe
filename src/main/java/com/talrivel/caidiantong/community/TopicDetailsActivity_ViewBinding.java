/*
 * Binds the topic-details activity's views from a source view into the target's fields, and wires
 * one click handler on the toClass_lin view that calls target.onViewClicked(). The constructor
 * must run before the activity touches these fields. unbind() clears every field, detaches the
 * listener and drops the target, so it can succeed only once per instance.
 */
package com.talrivel.caidiantong.community;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;

public class TopicDetailsActivity_ViewBinding<T extends TopicDetailsActivity> implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind(), and that null is what the next
   * unbind() call checks.
   */
  protected T target;

  /**
   * Kept only so that unbind() can remove the click listener it set on this view.
   */
  private View view2131298466;

  @UiThread
  public TopicDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or the view has a
    // different type. The quoted field name goes into that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", ImageView.class);
    target.classIcon = Utils.findRequiredViewAsType(source, R.id.class_icon, "field 'classIcon'", SimpleDraweeView.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
    target.topicCommentNum = Utils.findRequiredViewAsType(source, R.id.topic_comment_num, "field 'topicCommentNum'", TextView.class);
    target.topicLikeNum = Utils.findRequiredViewAsType(source, R.id.topic_like_num, "field 'topicLikeNum'", TextView.class);
    target.topicShareNum = Utils.findRequiredViewAsType(source, R.id.topic_share_num, "field 'topicShareNum'", ImageView.class);
    target.commentListView = Utils.findRequiredViewAsType(source, R.id.topic_comment_list_view, "field 'commentListView'", RecyclerView.class);
    target.commentListRefresh = Utils.findRequiredViewAsType(source, R.id.comment_list_refresh, "field 'commentListRefresh'", BGARefreshLayout.class);
    // This view is looked up untyped first, so the same reference can be cast for the field and
    // also kept for the listener.
    view = Utils.findRequiredView(source, R.id.toClass_lin, "field 'toClassLin' and method 'onViewClicked'");
    target.toClassLin = Utils.castView(view, R.id.toClass_lin, "field 'toClassLin'", LinearLayout.class);
    view2131298466 = view;
    // The debouncing listener swallows rapid repeated clicks, so onViewClicked runs once per burst
    // of taps.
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
    // A second unbind() on the same binding throws here instead of failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.report = null;
    target.classIcon = null;
    target.className = null;
    target.topicCommentNum = null;
    target.topicLikeNum = null;
    target.topicShareNum = null;
    target.commentListView = null;
    target.commentListRefresh = null;
    target.toClassLin = null;

    // Clearing the listener removes the anonymous class that holds the target, so the view no
    // longer keeps the activity reachable.
    view2131298466.setOnClickListener(null);
    view2131298466 = null;

    this.target = null;
  }
}
