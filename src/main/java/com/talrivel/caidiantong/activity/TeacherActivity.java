/*
 * Hosts ChooseLessonExperFragment in the R.id.fragment container and closes when the back button
 * is tapped.
 */
package com.talrivel.caidiantong.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.fragment.ChooseLessonExperFragment;

public class TeacherActivity extends BaseActivity {
    @Override
    protected void initData() {
        // The tag lookup stops a second copy being added when the activity is recreated and the
        // fragment manager has already restored the first fragment.
        if (getSupportFragmentManager().findFragmentByTag("teacher_Fragment_tag") == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fragment, new ChooseLessonExperFragment(), "teacher_Fragment_tag");
            ft.commit();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object t) {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


}
