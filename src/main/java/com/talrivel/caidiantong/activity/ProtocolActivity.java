/*
 * Shows a fixed user agreement text in a ButterKnife-bound TextView; the back view closes the
 * screen.
 */
package com.talrivel.caidiantong.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;

public class ProtocolActivity extends BaseActivity {
    @BindView(R.id.protrocol_content)
    TextView protrocolContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void initData() {
        // The text says that using the app means accepting the agreement, that users answer for
        // their accounts and posted content, that personal data is disclosed only as the law
        // allows, and that purchased courses are for personal use only.
        protrocolContent.setText("用户协议\n\n注册并使用本应用，即表示您已阅读并同意本协议。您应妥善保管账号和密码，因账号使用产生的行为由您本人负责。"
                + "您在本应用发布的内容须遵守法律法规，不得侵害他人合法权益。我们将依法保护您的个人信息，未经您的同意不会向第三方披露，"
                + "法律另有规定的除外。购买的课程仅限本人学习使用，不得转让或传播。");
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public void applyResult() {
    }

    @Override
    public void showDataSuccess(Object data) {
    }

    @OnClick(R.id.protocol_back)
    public void onViewClicked() {
        finish();
    }
}
