/*
 * Connects the views in MeFragment's layout to its fields and sends taps to onViewClicked, then
 * undoes both in unbind. The constructor looks up each id under the source view, casts it to the
 * field's type and stores it on the fragment. For clickable rows it also keeps the view in a
 * private field and attaches a DebouncingOnClickListener that forwards to target.onViewClicked.
 * The personal-center, question, topic and like rows have no fragment field and are held only
 * here. unbind clears the fragment's fields, removes every listener and drops target, so a second
 * call throws IllegalStateException.
 */
package com.talrivel.caidiantong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the bindings as
     * released.
     */
    protected T target;

    /**
     * Each *Clickable field holds a view that received a listener, so that unbind can remove the
     * listener and drop the reference.
     */
    private View avatorClickable;

    private View courseClickable;

    private View examClickable;

    private View orderClickable;

    private View ticketClickable;

    private View accountClickable;

    private View playHistoryClickable;

    private View popularizeClickable;

    private View incomeClickable;

    private View msgClickable;

    private View feedbackClickable;

    private View settingClickable;

    private View memberClickable;

    /**
     * This and the next three fields have no matching fragment field; the view is kept only so
     * that its listener can be removed.
     */
    private View personalCenterClickable;

    private View questionClickable;

    private View topicClickable;

    private View likeClickable;

    /**
     * Must run on the UI thread after the fragment's layout is inflated under source, and before
     * the fragment reads any of its view fields.
     */
    @UiThread
    public MeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source, and the description string
        // names the field and method in that error. castView then checks that the view really is a
        // SimpleDraweeView.
        view = Utils.findRequiredView(source, R.id.me_avator_simg, "field 'meAvatorSimg' and method 'onViewClicked'");
        target.meAvatorSimg = Utils.castView(view, R.id.me_avator_simg, "field 'meAvatorSimg'", SimpleDraweeView.class);
        avatorClickable = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main
        // thread re-enables clicking, and that gate is shared by all such listeners. The
        // fragment's NoDoubleClickUtils check is a separate filter applied after it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the tapped view itself so that the fragment's switch can branch on its
                // id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_my_course, "field 'meMyCourse' and method 'onViewClicked'");
        target.meMyCourse = Utils.castView(view, R.id.me_my_course, "field 'meMyCourse'", RelativeLayout.class);
        courseClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_my_exam, "field 'meMyExam' and method 'onViewClicked'");
        target.meMyExam = Utils.castView(view, R.id.me_my_exam, "field 'meMyExam'", RelativeLayout.class);
        examClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_my_order, "field 'meMyOrder' and method 'onViewClicked'");
        target.meMyOrder = Utils.castView(view, R.id.me_my_order, "field 'meMyOrder'", RelativeLayout.class);
        orderClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_my_ticket, "field 'meMyTicket' and method 'onViewClicked'");
        target.meMyTicket = Utils.castView(view, R.id.me_my_ticket, "field 'meMyTicket'", RelativeLayout.class);
        ticketClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_my_account, "field 'meMyAccount' and method 'onViewClicked'");
        target.meMyAccount = Utils.castView(view, R.id.me_my_account, "field 'meMyAccount'", RelativeLayout.class);
        accountClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The field keeps its underscore name because the binding writes to the fragment field by
        // that exact name.
        view = Utils.findRequiredView(source, R.id.me_my_playHistory, "field 'me_my_playHistory' and method 'onViewClicked'");
        target.me_my_playHistory = Utils.castView(view, R.id.me_my_playHistory, "field 'me_my_playHistory'", RelativeLayout.class);
        playHistoryClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_my_popularize, "field 'meMyPopularize' and method 'onViewClicked'");
        target.meMyPopularize = Utils.castView(view, R.id.me_my_popularize, "field 'meMyPopularize'", RelativeLayout.class);
        popularizeClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_my_income, "field 'meMyIncome' and method 'onViewClicked'");
        target.meMyIncome = Utils.castView(view, R.id.me_my_income, "field 'meMyIncome'", RelativeLayout.class);
        incomeClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_my_msg, "field 'meMyMsg' and method 'onViewClicked'");
        target.meMyMsg = Utils.castView(view, R.id.me_my_msg, "field 'meMyMsg'", RelativeLayout.class);
        msgClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_my_feedback, "field 'meMyFeedback' and method 'onViewClicked'");
        target.meMyFeedback = Utils.castView(view, R.id.me_my_feedback, "field 'meMyFeedback'", RelativeLayout.class);
        feedbackClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Goes to the same handler as the other rows, and the fragment opens settings before its
        // login check.
        view = Utils.findRequiredView(source, R.id.me_my_setting, "field 'meMySetting' and method 'onViewClicked'");
        target.meMySetting = Utils.castView(view, R.id.me_my_setting, "field 'meMySetting'", RelativeLayout.class);
        settingClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The fragment shows this row when the member switch in the reply is not 1.
        view = Utils.findRequiredView(source, R.id.me_my_member, "field 'meMyMember' and method 'onViewClicked'");
        target.meMyMember = Utils.castView(view, R.id.me_my_member, "field 'meMyMember'", RelativeLayout.class);
        memberClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These three views only display data, so findRequiredViewAsType finds and casts them in
        // one call and attaches no listener.
        target.meNickName = Utils.findRequiredViewAsType(source, R.id.me_nickName, "field 'meNickName'", TextView.class);
        target.meSignText = Utils.findRequiredViewAsType(source, R.id.me_sign_text, "field 'meSignText'", TextView.class);
        target.applyPromotion = Utils.findRequiredViewAsType(source, R.id.is_apply_promotion, "field 'applyPromotion'", ImageView.class);
        // The description mentions only the method because no field receives this view.
        view = Utils.findRequiredView(source, R.id.me_personal_center, "method 'onViewClicked'");
        personalCenterClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_my_question, "method 'onViewClicked'");
        questionClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_my_topic, "method 'onViewClicked'");
        topicClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_me_like, "method 'onViewClicked'");
        likeClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A cleared target means unbind already ran, so a repeated call fails here before any
        // field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls the fragment's view fields so that it holds no views after unbinding; fragment
        // code that touches them afterwards gets null.
        target.meAvatorSimg = null;
        target.meMyCourse = null;
        target.meMyExam = null;
        target.meMyOrder = null;
        target.meMyTicket = null;
        target.meMyAccount = null;
        target.me_my_playHistory = null;
        target.meMyPopularize = null;
        target.meMyIncome = null;
        target.meMyMsg = null;
        target.meMyFeedback = null;
        target.meMySetting = null;
        target.meMyMember = null;
        target.meNickName = null;
        target.meSignText = null;
        target.applyPromotion = null;

        // Each listener holds the fragment through target, so removing it stops the views from
        // keeping the fragment reachable.
        avatorClickable.setOnClickListener(null);
        avatorClickable = null;

        courseClickable.setOnClickListener(null);
        courseClickable = null;

        examClickable.setOnClickListener(null);
        examClickable = null;

        orderClickable.setOnClickListener(null);
        orderClickable = null;

        ticketClickable.setOnClickListener(null);
        ticketClickable = null;

        accountClickable.setOnClickListener(null);
        accountClickable = null;

        playHistoryClickable.setOnClickListener(null);
        playHistoryClickable = null;

        popularizeClickable.setOnClickListener(null);
        popularizeClickable = null;

        incomeClickable.setOnClickListener(null);
        incomeClickable = null;

        msgClickable.setOnClickListener(null);
        msgClickable = null;

        feedbackClickable.setOnClickListener(null);
        feedbackClickable = null;

        settingClickable.setOnClickListener(null);
        settingClickable = null;

        memberClickable.setOnClickListener(null);
        memberClickable = null;

        personalCenterClickable.setOnClickListener(null);
        personalCenterClickable = null;

        questionClickable.setOnClickListener(null);
        questionClickable = null;

        topicClickable.setOnClickListener(null);
        topicClickable = null;

        likeClickable.setOnClickListener(null);
        likeClickable = null;

        // Cleared last, after all fields and listeners, so the guard above catches any later call.
        this.target = null;
    }
}
