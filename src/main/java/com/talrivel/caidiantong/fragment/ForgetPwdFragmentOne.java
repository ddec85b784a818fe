/*
 * Handles the first step of password recovery: the user enters a phone number, asks for an SMS
 * code, then submits the number and code for checking. Button taps go to
 * ForgetPwdFragmentPresenter. Its replies come back through showDataSuccess, showDataError and
 * checkVercationSuccess, and the last of these asks the presenter to move to page two.
 * getPresenter creates the presenter and initView attaches this view to it, so getPresenter must
 * run first. applyResult posts the trimmed number and code on EventBus for the next step.
 */
package com.talrivel.caidiantong.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.contract.ForgetPwdFragmentContract;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.PublicStringEntity;
import com.talrivel.caidiantong.presenter.ForgetPwdFragmentPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.CountDownTimerUtils;
import com.talrivel.caidiantong.util.PreventClicks;
import com.talrivel.caidiantong.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 找回密码界面
 */

public class ForgetPwdFragmentOne extends BaseFragment<ForgetPwdFragmentPresenter, PublicEntity> implements ForgetPwdFragmentContract.View {
    @BindView(R.id.find_account_edt)
    EditText findAccountEdt;
    @BindView(R.id.find_verification_code_edt)
    EditText findVerificationCodeEdt;
    @BindView(R.id.find_next)
    TextView findNext;
    @BindView(R.id.forget_pwd_fragment_getVerfication)
    TextView forgetPwdFragmentGetVerfication;

    /**
     * Set only by getPresenter, and null until then.
     */
    private ForgetPwdFragmentPresenter forgetPwdFragmentPresenter;
    /**
     * Both strings are re-read and trimmed from the text fields before every use rather than kept
     * from an earlier action.
     */
    private String mobileNum;
    private String verifitionCode;

    @Override
    protected int injectTarget() {
        return R.id.forget_pwd_fragment_one_card_view;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find_password_one;
    }

    @Override
    protected void initView() {
        Log.i("yeyeye", "第一页初始化");
        // Throws NullPointerException if getPresenter has not run yet.
        forgetPwdFragmentPresenter.attachView(this, getActivity());
    }


    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    @Override
    public ForgetPwdFragmentPresenter getPresenter() {
        forgetPwdFragmentPresenter = new ForgetPwdFragmentPresenter(getActivity());
        return forgetPwdFragmentPresenter;
    }

    @Override
    public void showDataError(String value) {
        ToastUtil.showShort(value);
    }

    @Override
    public void showDataSuccess(PublicEntity object) {
        // The reply to a code request; its message is always shown as a toast.
        ToastUtil.showShort(object.getMessage());
        // An exact string match: only the reply 短信发送成功 greys out the button, and any other message
        // leaves its look unchanged.
        if (object.getMessage().equals("短信发送成功")) {
            forgetPwdFragmentGetVerfication.setTextColor(Color.GRAY);
            forgetPwdFragmentGetVerfication.setBackground(getResources().getDrawable(R.drawable.btn_circle_gray));
        }
        /**
         * 开启倒计时
         */
        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(getActivity(), forgetPwdFragmentGetVerfication, 60000L, 1000L);
        countDownTimerUtils.start();
    }

    @Override
    protected void doRetry() {

    }

    @Override
    public void applyResult() {
        // The receiver reads obj as a String array with the number at index 0 and the code at
        // index 1. For example, inputs " 555 " and "1234" post {"555", "1234"}.
        Message message = new Message();
        message.what = Constant.FORGETPWD_FRAGMENT_TWO;
        mobileNum = findAccountEdt.getText().toString().trim();
        verifitionCode = findVerificationCodeEdt.getText().toString().trim();
        message.obj = new String[]{mobileNum, verifitionCode};
        EventBus.getDefault().post(message);

    }


    @OnClick({R.id.find_next, R.id.forget_pwd_fragment_getVerfication})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_next:
                mobileNum = findAccountEdt.getText().toString().trim();
                verifitionCode = findVerificationCodeEdt.getText().toString().trim();
                // This only sends the check. Moving on happens in checkVercationSuccess once the
                // presenter reports success.
                forgetPwdFragmentPresenter.checkVercation(mobileNum, verifitionCode);
                break;
            case R.id.forget_pwd_fragment_getVerfication:
                // The SMS request is sent only when isFastClick returns true; otherwise the tap is
                // dropped. This check is on top of the binding's own debouncing.
                if (PreventClicks.isFastClick()) {
                    mobileNum = findAccountEdt.getText().toString().trim();
                    forgetPwdFragmentPresenter.getVerificationCode(mobileNum);
                }
                break;
        }
    }

    @Override
    public void checkVercationSuccess(PublicStringEntity entity) {
        // Reads the fields again instead of reusing the values from the click, so edits made while
        // the check was pending are what get passed on.
        mobileNum = findAccountEdt.getText().toString().trim();
        verifitionCode = findVerificationCodeEdt.getText().toString().trim();
        forgetPwdFragmentPresenter.moveToPageTwo(mobileNum, verifitionCode);
    }
}
