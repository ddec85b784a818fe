/*
 * Collects a feedback text and a user number, and sends both through the presenter when submit is
 * tapped; the back view closes the page. The presenter is attached in initView, before any click
 * can reach putSysFeedback. A success reply shows the server's message as a toast and then closes
 * the page.
 */
package com.talrivel.caidiantong.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.SysFeedBackContract;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.presenter.SysFeedBackPresenter;

/**
 * Title:问题反馈
 */

public class SysFeedBackActivity extends BaseActivity<SysFeedBackPresenter, PublicEntity> implements SysFeedBackContract.View {
    @BindView(R.id.sys_feedback_edit)
    EditText sysFeedbackEdit;
    @BindView(R.id.sys_feedback_userNum)
    EditText sysFeedbackUserNum;
    /**
     * Built in getPresenter and kept so that initView and the submit click use the same instance.
     */
    private SysFeedBackPresenter sysFeedBackPresenter;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.sys_feed_back_state_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sys_feed_back;
    }

    @Override
    public SysFeedBackPresenter getPresenter() {
        sysFeedBackPresenter = new SysFeedBackPresenter(this);
        return sysFeedBackPresenter;
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Attaching here, rather than in the empty initData, still happens before the user can tap
        // submit.
        sysFeedBackPresenter.attachView(this, this);
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(PublicEntity entity) {
        // The toast is shown before finish, so it remains visible after the page closes.
        showShortToast(entity.getMessage());
        finish();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.sys_feed_back, R.id.sys_feed_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sys_feed_back:
                finish();
                break;
            case R.id.sys_feed_back_btn:
                // Both inputs are trimmed, so "  abc " is sent as "abc"; empty text is passed on
                // unchanged, with no check here.
                sysFeedBackPresenter.putSysFeedback(sysFeedbackUserNum.getText().toString().trim(), sysFeedbackEdit.getText().toString().trim());
                break;
        }
    }
}
