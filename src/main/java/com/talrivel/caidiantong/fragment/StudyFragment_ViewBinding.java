/*
 * Connects the seven view fields of StudyFragment to views in the inflated layout and wires the
 * two title buttons to onViewClicked. The constructor looks each view up by id and fails if it is
 * absent or of another type. unbind nulls the fields and detaches the listeners through the view
 * references it kept.
 */
package com.talrivel.caidiantong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.caidiantong.R;

public class StudyFragment_ViewBinding<T extends StudyFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listeners; the fragment fields are nulled first and
     * could no longer reach the views.
     */
    private View publicTitleRightView;
    private View publicTitleCheckInView;


    @UiThread
    public StudyFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.publicTitleCheckInImg = Utils.findRequiredViewAsType(source, R.id.public_title_checkIn_img, "field 'publicTitleCheckInImg'", ImageView.class);
        target.publicTitleCheckInImg2 = Utils.findRequiredViewAsType(source, R.id.public_title_checkIn_img2, "field 'publicTitleCheckInImg2'", ImageView.class);
        target.publicTitle = Utils.findRequiredViewAsType(source, R.id.public_title, "field 'publicTitle'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, so the error text names both.
        view = Utils.findRequiredView(source, R.id.public_title_right, "field 'publicTitleRight' and method 'onViewClicked'");
        target.publicTitleRight = Utils.castView(view, R.id.public_title_right, "field 'publicTitleRight'", LinearLayout.class);
        publicTitleRightView = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding to
        // onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.public_title_checkIn, "field 'public_title_checkIn' and method 'onViewClicked'");
        target.public_title_checkIn = Utils.castView(view, R.id.public_title_checkIn, "field 'public_title_checkIn'", LinearLayout.class);
        publicTitleCheckInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.studyTablayout = Utils.findRequiredViewAsType(source, R.id.study_tablayout, "field 'studyTablayout'", SlidingTabLayout.class);
        target.studyViewpager = Utils.findRequiredViewAsType(source, R.id.study_viewpager, "field 'studyViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.publicTitleCheckInImg = null;
        target.publicTitleCheckInImg2 = null;
        target.publicTitle = null;
        target.publicTitleRight = null;
        target.public_title_checkIn = null;
        target.studyTablayout = null;
        target.studyViewpager = null;

        // Removing the listeners also drops the references to the fragment that they hold, so the
        // views no longer keep it reachable.
        publicTitleRightView.setOnClickListener(null);
        publicTitleRightView = null;
        publicTitleCheckInView.setOnClickListener(null);
        publicTitleCheckInView = null;

        this.target = null;
    }

}
