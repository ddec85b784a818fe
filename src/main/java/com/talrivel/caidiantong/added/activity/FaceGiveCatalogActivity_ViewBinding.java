/*
 * Connects a FaceGiveCatalogActivity to its toolbar back button, list, content frame and refresh
 * layout, and later undoes that. Only the back button gets a debounced click listener, which calls
 * the activity's no-argument onViewClicked. unbind nulls the four fields, removes that listener
 * and may run only once.
 */
package com.talrivel.caidiantong.added.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;

public class FaceGiveCatalogActivity_ViewBinding<T extends FaceGiveCatalogActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the back button's listener.
     */
    private View view2131298481;

    @UiThread
    public FaceGiveCatalogActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no such view, so the layout must contain it.
        view = Utils.findRequiredView(source, R.id.toolbar_public_back, "field 'toolbarPublicBack' and method 'onViewClicked'");
        target.toolbarPublicBack = Utils.castView(view, R.id.toolbar_public_back, "field 'toolbarPublicBack'", ImageView.class);
        view2131298481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", FrameLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of reaching a listener field that is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarPublicBack = null;
        target.viewMain = null;
        target.rlContent = null;
        target.refresh = null;

        // Removing the listener drops the view's link to the activity held by the anonymous
        // listener.
        view2131298481.setOnClickListener(null);
        view2131298481 = null;

        this.target = null;
    }
}
