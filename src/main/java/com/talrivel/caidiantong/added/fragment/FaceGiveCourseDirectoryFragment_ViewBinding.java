/*
 * Connects the directory fragment's list, refresh layout, advisory view and play button to views
 * in a source hierarchy, and routes clicks on the last two to onViewClicked. Construction binds
 * everything. unbind must come once afterwards, clearing fields and listeners in turn.
 */
package com.talrivel.caidiantong.added.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;

public class FaceGiveCourseDirectoryFragment_ViewBinding<T extends FaceGiveCourseDirectoryFragment> implements Unbinder {
    protected T target;

    /**
     * Held so the same view instances can have their listeners removed in unbind.
     */
    private View openAdvisoryView;
    private View goPlayView;

    @UiThread
    public FaceGiveCourseDirectoryFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // A required lookup throws with the quoted field name when the id is absent or the view
        // has the wrong type.
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.open_advisory, "field 'openAdvisory' and method 'onViewClicked'");
        target.openAdvisory = Utils.castView(view, R.id.open_advisory, "field 'openAdvisory'", LinearLayout.class);

        openAdvisoryView = view;

        // One shared handler serves both views, so onViewClicked must switch on the view id. Rapid
        // repeat taps are filtered before doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_play, "field 'goPlay' and method 'onViewClicked'");
        target.goPlay = Utils.castView(view, R.id.go_play, "field 'goPlay'", TextView.class);


        goPlayView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewMain = null;
        target.refresh = null;
        target.openAdvisory = null;
        target.goPlay = null;

        // Removing the listeners releases the anonymous listeners, which each capture target.
        openAdvisoryView.setOnClickListener(null);
        openAdvisoryView = null;

        goPlayView.setOnClickListener(null);
        goPlayView = null;

        this.target = null;
    }
}
