/*
 * Shows a live course's description: the teacher list, the HTML details text and the purchase or
 * action bars. All of these come from the LiveCourseDetailEntity passed in the arguments under
 * "liveDetail". initView fills the views from that entity, initData keeps a reference to the host
 * LiveDetailNewAct, and onViewClicked sends most taps to that host. isBuy lets the caller pick
 * which of the two bars is shown.
 */
package com.talrivel.caidiantong.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.AdvisoryActivity;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.adapter.LiveCourseDetailTeacherAdapter;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.entity.LiveCourseDetailEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.zzhoujay.richtext.RichText;

/**
 * 直播详情 简介 页
 */

public class LiveDetailNewDescFrg extends BaseFragment {

    @BindView(R.id.rcl_teacher)
    RecyclerView recyclerView;
    @BindView(R.id.tv_apply_price)
    TextView tvApplyPrice;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private String webUrl;
    LiveCourseDetailTeacherAdapter teacherAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_live_detail_new_desc;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected void initView() {
        // The arguments must hold a LiveCourseDetailEntity whose getEntity() is non-null, or the
        // calls below fail.
        LiveCourseDetailEntity entity = (LiveCourseDetailEntity) getArguments().get("liveDetail");
        webUrl = entity.getConsultationUrl();
        teacherAdapter = new LiveCourseDetailTeacherAdapter(R.layout.item_live_course_detail_teacher, entity.getEntity().getTeacherList());
        recyclerView.setLayoutManager(new LinearLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(teacherAdapter);
        // Empty or null details leave tvContent as laid out. Otherwise RichText renders the HTML
        // into it and substitutes the default course image for any picture that fails to load.
        if (!TextUtils.isEmpty(entity.getEntity().getDetails())) {
            RichText.fromHtml(entity.getEntity().getDetails())
                    .autoFix(true)
                    .errorImage((holder, config, view) -> getResources().getDrawable(R.drawable.default_course_img))
                    .into(tvContent);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        activity = (LiveDetailNewAct) getActivity();
    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String msg) {

    }

    @Override
    public void applyResult() {

    }

    /**
     * Assigned in initData; the apply, feedback and share branches depend on it.
     */
    LiveDetailNewAct activity;

    @OnClick({R.id.ll_apply, R.id.ll_consult, R.id.rb_feedback, R.id.rb_share, R.id.rb_consult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_apply:
                // A stored user id below 1 is treated as logged out, so the tap opens
                // LoginActivity with login type 2 instead of applying.
                if (PreferencesUtils.getInt(getContext(), Constant.USERIDKEY) < 1) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra(Constant.TO_LOGIN_TYPE, 2);
                    startActivity(intent);
                } else {
                    activity.applyCourse();
                }
                break;
            case R.id.ll_consult:
                ((LiveDetailNewAct) getActivity()).openAdvisory();
                break;
            // Unlike ll_consult, this branch reads the customer-service URL from preferences and
            // opens it in AdvisoryActivity under WEB_URL. An empty or missing URL only shows a
            // short toast.
            case R.id.rb_consult:
                String serviceUrl = PreferencesUtils.getString(getContext(), Constant.CUSTOMER_SERVICE_URL);
                if (!TextUtils.isEmpty(serviceUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_URL", serviceUrl);
                    startActivity(AdvisoryActivity.class, bundle);
                } else {
                    showShortToast("\u6682\u65f6\u6ca1\u6709\u54a8\u8be2");
                }
                break;
            case R.id.rb_feedback:
                activity.feedback();
                break;
            case R.id.rb_share:
                activity.share();
                break;
        }
    }

    @Override
    protected void doRetry() {

    }

    @BindView(R.id.ll_top)
    RadioGroup llTop;
    @BindView(R.id.ll_below)
    LinearLayout llBelow;

    /**
     * Exactly one of the two bars is visible afterwards: true shows llTop and hides llBelow, false
     * does the reverse. The views must already be bound.
     */
    public void isBuy(boolean buy) {
        if (buy) {
            llTop.setVisibility(View.VISIBLE);
            llBelow.setVisibility(View.GONE);
        } else {
            llTop.setVisibility(View.GONE);
            llBelow.setVisibility(View.VISIBLE);
        }
    }
}
