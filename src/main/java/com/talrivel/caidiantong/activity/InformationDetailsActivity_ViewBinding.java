/*
 * Connects InformationDetailsActivity to its layout: the constructor looks up each required view
 * under source, casts it to the expected widget type and stores it in the activity's field, and
 * wires three of them to the activity's onViewClicked. Those three views are also kept in this
 * binding's own fields so unbind can detach their listeners later. unbind may run only once; it
 * clears every activity field the constructor set, removes the three listeners and drops the
 * target.
 */
package com.talrivel.caidiantong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class InformationDetailsActivity_ViewBinding<T extends InformationDetailsActivity> implements Unbinder {
    protected T target;
    /**
     * Holds the view bound from R.id.iv_back so its click listener can be removed in unbind; the
     * next two fields do the same for R.id.info_share and R.id.btn_share.
     */
    private View view2131297512;
    private View view2131297387;
    private View view2131296559;

    @UiThread
    public InformationDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field when the id is absent
        // under source, so a layout missing one of these views fails here rather than later
        // through a null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131297512 = view;
        // The debouncing listener drops clicks that arrive before the main thread has re-enabled
        // it after the previous one, so a fast double tap reaches onViewClicked once; all three
        // clickable views call the same method, which has to tell them apart by the view it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'rcl'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvHeadline = Utils.findRequiredViewAsType(source, R.id.tv_headline, "field 'tvHeadline'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.info_share, "field 'infoShare' and method 'onViewClicked'");
        target.infoShare = Utils.castView(view, R.id.info_share, "field 'infoShare'", ImageView.class);
        view2131297387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.recommendation = Utils.findRequiredViewAsType(source, R.id.recommendation, "field 'recommendation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share' and method 'onViewClicked'");
        target.btn_share = Utils.castView(view, R.id.btn_share, "field 'btn_share'", TextView.class);
        view2131296559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llInformatinoDetails = Utils.findRequiredViewAsType(source, R.id.ll_informatino_details, "field 'llInformatinoDetails'", LinearLayout.class);
        target.tvRichText = Utils.findRequiredViewAsType(source, R.id.tv_richText, "field 'tvRichText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so a double unbind surfaces at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.ivBack = null;
        target.rcl = null;
        target.tvTitle = null;
        target.tvHeadline = null;
        target.infoShare = null;
        target.tvCount = null;
        target.tvTime = null;
        target.recommendation = null;
        target.btn_share = null;
        target.llInformatinoDetails = null;
        target.tvRichText = null;

        // Each anonymous listener holds target, so leaving them attached would keep the activity
        // reachable through these views after unbinding.
        view2131297512.setOnClickListener(null);
        view2131297512 = null;
        view2131297387.setOnClickListener(null);
        view2131297387 = null;
        view2131296559.setOnClickListener(null);
        view2131296559 = null;

        this.target = null;
    }
}
