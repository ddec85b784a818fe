/*
 * Wires RuleActivity's views by hand. The constructor looks up the back arrow and the title in the
 * source view, stores them in the activity's fields and hooks the back arrow to onViewClicked.
 * unbind reverses all of it.
 */
package com.talrivel.caidiantong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class RuleActivity_ViewBinding<T extends RuleActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back-arrow view so unbind can remove the click listener it set.
     */
    private View view2131298481;

    @UiThread
    public RuleActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_public_back, "field 'toolbarPublicBack' and method 'onViewClicked'");
        target.toolbarPublicBack = Utils.castView(view, R.id.toolbar_public_back, "field 'toolbarPublicBack'", ImageView.class);
        view2131298481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.toolbarPublicTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_public_title, "field 'toolbarPublicTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarPublicBack = null;
        target.toolbarPublicTitle = null;

        // Clearing the listener drops the anonymous listener, which holds a reference to the
        // activity.
        view2131298481.setOnClickListener(null);
        view2131298481 = null;

        this.target = null;
    }
}
