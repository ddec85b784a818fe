/*
 * Handles the last step of password recovery. It remembers the phone number sent to it over
 * EventBus. When the user taps again_login, it posts a RESTARTLOGIN Message carrying that number
 * and closes the host Activity.
 */
package com.talrivel.caidiantong.fragment;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.util.Constant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPwdFragmentThree extends BaseFragment {
    @BindView(R.id.again_login)
    TextView againLogin;
    private String mobileNum;
    /**
     * Created in initData and reused for the outgoing event. It is not the same object as the
     * parameter of getForgetPwdTwoNum, which shadows it.
     */
    private Message message;

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find_password_three;
    }

    @Override
    protected void initView() {
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        message = new Message();
    }


    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object object) {

    }

    @Override
    public void showDataError(String value) {

    }

    @Override
    protected void doRetry() {

    }

    /**
     * Not sticky, so a number is captured only if the FORGETPWD_FRAGMENT_THREE event is posted
     * while this fragment is subscribed. Otherwise mobileNum stays null, and null is what gets
     * sent on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getForgetPwdTwoNum(Message message) {
        if (message.what == Constant.FORGETPWD_FRAGMENT_THREE) {
            mobileNum = (String) message.obj;
        }
    }

    @OnClick(R.id.again_login)
    public void onViewClicked() {
        //重新登录
        message.what = Constant.RESTARTLOGIN;
        message.obj = mobileNum;
        EventBus.getDefault().post(message);
        getActivity().finish();
    }
}
