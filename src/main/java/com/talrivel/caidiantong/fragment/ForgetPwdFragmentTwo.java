/*
 * Second step of a password reset. It collects a new password twice and submits it with the phone
 * number and verification code handed over from the previous step. Those two values arrive over
 * EventBus as a Message, and when the presenter reports success through applyResult, the phone
 * number is posted on to the next step the same way.
 */
package com.talrivel.caidiantong.fragment;

import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.contract.ForgetPwdFragmentContract;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.PublicStringEntity;
import com.talrivel.caidiantong.presenter.ForgetPwdFragmentPresenter;
import com.talrivel.caidiantong.util.Constant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPwdFragmentTwo extends BaseFragment<ForgetPwdFragmentPresenter, PublicEntity> implements ForgetPwdFragmentContract.View {
    private String mobileNum;
    private String verifitionCode;

    @Override
    public ForgetPwdFragmentPresenter getPresenter() {
        return new ForgetPwdFragmentPresenter(getActivity());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find_password_two;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected void initView() {
        mPresenter.attachView(this, getActivity());
        EditText newPwdEdt = rootView.findViewById(R.id.find_new_pwd_edt);
        EditText againPwdEdt = rootView.findViewById(R.id.find_again_pwd_edt);
        // mobileNum and verifitionCode are read at click time, so they are still null if the
        // step-one message has not arrived. Both passwords are trimmed before sending.
        rootView.findViewById(R.id.find_pwd_done).setOnClickListener(v -> mPresenter.resetAccountPwd(mobileNum, verifitionCode,
                newPwdEdt.getText().toString().trim(), againPwdEdt.getText().toString().trim()));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void doRetry() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getForgetPwdOneNum(Message message) {
        // Only messages with this what value are taken. obj must then be a String[] holding the
        // phone number first and the code second.
        if (message.what == Constant.FORGETPWD_FRAGMENT_TWO) {
            String[] data = (String[]) message.obj;
            mobileNum = data[0];
            verifitionCode = data[1];
        }
    }

    @Override
    public void applyResult() {
        // Sends the phone number under the step-three what value to whichever subscriber handles
        // it.
        Message message = new Message();
        message.what = Constant.FORGETPWD_FRAGMENT_THREE;
        message.obj = mobileNum;
        EventBus.getDefault().post(message);
    }

    @Override
    public void checkVercationSuccess(PublicStringEntity baseBean) {
    }

    @Override
    public void showDataSuccess(PublicEntity data) {
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
    }
}
