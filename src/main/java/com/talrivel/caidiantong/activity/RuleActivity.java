/*
 * Shows a static rules screen. The layout supplies the content, initData only sets the toolbar
 * title, and the back arrow closes the activity.
 */
package com.talrivel.caidiantong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;

/**
 * @describe 规则说明
 */

public class RuleActivity extends BaseActivity{
    @BindView(R.id.toolbar_public_back)
    ImageView toolbarPublicBack;
    @BindView(R.id.toolbar_public_title)
    TextView toolbarPublicTitle;

    /**
     * Returns no state view, unlike the search and settlement screens, which return one from their
     * layouts. This screen makes no data request.
     */
    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_rule;
    }

    @Override
    protected void initData() {
        toolbarPublicTitle.setText("规则说明");
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object entity) {

    }

    @Override
    public void showDataError(String message) {

    }

    /**
     * The generated binding class hooks this to the toolbar back arrow. It only closes the screen.
     */
    @OnClick(R.id.toolbar_public_back)
    public void onViewClicked() {
        finish();
    }
}
