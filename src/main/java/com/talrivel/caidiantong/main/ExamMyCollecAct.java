/*
 * Activity that supplies only its layout, R.layout.act_exam_my_collec, to BaseActivity; it returns
 * null as its inject target, and its data, reload, success and result hooks do nothing when
 * called.
 */
package com.talrivel.caidiantong.main;

import android.view.View;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;

public class ExamMyCollecAct extends BaseActivity {

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_my_collec;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void applyResult() {

    }
}
