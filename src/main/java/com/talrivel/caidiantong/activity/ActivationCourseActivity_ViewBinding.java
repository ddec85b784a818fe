/*
 * Connects ActivationCourseActivity's four view fields to views found in the source layout when it
 * is constructed. unbind sets them back to null. No click handlers are bound here, because the
 * activity sets its own listeners in initView.
 */
package com.talrivel.caidiantong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

/**
 * Description:ActivationCourseActivity 的butterknife
 */

public class ActivationCourseActivity_ViewBinding<T extends ActivationCourseActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ActivationCourseActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type,
        // naming the field in the message.
        target.activationListView = Utils.findRequiredViewAsType(source, R.id.activation_recyclerView, "field 'activationListView'", RecyclerView.class);
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.register_title_back, "field 'titleBack'", ImageView.class);
        target.activation = Utils.findRequiredViewAsType(source, R.id.activation, "field 'activation'", TextView.class);
        target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Stops a second unbind, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.activationListView = null;
        target.titleBack = null;
        target.activation = null;
        target.courseName = null;

        // Dropping the target after clearing its fields keeps this binding from holding the
        // activity.
        this.target = null;
    }
}
