/*
 * Runs the account sign-up screen. The user enters a phone number, a verification code and a
 * password, ticks the terms checkbox and submits. Clicks pass the field values to
 * RegisterAccountPresenter, which reports back through the contract callbacks. A sent code starts
 * a countdown on the get-code text. A successful sign-up stores the account and password in
 * preferences, then either routes to subject choice or phone binding, or, when a user entity comes
 * back, records the session and opens the main screen. initView relies on getPresenter having
 * already created the presenter.
 */
package com.talrivel.caidiantong.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talrivel.caidiantong.DemoApplication;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.RegisterAccountContract;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.presenter.RegisterAccountPresenter;
import com.talrivel.caidiantong.util.BundleFactory;
import com.talrivel.caidiantong.util.ClickProxy;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.CountDownTimerUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.ToastUtil;

/**
 * 注册页面
 */

public class RegisterAccountActivity extends BaseActivity<RegisterAccountPresenter, PublicEntity> implements RegisterAccountContract.View {
    @BindView(R.id.register_title_back)
    ImageView registerTitleBack;
    @BindView(R.id.register_account_edt)
    EditText registerAccountEdt;
    @BindView(R.id.register_verification_edt)
    EditText registerVerificationEdt;
    @BindView(R.id.register_getVerfication)
    TextView registerGetVerfication;
    @BindView(R.id.register_pwd_edt)
    EditText registerPwdEdt;
    @BindView(R.id.register_yes_ckb)
    CheckBox registerYesCkb;
    @BindView(R.id.registermsg_tv)
    TextView registermsgTv;
    @BindView(R.id.register_success_tv)
    TextView registerSuccessTv;
    /**
     * Set by getPresenter and used by every click path; it stays null until then.
     */
    private RegisterAccountPresenter registerAccountPresenter;
    private String mobileNum;
    private String verificationCode;
    private String pwd;
    /**
     * Read from the launching intent; it is -1 when the extra is absent.
     */
    private int fromWhere;
    private int REQUESTCODE_ONE = 66;
    @Override
    public int getLayoutId() {
        return R.layout.activity_register_account;
    }

    @Override
    protected View injectTarget() {
        // Looked up directly by id, so this returns null if the layout lacks register_card_view.
        return findViewById(R.id.register_card_view);
    }

    @Override
    public RegisterAccountPresenter getPresenter() {
        // Each call builds a new presenter and overwrites the field; initView attaches whichever
        // instance the field holds at that time.
        registerAccountPresenter = new RegisterAccountPresenter(this);
        return registerAccountPresenter;
    }

    @Override
    protected void initView() {
        registerSuccessTv.setEnabled(true);
        registerAccountPresenter.attachView(this, this);
    }

    @Override
    protected void initData() {
        fromWhere = getIntent().getIntExtra(Constant.TO_LOGIN_TYPE, -1);
        // setOnClickListener keeps only one listener per view, so this ClickProxy handler replaces
        // any listener set earlier on the submit button.
        registerSuccessTv.setOnClickListener(new ClickProxy() {
            @Override
            protected void onIClick(View v) {
                // Counts submissions. Clicks one to three read the fields and submit. The fourth
                // click shows a wait message and resets the count to 0, so the fifth click submits
                // again.
                numClickRegister++;
                if (numClickRegister < 4) {
                    Log.e("yzs", numClickRegister + "");
                    mobileNum = registerAccountEdt.getText().toString().trim();
                    verificationCode = registerVerificationEdt.getText().toString().trim();
                    pwd = registerPwdEdt.getText().toString().trim();
                    // The checkbox state is passed to the presenter with the texts, so the terms
                    // check is made there.
                    boolean isRegisterCkb = registerYesCkb.isChecked();
                    Log.e("yzs", mobileNum);
                    registerAccountPresenter.registerAccountId(mobileNum, verificationCode, pwd, isRegisterCkb);
                }else {
                    ToastUtil.show("可以尝试稍等片刻",Toast.LENGTH_SHORT);
                    numClickRegister=0;
                }
            }
        });
    }
    /**
     * An instance field despite its position after initData, so it is 0 before any click can reach
     * the handler.
     */
    private int numClickRegister=0;

