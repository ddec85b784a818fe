/*
 * Shows a notice screen built from activity_backstage_review. On setup it asks AppManager to
 * finish any open ExamBeginAcitivity. The exam_i_know button finishes this screen, and the other
 * overridden hooks do nothing.
 */
package com.talrivel.caidiantong.exam.acticity;

import android.view.View;

import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.AppManager;
import com.talrivel.caidiantong.base.BaseActivity;

/**
 * 后台审核错题
 */
public class BackstageReviewActivity extends BaseActivity {
    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void initData() {
        // This runs in initData, so the exam-begin screen is dealt with as soon as this one is set
        // up.
        AppManager.getAppManager().finishActivity(ExamBeginAcitivity.class);
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object entity) {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_backstage_review;
    }

    @OnClick(R.id.exam_i_know)
    public void onViewClicked() {
        finish();
    }
}
