/*
 * Connects CourseListFragment's view fields to the views in a layout and routes clicks on the
 * search icon to onViewClicked. The constructor looks up each id in source as a required view of
 * the expected type, so a missing or wrongly typed view fails right there rather than later as a
 * null field. unbind clears every bound field and the search listener, then drops the target; a
 * second call throws IllegalStateException.
 */
package com.talrivel.caidiantong.added.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.widget.DropDownMenu;

public class CourseListFragment_ViewBinding<T extends CourseListFragment> implements Unbinder {
    protected T target;
    /**
     * Held only so unbind can detach the search click listener.
     */
    private View ivSearchView;

    @UiThread
    public CourseListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View ivSearchButton = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(ivSearchButton, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchView = ivSearchButton;
        // Debouncing listener, so rapid repeat taps on the search icon do not open the search
        // screen several times.
        ivSearchButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.containerView = Utils.findRequiredViewAsType(source, R.id.containerView, "field 'containerView'", FrameLayout.class);
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivSearch = null;
        target.viewMain = null;
        target.refresh = null;
        target.rlContent = null;
        target.containerView = null;
        target.dropDownMenu = null;

        ivSearchView.setOnClickListener(null);
        ivSearchView = null;

        this.target = null;
    }
}
