/*
 * Connects AdvisoryActivity's parent layout, back button and title view to views in the source
 * layout. unbind clears them and may run only once. The WebView is not bound here, because the
 * activity creates it in code.
 */
package com.talrivel.caidiantong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class AdvisoryActivity_ViewBinding<T extends AdvisoryActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AdvisoryActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.parent_layout = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'parent_layout'", LinearLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        // Throws if the tv_title view is missing or is not a TextView.
        target.tvTitle=Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);



    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.parent_layout = null;
        target.back = null;
        target.tvTitle=null;

        this.target = null;
    }
}
