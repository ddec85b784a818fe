/*
 * Attaches views from a source hierarchy to a FaceGiveCourseDetailFragment's fields and sends
 * clicks on the advisory and play views to the fragment's onViewClicked. The constructor does
 * every lookup up front. unbind later nulls those fields and detaches both listeners. It is meant
 * to run once per binding: a second call finds target already cleared and throws.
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

import com.talrivel.caidiantong.R;

public class FaceGiveCourseDetailFragment_ViewBinding<T extends FaceGiveCourseDetailFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener from the same view it was attached to, after the
     * fragment's own field has been nulled.
     */
    private View openAdvisoryView;
    private View goPlayView;

    @UiThread
    public FaceGiveCourseDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, if the layout lacks a view with
        // that id or the view has another type. A layout change therefore fails at bind time
        // rather than as a null later on.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
        View view;
        // The view is fetched untyped first because it is used twice: cast into the fragment field
        // and given the click listener.
        view = Utils.findRequiredView(source, R.id.open_advisory, "field 'openAdvisory' and method 'onViewClicked'");
        target.openAdvisory = Utils.castView(view, R.id.open_advisory, "field 'openAdvisory'", LinearLayout.class);

        openAdvisoryView = view;

        // Both clickable views share one handler, and the fragment tells them apart by view id.
        // The debouncing wrapper filters rapid repeat clicks before doClick runs.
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
        // A null target means unbind already ran, so throwing here stops a second release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvInfo = null;
        target.tvAddress = null;
        target.tvCurrentPrice = null;
        target.tvPrice = null;
        target.tvCount = null;
        target.tvContent = null;
        target.viewMain = null;
        target.openAdvisory = null;
        target.goPlay = null;

        // Clearing the listeners drops the anonymous listeners, which capture target, so the views
        // no longer reach the fragment.
        openAdvisoryView.setOnClickListener(null);
        openAdvisoryView = null;

        goPlayView.setOnClickListener(null);
        goPlayView = null;

        this.target = null;
    }
}
