/*
 * Connects a PromotionCenterActivity to its inflated layout. The constructor looks up each
 * required view in source, stores nine of them in the activity's fields, and routes clicks on five
 * views to onViewClicked through debouncing listeners. It keeps references to the five clickable
 * views so unbind can detach their listeners. unbind clears the activity's fields, those listeners
 * and the target, and a second call throws IllegalStateException, so a binding can be released
 * only once.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;

public class PromotionCenterActivity_ViewBinding<T extends PromotionCenterActivity> implements Unbinder {
    /**
     * The activity that receives the views. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * These five references exist only so unbind can remove the click listeners it attached.
     */
    private View inviteFriendsBtnView;
    private View ruleTvView;
    private View popularizeBackView;
    private View totalIncomeBtnView;
    private View popularizeUserBtnView;

    @UiThread
    public PromotionCenterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the error raised when the id is absent from
        // source or the view has another type.
        target.totalIncome = Utils.findRequiredViewAsType(source, R.id.total_income, "field 'totalIncome'", TextView.class);
        target.redPoint = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'redPoint'", ImageView.class);
        target.clientNum = Utils.findRequiredViewAsType(source, R.id.client_num, "field 'clientNum'", TextView.class);
        target.popularizeOrder = Utils.findRequiredViewAsType(source, R.id.popularize_order, "field 'popularizeOrder'", TextView.class);
        target.popularizeUser = Utils.findRequiredViewAsType(source, R.id.popularize_user, "field 'popularizeUser'", TextView.class);
        target.popularizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.popularize_recyclerView, "field 'popularizeRecyclerView'", RecyclerView.class);
        target.popularizeRefresh = Utils.findRequiredViewAsType(source, R.id.popularize_refresh, "field 'popularizeRefresh'", BGARefreshLayout.class);
        // Invite and rule are both fields and click sources, so each is looked up once, cast into
        // its field, then given a listener.
        view = Utils.findRequiredView(source, R.id.invite_friends_btn, "field 'inviteBtn' and method 'onViewClicked'");
        target.inviteBtn = Utils.castView(view, R.id.invite_friends_btn, "field 'inviteBtn'", LinearLayout.class);
        inviteFriendsBtnView = view;
        // Repeated rapid clicks are dropped by the debouncing listener. The clicked view is
        // forwarded so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rule_tv, "field 'rule_tv' and method 'onViewClicked'");
        target.rule_tv = Utils.castView(view, R.id.rule_tv, "field 'rule_tv'", TextView.class);
        ruleTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back, income and subordinate views have no fields in the activity; only their
        // listeners are set.
        view = Utils.findRequiredView(source, R.id.popularize_back, "method 'onViewClicked'");
        popularizeBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.total_income_btn, "method 'onViewClicked'");
        totalIncomeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.popularize_user_btn, "method 'onViewClicked'");
        popularizeUserBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since every field below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.totalIncome = null;
        target.redPoint = null;
        target.clientNum = null;
        target.popularizeOrder = null;
        target.popularizeUser = null;
        target.popularizeRecyclerView = null;
        target.popularizeRefresh = null;
        target.inviteBtn = null;
        target.rule_tv = null;

        // Each anonymous listener captures target, so removing them stops these views from keeping
        // the activity reachable.
        inviteFriendsBtnView.setOnClickListener(null);
        inviteFriendsBtnView = null;
        ruleTvView.setOnClickListener(null);
        ruleTvView = null;
        popularizeBackView.setOnClickListener(null);
        popularizeBackView = null;
        totalIncomeBtnView.setOnClickListener(null);
        totalIncomeBtnView = null;
        popularizeUserBtnView.setOnClickListener(null);
        popularizeUserBtnView = null;

        this.target = null;
    }
}
