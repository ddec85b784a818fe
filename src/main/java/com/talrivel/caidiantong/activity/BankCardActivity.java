/*
 * Bank card screen that inflates activity_bank_card and leaves every other BaseActivity hook
 * empty, returning null from injectTarget.
 */
package com.talrivel.caidiantong.activity;

import android.view.View;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;

public class BankCardActivity extends BaseActivity {
    @Override
    public void showDataError(String error) {

    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        // The only member with behaviour; BaseActivity obtains the content layout from here.
        return R.layout.activity_bank_card;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }
}
