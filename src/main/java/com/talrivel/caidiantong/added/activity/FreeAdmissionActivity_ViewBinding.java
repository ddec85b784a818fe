/*
 * Looks up each of the activity's bound views by id from a source view and assigns them to its
 * fields. Clicks on the back, share, cancel and login views are routed to onViewClicked. unbind
 * clears the fields and listeners and refuses a second call.
 */
package com.talrivel.caidiantong.added.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.widget.SampleControlVideo;

public class FreeAdmissionActivity_ViewBinding<T extends FreeAdmissionActivity> implements Unbinder {
  /**
   * This stays non-null until unbind, and unbind uses a null value to detect a repeated call.
   */
  protected T target;

  /**
   * The back view is kept so that unbind can remove its click listener.
   */
  private View view2131297237;

  /**
   * The share view is kept so that unbind can remove its listener.
   */
  private View view2131297262;

  /**
   * The cancel view is kept so that unbind can remove its listener.
   */
  private View view2131297238;

  /**
   * The login view is kept so that unbind can remove its listener.
   */
  private View view2131297254;

  @UiThread
  public FreeAdmissionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws, and the quoted field name is used in the
    // error message.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.free_player, "field 'videoView'", SampleControlVideo.class);
    // One lookup serves both the field and the click method, so the description names both.
    view = Utils.findRequiredView(source, R.id.free_back, "field 'freeBack' and method 'onViewClicked'");
    target.freeBack = Utils.castView(view, R.id.free_back, "field 'freeBack'", ImageView.class);
    view2131297237 = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_share, "field 'freeShare' and method 'onViewClicked'");
    target.freeShare = Utils.castView(view, R.id.free_share, "field 'freeShare'", LinearLayout.class);
    view2131297262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.freeIntroduce = Utils.findRequiredViewAsType(source, R.id.free_introduce, "field 'freeIntroduce'", TextView.class);
    target.freeRv = Utils.findRequiredViewAsType(source, R.id.free_rv, "field 'freeRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.free_cancel, "field 'freeCancel' and method 'onViewClicked'");
    target.freeCancel = Utils.castView(view, R.id.free_cancel, "field 'freeCancel'", ImageView.class);
    view2131297238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.free_login, "field 'freeLogin' and method 'onViewClicked'");
    target.freeLogin = Utils.castView(view, R.id.free_login, "field 'freeLogin'", Button.class);
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.freeLoginRl = Utils.findRequiredViewAsType(source, R.id.free_login_rl, "field 'freeLoginRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoView = null;
    target.freeBack = null;
    target.freeShare = null;
    target.freeIntroduce = null;
    target.freeRv = null;
    target.freeCancel = null;
    target.logo = null;
    target.freeLogin = null;
    target.freeLoginRl = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;

    this.target = null;
  }
}
