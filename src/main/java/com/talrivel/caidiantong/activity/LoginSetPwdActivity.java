/*
 * Screen for setting a login password after registration or third-party login, with a password
 * field and a confirmation field. The done button passes both trimmed values to the presenter's
 * setPerfectPwd; any checks are left to the presenter. When setPerfectPwdSuccess is called, the
 * message is shown. Without a third-party type the user goes to the main screen; with one, a
 * ThirdLoginEvent is posted instead. The screen closes in both cases. The other contract callbacks
 * do nothing here.
 */
package com.talrivel.caidiantong.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.BindingPersonalContract;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.ThirdLoginEvent;
import com.talrivel.caidiantong.presenter.BindingPersonalPresenter;

import org.greenrobot.eventbus.EventBus;

public class LoginSetPwdActivity extends BaseActivity<BindingPersonalPresenter, PublicEntity> implements BindingPersonalContract.View {

    @Override
    public BindingPersonalPresenter getPresenter() {
        return new BindingPersonalPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_set_pwd;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.set_pwd_content);
    }

    @Override
    protected void initData() {
        mPresenter.attachView(this, this);
        EditText pwdEdt = findViewById(R.id.set_pwd_edt);
        EditText againEdt = findViewById(R.id.set_pwd_again_edt);
        findViewById(R.id.set_pwd_back).setOnClickListener(v -> finish());
        findViewById(R.id.set_pwd_done).setOnClickListener(v -> mPresenter.setPerfectPwd(pwdEdt.getText().toString().trim(),
                againEdt.getText().toString().trim()));
    }

    @Override
    public void setPerfectPwdSuccess(String msg) {
        showShortToast(msg);
        String thirdType = getIntent().getStringExtra("thirdType");
        // An empty or missing type means a normal login, so the app opens directly; a third-party
        // login is left to the event's subscriber.
        if (TextUtils.isEmpty(thirdType)) {
            startActivity(MainActivity.class);
        } else {
            EventBus.getDefault().post(new ThirdLoginEvent(thirdType));
        }
        finish();
    }

    @Override
    public void applyResult(String msg) {
    }

    @Override
    public void sendCodeNum(PublicEntity entity) {
    }

    @Override
    public void sendEmailCodeNum(String msg) {
    }

    @Override
    public void setLoginPwd() {
    }

    @Override
    public void showDataSuccess(PublicEntity data) {
    }

    @Override
    public void applyResult() {
    }

    @Override
    protected void reloadActivity() {
    }
}
