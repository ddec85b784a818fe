/*
 * A screen with only a layout and half-transparent status styling; its data, reload and result
 * hooks are empty, and it gives the base class no target view.
 */
package com.talrivel.caidiantong.activity;

import android.os.Bundle;
import android.view.View;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;

/**
 * 我的课程
 */
public class MyCourseAct extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the window exists before its transparency is changed.
        setHalfTransparent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_course;
    }

    @Override
    protected View injectTarget() {
        // Returns null, so the base class gets no view to attach its loading or error states to.
        return null;
    }



    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showDataSuccess(Object object) {

    }

    @Override
    public void applyResult() {

    }
}
