/*
 * Connects MyMemberActivity's view fields and click handling to an inflated layout. The
 * constructor looks up each required view under the source root and assigns it to the matching
 * target field. It also attaches debouncing click listeners, each of which forwards to
 * target.onViewClicked. The three clicked views are kept in private fields so that unbind can
 * detach their listeners later. unbind nulls every bound field and listener and then clears
 * target, so a second call throws IllegalStateException.
 */
package com.talrivel.caidiantong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;

/**
 * target is non-null from construction until unbind, and that null check is the only guard against
 * unbinding twice.
 */
public class MyMemberActivity_ViewBinding<T extends MyMemberActivity> implements Unbinder {
  protected T target;

  /**
   * View of goon_pay_member, kept only so unbind can remove its click listener.
   */
  private View view2131297300;

  /**
   * View of member_list_back, kept only so unbind can remove its click listener.
   */
  private View view2131297780;

  /**
   * View of open_now, kept only so unbind can remove its click listener.
   */
  private View view2131297881;

  @UiThread
  public MyMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.noOpenLayout = Utils.findRequiredViewAsType(source, R.id.no_open_layout, "field 'noOpenLayout'", RelativeLayout.class);
    target.meAvatorSimg = Utils.findRequiredViewAsType(source, R.id.me_avator_simg, "field 'meAvatorSimg'", SimpleDraweeView.class);
    target.memberUserName = Utils.findRequiredViewAsType(source, R.id.member_userName, "field 'memberUserName'", TextView.class);
    target.memberLastTime = Utils.findRequiredViewAsType(source, R.id.member_last_time, "field 'memberLastTime'", TextView.class);
    target.yesOpenLayout = Utils.findRequiredViewAsType(source, R.id.yes_open_layout, "field 'yesOpenLayout'", RelativeLayout.class);
    target.openMemberRecord = Utils.findRequiredViewAsType(source, R.id.open_member_record, "field 'openMemberRecord'", RecyclerView.class);
    target.stateMemberRefresh = Utils.findRequiredViewAsType(source, R.id.state_member_view, "field 'stateMemberRefresh'", BGARefreshLayout.class);
    // goon_pay_member is both a bound field and a click source, so it is found once as a plain
    // View. That View is then cast to Button for the field, and the same View receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.goon_pay_member, "field 'goonPayMember' and method 'onViewClicked'");
    target.goonPayMember = Utils.castView(view, R.id.goon_pay_member, "field 'goonPayMember'", Button.class);
    view2131297300 = view;
    // The debouncing listener collapses rapid repeat clicks. It passes the clicked view along so
    // onViewClicked can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noRecord = Utils.findRequiredViewAsType(source, R.id.no_record, "field 'noRecord'", RelativeLayout.class);
    // member_list_back and open_now have no field on the target; they are looked up only to
    // receive a click listener.
    view = Utils.findRequiredView(source, R.id.member_list_back, "method 'onViewClicked'");
    view2131297780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_now, "method 'onViewClicked'");
    view2131297881 = view;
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
    // A null target means unbind already ran, so the second call fails at once instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noOpenLayout = null;
    target.meAvatorSimg = null;
    target.memberUserName = null;
    target.memberLastTime = null;
    target.yesOpenLayout = null;
    target.openMemberRecord = null;
    target.stateMemberRefresh = null;
    target.goonPayMember = null;
    target.noRecord = null;

    // Listeners are detached before the references are dropped, so the views stop holding
    // listeners that capture the target.
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
    view2131297780.setOnClickListener(null);
    view2131297780 = null;
    view2131297881.setOnClickListener(null);
    view2131297881 = null;

    this.target = null;
  }
}
