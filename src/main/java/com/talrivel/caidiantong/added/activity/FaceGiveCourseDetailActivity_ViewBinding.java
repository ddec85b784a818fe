/*
 * Connects a FaceGiveCourseDetailActivity to its logo, back button, countdown, tab strip, pager,
 * share button and status label, and later undoes that. The back and share views get debounced
 * click listeners that both call the activity's onViewClicked with the clicked view, and the
 * activity switches on its id. unbind nulls the eight fields, removes both listeners and may run
 * only once.
 */
package com.talrivel.caidiantong.added.activity;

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

import cn.iwgang.countdownview.CountdownView;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.caidiantong.R;

public class FaceGiveCourseDetailActivity_ViewBinding<T extends FaceGiveCourseDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listeners from the back and share views.
     */
    private View view2131297512;
    private View view2131298606;

    /**
     * Each lookup throws if its view is missing or has a different widget type, so binding fails
     * unless the layout matches every field.
     */
    @UiThread
    public FaceGiveCourseDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131297512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so one handler can serve both back and share.
                target.onViewClicked(p0);
            }
        });
        // The countdown, tab strip, pager and labels are only stored in fields; the activity
        // drives them itself.
        target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", CountdownView.class);
        target.llCountDown = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'llCountDown'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        view2131298606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails here instead of reaching listener fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivLogo = null;
        target.ivBack = null;
        target.countDown = null;
        target.llCountDown = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvShare = null;
        target.tvStatue = null;

        // Removing both listeners drops the views' links to the activity held by the anonymous
        // listeners.
        view2131297512.setOnClickListener(null);
        view2131297512 = null;
        view2131298606.setOnClickListener(null);
        view2131298606 = null;

        // Cleared last, so the null check above marks this binding as used up.
        this.target = null;
    }
}
