/*
 * Binds ClassInviteCardActivity's back button, QR image, class name, user name and avatar views
 * into its fields by id, and clears them on unbind. If a view is missing or has the wrong type,
 * the constructor throws. A second unbind also throws, because target is already null.
 */
package com.talrivel.caidiantong.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;

public class ClassInviteCardActivity_ViewBinding<T extends ClassInviteCardActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ClassInviteCardActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws with a message naming the field, so a layout change that drops one of
        // these ids fails as soon as the activity is bound.
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
        target.QRCode = Utils.findRequiredViewAsType(source, R.id.QR_code, "field 'QRCode'", ImageView.class);
        target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Set to null at the end, so this check stops a second clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBack = null;
        target.QRCode = null;
        target.className = null;
        target.userName = null;
        target.userHead = null;

        this.target = null;
    }
}
