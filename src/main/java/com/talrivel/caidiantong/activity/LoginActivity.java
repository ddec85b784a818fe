/*
 * Login screen that supports account and password login and QQ or WeChat login through ShareSDK,
 * with LoginPresenter doing the requests and calling back through the LoginContract.View methods.
 * initView registers with EventBus, attaches the presenter, asks which third-party options are
 * enabled, and prefills the saved account and password. Both login paths end in
 * loginSuccessResult. That method saves the session and credentials, then either sends the user on
 * to phone binding or lesson choice when the server returns a status, or stores the user data,
 * posts PageRefreshEvent and finishes. initView and the click handler use the loginPresenter field
 * that getPresenter sets, so getPresenter must run first.
 */
package com.talrivel.caidiantong.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talrivel.caidiantong.DemoApplication;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.LoginContract;
import com.talrivel.caidiantong.entity.JudgeThirdPartySignEntity;
import com.talrivel.caidiantong.entity.PageRefreshEvent;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.ThirdLoginEvent;
import com.talrivel.caidiantong.presenter.LoginPresenter;
import com.talrivel.caidiantong.util.BundleFactory;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginPresenter, PublicEntity> implements LoginContract.View {

    @BindView(R.id.login_account_edt)
    EditText loginAccountEdt;
    @BindView(R.id.login_pwd_edt)
    EditText loginPwdEdt;
    @BindView(R.id.login_qq_tv)
    ImageView mLoginQQTv;
    @BindView(R.id.login_wechat_tv)
    ImageView mLoginWechatTv;
    @BindView(R.id.login_or_tv)
    TextView mLoginOrTv;
    /**
     * Assigned only in getPresenter and null until then.
     */
    private LoginPresenter loginPresenter;

    private String accountID;
    private String pwd;
    private ProgressDialog progressDialog;
    /**
     * Read from the TO_LOGIN_TYPE extra in initView, -1 when absent, and passed on to
     * registration.
     */
    private int fromWhere;
    private int loginFlag;

    /**
     * Platform name from the last successful third-party login, or null after a password login;
     * onThirdLoginEvent acts only when it is non-empty.
     */
    private String appType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.card_view);
    }

    @Override
    public LoginPresenter getPresenter() {
        // Each call creates a new presenter and replaces the field.
        loginPresenter = new LoginPresenter(this);
        return loginPresenter;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        loginPresenter.attachView(this, this);
        // The answer arrives in thridPartySign, which hides the login buttons that are switched
        // off.
        loginPresenter.ThirdPartySign();
        String account = PreferencesUtils.getString(LoginActivity.this, Constant.USER_ACCOUNT_KEY);
        if (!TextUtils.isEmpty(account)) {
            loginAccountEdt.setText(account);
        }
        String pwd = PreferencesUtils.getString(LoginActivity.this, Constant.USER_PASSWORD_KEY);
        if (!TextUtils.isEmpty(pwd)) {
            loginPwdEdt.setText(pwd);
        }
        // Defaults to -1 when the caller gave no TO_LOGIN_TYPE.
        fromWhere = getIntent().getIntExtra(Constant.TO_LOGIN_TYPE, -1);
        Log.i("wtf","fromWhere:"+fromWhere);
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public void showDataSuccess(PublicEntity list) {

    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

    @OnClick({R.id.login_forget_pwd_tv, R.id.login_register_tv, R.id.login_tv, R.id.login_title_back, R.id.login_qq_tv, R.id.login_wechat_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_forget_pwd_tv:  // 跳转到忘记密码界面
                startActivity(com.talrivel.caidiantong.activity.ForgetPwdActivity.class);
                break;
            case R.id.login_register_tv:  // 跳转到注册
                startActivity(com.talrivel.caidiantong.activity.RegisterAccountActivity.class,
                        BundleFactory.builder().
                                putData(Constant.TO_LOGIN_TYPE, fromWhere).
                                end());
                break;
            case R.id.login_tv:  // 执行登录操作
                // Account and password are trimmed and passed to the presenter with no checks
                // here.
                accountID = loginAccountEdt.getText().toString().trim();
                pwd = loginPwdEdt.getText().toString().trim();
                loginPresenter.login(accountID, pwd);
                break;
            case R.id.login_title_back: // 关闭界面
                finish();
                break;
            case R.id.login_qq_tv:
                checkOtherClient(QQ.NAME);
                break;
            case R.id.login_wechat_tv:
                checkOtherClient(Wechat.NAME);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with the exit animation, and the key event is still handed to super
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finshToWhere() {
        // 1 opens MainActivity and 2 only finishes; any other value, including the -1 default,
        // does nothing.
        switch (fromWhere) {
            case 1:  // 返回首页
                startActivity(com.talrivel.caidiantong.activity.MainActivity.class);
                break;
            case 2:  // 关闭界面
                finish();
                break;
        }
    }

    /**
     * 检测本地是否安装该平台客户端
     **/
    private void checkOtherClient(String name) {
        // The dialog is shown and loginWith is called only when the platform's client app is
        // installed; otherwise a toast asks the user to install it.
        if (ShareSDK.getPlatform(name).isClientValid()) {
            // The dialog is created once and reused on later attempts.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("登录中...");
                progressDialog.show();
            } else {
                progressDialog.show();
            }
            loginPresenter.loginWith(name);
        } else {
            if (name.equals(Wechat.NAME)) {
                showShortToast("请安装微信客户端");
            } else {
                showShortToast("请安装QQ客户端");
            }
        }
    }

    @Override
    public void loginWithCallback() {
        // progressDialog is created only in checkOtherClient, so this callback hides the dialog
        // that method showed.
        progressDialog.dismiss();
    }

    @Override
    public void thridPartySign(JudgeThirdPartySignEntity entity) {
        // A platform stays visible only when its flag equals "ON" exactly; for example QQ "ON" and
        // WX "OFF" hides just the WeChat icon, and with both off the "or" separator is hidden too.
        String QQ=entity.getEntity().getQQ();
        String WX=entity.getEntity().getWX();
            if(!QQ.equals("ON")){
                mLoginQQTv.setVisibility(View.GONE);
            }
            if(!WX.equals("ON")){
                mLoginWechatTv.setVisibility(View.GONE);
            }
            if(!QQ.equals("ON")&&!WX.equals("ON")){
                mLoginQQTv.setVisibility(View.GONE);
                mLoginWechatTv.setVisibility(View.GONE);
                mLoginOrTv.setVisibility(View.GONE);
            }
    }

    @Override
    public void onLoginSuccess(PublicEntity addressListEntity) {
        // Password login passes a null type, which clears appType.
        loginSuccessResult(addressListEntity, null);
    }

    private void loginSuccessResult(PublicEntity entity, String type) {
        appType = type;
        // The session id is saved before the status check, so it is stored even when a further
        // step is still needed.
        PreferencesUtils.putString(LoginActivity.this, Constant.SESSIONID, entity.getSessionId());
        accountID = loginAccountEdt.getText().toString().trim();
        pwd = loginPwdEdt.getText().toString().trim();
        // The currently typed account and password are saved on both login paths.
        PreferencesUtils.putString(LoginActivity.this, Constant.USER_ACCOUNT_KEY, accountID);
        PreferencesUtils.putString(LoginActivity.this, Constant.USER_PASSWORD_KEY, pwd);
        // A non-null status means another step is needed. MOBILE opens phone binding and SUBJECT
        // opens lesson choice with TO_LOGIN_TYPE 2. Any other status does nothing more, and this
        // screen stays open in these branches.
        if (entity.getStatus() != null) {
            String status = entity.getStatus();
            Bundle bundle = new Bundle();
            if ("MOBILE".equals(status)) {
                EventBus.getDefault().post(new PageRefreshEvent());
                bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.BINDING_USERINFO_PHONENUM);
                bundle.putString("firstLogin", "firstLogin");
                bundle.putString("thirdType", type);
                startActivity(LoginBindingPhoneActivity.class, bundle);
            } else if ("SUBJECT".equals(status)) {
                bundle.putInt(Constant.TO_LOGIN_TYPE, 2);
                bundle.putString("thirdType", type);
                startActivity(GuideChooseLessonActivity.class, bundle);
            }
        } else {
            // No status means login is complete, and the user id becomes the Sensors Analytics
            // login id.
            int userId = entity.getEntity().getId();
            SensorsDataAPI.sharedInstance().login(String.valueOf(userId));
            PreferencesUtils.putInt(LoginActivity.this, Constant.USERIDKEY, entity.getEntity().getId());
            PreferencesUtils.putString(LoginActivity.this, Constant.USER_NAME_KEY, entity.getEntity().getNickname());
            PreferencesUtils.putString(LoginActivity.this, Constant.USER_LOGIN_TOKEN, entity.getSessionId());
            // Also kept in a static field on the application class for code that reads the token
            // there.
            DemoApplication.userLoginToken = entity.getSessionId();
            EventBus.getDefault().post(new PageRefreshEvent());
            finish();
        }
    }

    @Override
    public void onLoginFailure(PublicEntity addressListEntity) {
        showShortToast("登录失败:" + addressListEntity.getMessage());
    }

    @Override
    public void onLoginWithSuccess(PublicEntity addressListEntity, String type) {
        loginSuccessResult(addressListEntity, type);
    }

    @Override
    public void onLoginWithFailure(PublicEntity addressListEntity) {
        showShortToast(addressListEntity.getMessage());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThirdLoginEvent(ThirdLoginEvent event) {
        // Only acts after a third-party login has set appType.
        if (!TextUtils.isEmpty(appType)) {
            loginPresenter.tryLoginBinding();
        }
    }

}
