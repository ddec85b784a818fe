/*
 * Screen for binding or changing a phone number or email through a verification code. The intent's
 * type extra selects one of four modes. Binding takes one round: send a code, then submit account
 * and code. Changing takes two rounds. First the code for the current account is checked;
 * applyResult then stores that code in oldCode, unlocks the account field and clears the inputs.
 * The second round sends and submits a code for the new account together with oldCode. Presenter
 * callbacks finish the screen or move on to lesson selection or password setup.
 */
package com.talrivel.caidiantong.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.BindingPersonalContract;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.ThirdLoginEvent;
import com.talrivel.caidiantong.presenter.BindingPersonalPresenter;
import com.talrivel.caidiantong.util.BundleFactory;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.CountDownTimerUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

public class BindingPersonalActivity extends BaseActivity<BindingPersonalPresenter, PublicEntity> implements BindingPersonalContract.View {
    private EditText accountEdt;
    private EditText codeEdt;
    private TextView getCodeTv;
    /**
     * True for both binding and changing an email; false means a phone number.
     */
    private boolean isEmail;
    /**
     * True for both change modes; it is what makes the flow take two rounds.
     */
    private boolean isChange;
    /**
     * Code that passed the first round of a change; null while that round is still pending, and it
     * is never reset during the life of the screen.
     */
    private String oldCode;
    /**
     * Optional third-party login type from the intent; it is passed on to the next screens and
     * events when present.
     */
    private String thirdType;

    @Override
    public BindingPersonalPresenter getPresenter() {
        return new BindingPersonalPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_personal;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.binding_personal_content);
    }

    @Override
    protected void initData() {
        mPresenter.attachView(this, this);
        String type = getIntent().getStringExtra(Constant.CHANGE_USERINFO_KEY);
        thirdType = getIntent().getStringExtra("thirdType");
        // A type that matches none of the constants leaves both flags false, so the screen runs as
        // phone binding.
        isEmail = Constant.BINDING_USERINFO_EMAIL.equals(type) || Constant.CHANGE_USERINFO_EMAIL.equals(type);
        isChange = Constant.CHANGE_USERINFO_PHONENUM.equals(type) || Constant.CHANGE_USERINFO_EMAIL.equals(type);
        accountEdt = findViewById(R.id.binding_personal_account);
        codeEdt = findViewById(R.id.binding_personal_code);
        getCodeTv = findViewById(R.id.binding_personal_get_code);
        ((TextView) findViewById(R.id.binding_personal_title)).setText((isChange ? "更换" : "绑定") + (isEmail ? "邮箱" : "手机号"));
        accountEdt.setHint(isEmail ? "请输入邮箱" : "请输入手机号");
        // In change mode the current account is filled in and locked, so the first code always
        // goes to the existing address.
        if (isChange) {
            accountEdt.setText(getIntent().getStringExtra(isEmail ? Constant.USEREMAILNUM_KEY : Constant.USERMOBILENUM_KEY));
            accountEdt.setEnabled(false);
        }
        findViewById(R.id.binding_personal_back).setOnClickListener(v -> finish());
        getCodeTv.setOnClickListener(v -> {
            // Picks the send-code action. A change whose first round is pending uses
            // SENDUPDATECODE. The second round of a change, and any email binding, use
            // SENDBINDCODE. Only phone binding uses COMPLETEINFORCODE. Example: changing a phone
            // with oldCode already set gives SENDBINDCODE.
            String ctrl = isChange && oldCode == null ? Constant.SENDUPDATECODE
                    : isChange || isEmail ? Constant.SENDBINDCODE : Constant.COMPLETEINFORCODE;
            if (isEmail) {
                mPresenter.sendEmailCode(getAccount(), ctrl);
            } else {
                mPresenter.sendMobileCode(getAccount(), ctrl);
            }
        });
        findViewById(R.id.binding_personal_submit).setOnClickListener(v -> {
            String code = codeEdt.getText().toString().trim();
            // The first round of a change only checks the code for the current account; the new
            // account is bound in the later branches together with oldCode.
            if (isChange && oldCode == null) {
                if (isEmail) {
                    mPresenter.checkBindingEmailNum(getAccount(), code);
                } else {
                    mPresenter.checkBindingPhoneNum(getAccount(), code, Constant.SENDUPDATECODE);
                }
            } else if (isEmail) {
                mPresenter.bindingEmailNum(getAccount(), code, oldCode);
            } else if (isChange) {
                mPresenter.bindingPhoneNumNew(getAccount(), code, oldCode);
            } else {
                // Plain phone binding sends the saved session id instead of an old code.
                mPresenter.bindingPhoneNum(PreferencesUtils.getString(this, Constant.SESSIONID), code, getAccount());
            }
        });
    }

    private String getAccount() {
        return accountEdt.getText().toString().trim();
    }

    @Override
    public void applyResult(String msg) {
        // The first success of a change only moves the screen to its second round; the screen
        // stays open, and the same code is later sent as oldCode.
        if (isChange && oldCode == null) {
            oldCode = codeEdt.getText().toString().trim();
            accountEdt.setEnabled(true);
            accountEdt.setText("");
            codeEdt.setText("");
            return;
        }
        // "SUBJECT" sends the user on to choosing lessons, with login type 2 and the third-party
        // type. Any other message counts as final success: the message is shown and the new
        // account is broadcast.
        if ("SUBJECT".equals(msg)) {
            startActivity(GuideChooseLessonActivity.class, BundleFactory.builder().putData(Constant.TO_LOGIN_TYPE, 2)
                    .putData("thirdType", thirdType).end());
        } else {
            showShortToast(msg);
            Message message = new Message();
            // Subscribers tell email from phone by what, and read the new account from obj.
            message.what = isEmail ? Constant.UPDATE_USERINFO_EMAIL : Constant.UPDATE_USERINFO_PHONENUM;
            message.obj = getAccount();
            EventBus.getDefault().post(message);
            // Third-party login listeners are notified only when a type came with the intent.
            if (!TextUtils.isEmpty(thirdType)) {
                EventBus.getDefault().post(new ThirdLoginEvent(thirdType));
            }
        }
        finish();
    }

    @Override
    public void setLoginPwd() {
        startActivity(LoginSetPwdActivity.class, BundleFactory.builder().putData("thirdType", thirdType).end());
        finish();
    }

    /**
     * Phone-code success reuses the email handler, so both show the server message and start the
     * resend countdown.
     */
    @Override
    public void sendCodeNum(PublicEntity entity) {
        sendEmailCodeNum(entity.getMessage());
    }

    @Override
    public void sendEmailCodeNum(String msg) {
        showShortToast(msg);
        // The countdown is tied to the get-code view and is given 60000 and 1000.
        new CountDownTimerUtils(this, getCodeTv, 60000, 1000).start();
    }

    @Override
    public void setPerfectPwdSuccess(String msg) {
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
