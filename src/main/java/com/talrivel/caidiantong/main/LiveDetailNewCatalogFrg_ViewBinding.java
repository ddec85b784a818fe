package com.talrivel.caidiantong.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

/**
 * Wires LiveDetailNewCatalogFrg to its inflated layout. The constructor looks up the catalog
 * RecyclerView into the fragment's field. It routes taps on the feedback, share and consult views
 * to onViewClicked and keeps each clicked view so unbind can detach it. unbind clears the field,
 * removes the three listeners and drops the target, so it may run only once.
 */
public class LiveDetailNewCatalogFrg_ViewBinding<T extends LiveDetailNewCatalogFrg> implements Unbinder {
    protected T target;

    private View view2131298106;
    private View view2131298107;
    private View view2131298105;

    @UiThread
    public LiveDetailNewCatalogFrg_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or has the wrong type; the quoted text names the field in
        // that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_live_catalog, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rb_feedback, "method 'onViewClicked'");
        view2131298106 = view;
        // The debouncing listener ignores a rapid second tap before calling the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_share, "method 'onViewClicked'");
        view2131298107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_consult, "method 'onViewClicked'");
        view2131298105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here, before touching views whose
        // references were cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        view2131298106.setOnClickListener(null);
        view2131298106 = null;
        view2131298107.setOnClickListener(null);
        view2131298107 = null;
        view2131298105.setOnClickListener(null);
        view2131298105 = null;

        this.target = null;
    }
}