    @Override
    protected void reloadActivity() {

    }

    @OnClick({R.id.register_title_back, R.id.register_getVerfication, R.id.registermsg_tv, R.id.register_success_tv})
    public void onViewClicked(View view) {
        // register_success_tv is bound to this method but has no case here, so a click routed here
        // for it does nothing.
        switch (view.getId()) {
            //返回，直接销毁
            case R.id.register_title_back:
                finish();
                break;
            //获取验证码
            case R.id.register_getVerfication:
                // The number is re-read at click time, so any edit made after an earlier request
                // is used.
                mobileNum = registerAccountEdt.getText().toString().trim();
                registerAccountPresenter.getVerificationCode(mobileNum);
                break;
            case R.id.registermsg_tv:
                //用户协议
                startActivity(ProtocolActivity.class);
                break;
        }
    }


    @Override
    public void VerificationCodeSuccess(PublicEntity publicEntity) {
        showShortToast(publicEntity.getMessage());
        // A new timer is made on each success and given the get-code view with 60000 ms total and
        // a 1000 ms step, i.e. 60 one-second steps.
        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(this, registerGetVerfication, 60000, 1000);
        countDownTimerUtils.start();
        //验证码
        registerVerificationEdt.requestFocus();
    }

    @Override
    public void VerificationCodeError(String errorMsg) {
        // Keeps the submit button usable after a failed code request.
        registerSuccessTv.setEnabled(true);
        ToastUtil.show(errorMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showDataSuccess(PublicEntity publicEntity) {
        registerSuccessTv.setEnabled(true);
        // The fields are re-read rather than reusing the values taken at submit, so the stored
        // credentials are whatever the inputs hold now.
        mobileNum = registerAccountEdt.getText().toString().trim();
        pwd = registerPwdEdt.getText().toString().trim();
        PreferencesUtils.putString(this, Constant.USER_ACCOUNT_KEY, mobileNum);
        PreferencesUtils.putString(this, Constant.USER_PASSWORD_KEY, pwd);
        // No user entity means sign-up needs another step, chosen by status. SUBJECT opens subject
        // choice with login type 2, MOBILE opens phone binding, and any other status only closes
        // this screen.
        if (null == publicEntity.getEntity()) {
            Bundle bundle = new Bundle();
            if (publicEntity.getStatus().equals("SUBJECT")) {
                //  选择学科
                startActivity(GuideChooseLessonActivity.class,BundleFactory.builder().putData(Constant.TO_LOGIN_TYPE,2).end());
            } else if (publicEntity.getStatus().equals("MOBILE")) {
                bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.BINDING_USERINFO_PHONENUM);
                //强制绑定手机号
                startActivity(BindingPersonalActivity.class, bundle);
            }
        } else {
            //数据分析
            int userId = publicEntity.getEntity().getId();
            // The analytics login takes the numeric user id as a string, e.g. id 42 becomes "42".
            SensorsDataAPI.sharedInstance().login(String.valueOf(userId));
            //本地保存用户数据
            PreferencesUtils.putInt(this, Constant.USERIDKEY, publicEntity.getEntity().getId());
            PreferencesUtils.putString(this, Constant.USER_NAME_KEY, publicEntity.getEntity().getNickname());
            PreferencesUtils.putString(this, Constant.USER_LOGIN_TOKEN, publicEntity.getSessionId());
            // The session id is both persisted and held in a static field on the application class
            // for immediate use.
            DemoApplication.userLoginToken = publicEntity.getSessionId();
            //直接跳转到主页
            startActivity(MainActivity.class);
        }
        // Runs on every branch, so this screen leaves the back stack after any successful sign-up.
        finish();
    }

    @Override
    public void showDataError(String errorMsg) {
        ToastUtil.show(errorMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void applyResult() {

    }
}
