/*
 * Connects ACActivity's fields and click handler to its views. The constructor finds the
 * RecyclerView and the back view, and routes a click on the back view to onViewClicked. unbind
 * clears these references, and it may run only once.
 */
package com.talrivel.caidiantong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

/**
 * Description: ACActivity绑定类
 */

public class ACActivity_ViewBinding<T extends ACActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener from the back view.
     */
    private View view2131297889;

    @UiThread
    public ACActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.activityRecycler = Utils.findRequiredViewAsType(source, R.id.activity_recycler, "field 'activityRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.order_coupon_back, "method 'onViewClicked'");
        view2131297889 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so finish
        // is not triggered twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.activityRecycler = null;

        view2131297889.setOnClickListener(null);
        view2131297889 = null;

        this.target = null;
    }
}
