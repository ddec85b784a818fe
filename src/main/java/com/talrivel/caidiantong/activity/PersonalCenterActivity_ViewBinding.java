/*
 * Connects PersonalCenterActivity to its layout. The constructor sets the activity's eight display
 * fields and gives twelve clickable rows a debouncing listener, each of which forwards the clicked
 * view to onViewClicked. Each of those row views is kept in its own field so unbind can detach the
 * listener and drop the reference. After unbind, the activity's view fields are null. Each lookup
 * is required, so an absent id or a wrong view type throws during construction.
 */
package com.talrivel.caidiantong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;

/**
 * The type parameter lets any subclass of the activity use this same binder.
 */
public class PersonalCenterActivity_ViewBinding<T extends PersonalCenterActivity> implements Unbinder {
  /**
   * Held until unbind, then set to null. unbind checks it to refuse a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can clear this row's listener. There is one such field per clickable row,
   * assigned in the same order as the listeners.
   */
  private View view2131297949;

  private View view2131297937;

  private View view2131297942;

  private View view2131297938;

  private View view2131297936;

  private View view2131297944;

  private View view2131297945;

  private View view2131297935;

  private View view2131297934;

  private View view2131297947;

  private View view2131297941;

  private View view2131297599;

  /**
   * Must run on the UI thread, with source being the view tree that holds every id used below.
   */
  @UiThread
  public PersonalCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error thrown when the id is absent or has
    // another type.
    target.personalUserNickname = Utils.findRequiredViewAsType(source, R.id.personal_user_nickname, "field 'personalUserNickname'", TextView.class);
    target.personalUserRealName = Utils.findRequiredViewAsType(source, R.id.personal_user_realName, "field 'personalUserRealName'", TextView.class);
    target.personalUserSex = Utils.findRequiredViewAsType(source, R.id.personal_user_sex, "field 'personalUserSex'", TextView.class);
    target.personalPhoneNum = Utils.findRequiredViewAsType(source, R.id.personal_phoneNum, "field 'personalPhoneNum'", TextView.class);
    target.personalEmail = Utils.findRequiredViewAsType(source, R.id.personal_email, "field 'personalEmail'", TextView.class);
    target.personalSign = Utils.findRequiredViewAsType(source, R.id.personal_sign, "field 'personalSign'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    // The avatar field is typed as SimpleDraweeView. The others are TextViews.
    target.personalAvatorSimg = Utils.findRequiredViewAsType(source, R.id.personal_avator_simg, "field 'personalAvatorSimg'", SimpleDraweeView.class);
    // Rows are looked up as plain Views, since only setOnClickListener is needed on them.
    view = Utils.findRequiredView(source, R.id.personal_title_back, "method 'onViewClicked'");
    view2131297949 = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. onViewClicked switches on its id to pick the action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_change_avator, "method 'onViewClicked'");
    view2131297937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_nickNameLayout, "method 'onViewClicked'");
    view2131297942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_change_pwd_layout, "method 'onViewClicked'");
    view2131297938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_binding_layout, "method 'onViewClicked'");
    view2131297936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_realName_layout, "method 'onViewClicked'");
    view2131297944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_sex_layout, "method 'onViewClicked'");
    view2131297945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_bindingPhone_layout, "method 'onViewClicked'");
    view2131297935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_bindingEmail_layout, "method 'onViewClicked'");
    view2131297934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_sign_layout, "method 'onViewClicked'");
    view2131297947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_learning_layout, "method 'onViewClicked'");
    view2131297941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The birthday row is wired the same way. onViewClicked decides whether the date picker opens.
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onViewClicked'");
    view2131297599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. View fields are cleared before the
   * listeners are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.personalUserNickname = null;
    target.personalUserRealName = null;
    target.personalUserSex = null;
    target.personalPhoneNum = null;
    target.personalEmail = null;
    target.personalSign = null;
    target.tvBirthday = null;
    target.personalAvatorSimg = null;

    // Removing each listener drops the reference its anonymous class holds to target, so the views
    // stop keeping the activity alive.
    view2131297949.setOnClickListener(null);
    view2131297949 = null;
    view2131297937.setOnClickListener(null);
    view2131297937 = null;
    view2131297942.setOnClickListener(null);
    view2131297942 = null;
    view2131297938.setOnClickListener(null);
    view2131297938 = null;
    view2131297936.setOnClickListener(null);
    view2131297936 = null;
    view2131297944.setOnClickListener(null);
    view2131297944 = null;
    view2131297945.setOnClickListener(null);
    view2131297945 = null;
    view2131297935.setOnClickListener(null);
    view2131297935 = null;
    view2131297934.setOnClickListener(null);
    view2131297934 = null;
    view2131297947.setOnClickListener(null);
    view2131297947 = null;
    view2131297941.setOnClickListener(null);
    view2131297941 = null;
    view2131297599.setOnClickListener(null);
    view2131297599 = null;

    // A null target marks this binder as already used.
    this.target = null;
  }
}
