/*
 * Screen that edits one user field, chosen by the intent's type extra: nickname, real name,
 * personal signature, or the password for any other type. initData shows only that field's input
 * and sets the title to "edit nickname", "edit real name", "personal signature" or "change
 * password". The submit button sends the trimmed value to the presenter, which later calls
 * showDataSuccess. That callback shows the message, posts an EventBus Message with the new value
 * so other screens can refresh, and closes the screen. The phone and email sections are always
 * hidden here.
 */
package com.talrivel.caidiantong.activity;

import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.ChangeUserInfoContract;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.presenter.ChangeUserInfoPresenter;
import com.talrivel.caidiantong.util.Constant;

import org.greenrobot.eventbus.EventBus;

public class ChangeUserInfoActivity extends BaseActivity<ChangeUserInfoPresenter, PublicEntity> implements ChangeUserInfoContract.View {
    @BindView(R.id.change_user_title_back)
    ImageView changeUserTitleBack;
    @BindView(R.id.change_user_title_tv)
    TextView changeUserTitleTv;
    @BindView(R.id.change_nickName)
    EditText changeNickName;
    @BindView(R.id.change_realName)
    EditText changeRealName;
    @BindView(R.id.change_personal_sign)
    EditText changePersonalSign;
    @BindView(R.id.change_phoneNum_edt)
    EditText changePhoneNumEdt;
    @BindView(R.id.change_phone_verification_edt)
    EditText changePhoneVerificationEdt;
    @BindView(R.id.change_phoneNum_layout)
    LinearLayout changePhoneNumLayout;
    @BindView(R.id.change_email_edt)
    EditText changeEmailEdt;
    @BindView(R.id.change_email_verification_edt)
    EditText changeEmailVerificationEdt;
    @BindView(R.id.change_email_layout)
    LinearLayout changeEmailLayout;
    @BindView(R.id.change_old_pwd)
    EditText changeOldPwd;
    @BindView(R.id.change_input_newpwd)
    EditText changeInputNewpwd;
    @BindView(R.id.change_input_newpwd_again)
    EditText changeInputNewpwdAgain;
    @BindView(R.id.change_pwd_layout)
    LinearLayout changePwdLayout;
    @BindView(R.id.change_personal_sign_layout)
    RelativeLayout changePerSignLayout;
    @BindView(R.id.change_personal_sign_prompt)
    TextView changePerSignPrompt;
    @BindView(R.id.change_userInfo_btn)
    TextView changeUserInfoBtn;
    @BindView(R.id.change_phoneNum_getVerfication)
    TextView getPhoneVerficationBtn;
    @BindView(R.id.change_email_getVerfication)
    TextView getEmailVerfication;
    /**
     * Field type from the intent; both the submit dispatch and the event code in showDataSuccess
     * are chosen from it.
     */
    private String type;
    /**
     * Last value submitted for a profile field; it stays null on the password path, and that null
     * is what stops an event being posted there.
     */
    private String value;

    @Override
    public ChangeUserInfoPresenter getPresenter() {
        return new ChangeUserInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_user_info;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void initData() {
        mPresenter.attachView(this, this);
        type = getIntent().getStringExtra(Constant.CHANGE_USERINFO_KEY);
        boolean nickName = Constant.CHANGE_USERINFO_NICKNAME.equals(type);
        boolean realName = Constant.CHANGE_USERINFO_REALNAME.equals(type);
        boolean sign = Constant.CHANGE_USERINFO_SIGN.equals(type);
        // Nested conditions: the first matching type wins, and a null or unknown type falls
        // through to the password title.
        changeUserTitleTv.setText(nickName ? "修改昵称" : realName ? "修改真实姓名" : sign ? "个性签名" : "修改密码");
        changeNickName.setVisibility(nickName ? View.VISIBLE : View.GONE);
        changeRealName.setVisibility(realName ? View.VISIBLE : View.GONE);
        changePerSignLayout.setVisibility(sign ? View.VISIBLE : View.GONE);
        // The password section is shown exactly when none of the three profile types matched, so
        // it covers every other type value.
        changePwdLayout.setVisibility(nickName || realName || sign ? View.GONE : View.VISIBLE);
        changePhoneNumLayout.setVisibility(View.GONE);
        changeEmailLayout.setVisibility(View.GONE);
        // Nickname and signature are filled from the intent so the user edits the current value;
        // the real-name field starts empty.
        changeNickName.setText(getIntent().getStringExtra("name"));
        changePersonalSign.setText(getIntent().getStringExtra("sign"));
    }

    @OnClick({R.id.change_user_title_back, R.id.change_userInfo_btn, R.id.change_phoneNum_getVerfication, R.id.change_email_getVerfication})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_user_title_back:
                finish();
                break;
            // Exactly one argument of updateUserInfo is non-null, and its position tells the
            // presenter which field to change; for example, the signature goes in the third place.
            case R.id.change_userInfo_btn:
                if (Constant.CHANGE_USERINFO_NICKNAME.equals(type)) {
                    value = changeNickName.getText().toString().trim();
                    mPresenter.updateUserInfo(value, null, null);
                } else if (Constant.CHANGE_USERINFO_REALNAME.equals(type)) {
                    value = changeRealName.getText().toString().trim();
                    mPresenter.updateUserInfo(null, value, null);
                } else if (Constant.CHANGE_USERINFO_SIGN.equals(type)) {
                    value = changePersonalSign.getText().toString().trim();
                    mPresenter.updateUserInfo(null, null, value);
                } else {
                    // The old password, the new one and the repeated new one are passed unchecked;
                    // comparing them is left to the presenter.
                    mPresenter.updateUserPwd(changeOldPwd.getText().toString().trim(), changeInputNewpwd.getText().toString().trim(),
                            changeInputNewpwdAgain.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void showDataSuccess(PublicEntity data) {
        showShortToast(data.getMessage());
        Message message = new Message();
        // Maps the type to an update code; anything that is neither nickname nor real name,
        // including the password, maps to UPDATE_USERINFO_SIGN.
        message.what = Constant.CHANGE_USERINFO_NICKNAME.equals(type) ? Constant.UPDATE_USERINFO_NICKNAME
                : Constant.CHANGE_USERINFO_REALNAME.equals(type) ? Constant.UPDATE_USERINFO_REALNAME : Constant.UPDATE_USERINFO_SIGN;
        message.obj = value;
        // Only profile edits set value, so a password change shows its message and closes without
        // posting an event.
        if (value != null) {
            EventBus.getDefault().post(message);
        }
        finish();
    }

    @Override
    public void applyResult() {
    }

    @Override
    protected void reloadActivity() {
    }
}
