package com.talrivel.caidiantong.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

/**
 * Wires LiveDetailNewDescFrg to its inflated layout. The constructor fills the fragment's five
 * view fields and routes taps on five views (apply, consult, feedback, share and the consult radio
 * button) to onViewClicked. Each clicked view is kept in its own field so unbind can detach the
 * listener later. unbind nulls the fragment's fields, removes all five listeners and drops the
 * target, which makes a second call fail.
 */
public class LiveDetailNewDescFrg_ViewBinding<T extends LiveDetailNewDescFrg> implements Unbinder {
    protected T target;

    private View view2131297595;
    private View view2131297602;
    private View view2131298106;
    private View view2131298107;
    private View view2131298105;

    @UiThread
    public LiveDetailNewDescFrg_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, and names the field in the message. llTop must be a RadioGroup and llBelow a
        // LinearLayout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_teacher, "field 'recyclerView'", RecyclerView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RadioGroup.class);
        target.llBelow = Utils.findRequiredViewAsType(source, R.id.ll_below, "field 'llBelow'", LinearLayout.class);
        target.tvApplyPrice = Utils.findRequiredViewAsType(source, R.id.tv_apply_price, "field 'tvApplyPrice'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Clicked views are looked up without a type, since only setOnClickListener is needed on
        // them.
        view = Utils.findRequiredView(source, R.id.ll_apply, "method 'onViewClicked'");
        view2131297595 = view;
        // Every listener forwards to the same onViewClicked, which tells the taps apart by view
        // id. The debouncing wrapper ignores a rapid repeat tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_consult, "method 'onViewClicked'");
        view2131297602 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_feedback, "method 'onViewClicked'");
        view2131298106 = view;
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
        // Guards against a second unbind, which would otherwise call setOnClickListener on fields
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these stops the fragment's fields from referencing views of a layout that is
        // being torn down.
        target.recyclerView = null;
        target.llTop = null;
        target.llBelow = null;
        target.tvApplyPrice = null;
        target.tvContent = null;

        view2131297595.setOnClickListener(null);
        view2131297595 = null;
        view2131297602.setOnClickListener(null);
        view2131297602 = null;
        view2131298106.setOnClickListener(null);
        view2131298106 = null;
        view2131298107.setOnClickListener(null);
        view2131298107 = null;
        view2131298105.setOnClickListener(null);
        view2131298105 = null;

        this.target = null;
    }
}
