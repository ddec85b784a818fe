/*
 * Connects ClassAllCommentActivity's three annotated view fields to views found by id in source,
 * and throws if a view is missing or has the wrong type. unbind sets those fields to null and
 * drops the target, so the binding no longer holds the views.
 */
package com.talrivel.caidiantong.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;

public class ClassAllCommentActivity_ViewBinding<T extends ClassAllCommentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassAllCommentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.allCommentListView = Utils.findRequiredViewAsType(source, R.id.all_comment_list_view, "field 'allCommentListView'", RecyclerView.class);
    target.allCommentListRefresh = Utils.findRequiredViewAsType(source, R.id.all_comment_list_refresh, "field 'allCommentListRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.allCommentListView = null;
    target.allCommentListRefresh = null;

    this.target = null;
  }
}
