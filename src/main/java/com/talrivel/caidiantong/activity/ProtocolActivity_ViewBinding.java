/*
 * Binds ProtocolActivity's protrocol_content text view into its field and forwards debounced
 * clicks on protocol_back to the activity. unbind clears the field, the listener and the target,
 * and throws IllegalStateException if it is called again.
 */
package com.talrivel.caidiantong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class ProtocolActivity_ViewBinding<T extends ProtocolActivity> implements Unbinder {
    protected T target;

    private View protocolBackView;

    @UiThread
    public ProtocolActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.protrocolContent = Utils.findRequiredViewAsType(source, R.id.protrocol_content, "field 'protrocolContent'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.protocol_back, "method 'onViewClicked'");
        protocolBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument onViewClicked, because only one view is wired to it and
                // there is no id to tell apart.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.protrocolContent = null;

        // Removing the listener drops its captured reference to the activity.
        protocolBackView.setOnClickListener(null);
        protocolBackView = null;

        this.target = null;
    }
}
