/*
 * Wires the exam_i_know view of a BackstageReviewActivity layout to its onViewClicked method
 * through a debouncing click listener. The constructor must run first. unbind then clears the
 * listener and both references, and a second unbind throws IllegalStateException.
 */
package com.talrivel.caidiantong.exam.acticity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class BackstageReviewActivity_ViewBinding<T extends BackstageReviewActivity> implements Unbinder {
    protected T target;

    private View view2131297050;

    @UiThread
    public BackstageReviewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // This throws if the layout has no exam_i_know view; the string names the bound method in
        // that error.
        view = Utils.findRequiredView(source, R.id.exam_i_know, "method 'onViewClicked'");
        view2131297050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // The listener is detached before the reference is dropped, so the view no longer calls
        // back into the cleared target.
        view2131297050.setOnClickListener(null);
        view2131297050 = null;

        this.target = null;
    }
}
