/*
 * Shows one of two lesson-choice fragments in a single container, picked by an int flag from the
 * launching intent. LEARNING_SUB adds GuideChooseLessonOne and LEARNING_SUB_CHILD adds
 * GuideChooseLessonTwo. Each fragment receives the flag in its arguments, and the child case also
 * receives the subject ids string. If the flag matches neither constant, the container stays
 * empty. The close view finishes the activity, and the base-class result callbacks do nothing
 * here.
 */
package com.talrivel.caidiantong.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.fragment.GuideChooseLessonOne;
import com.talrivel.caidiantong.fragment.GuideChooseLessonTwo;
import com.talrivel.caidiantong.util.Constant;

/**
 * 添加专业 or 科目  Activity
 */
public class LearningAddActivity extends BaseActivity {

    @BindView(R.id.guide_choose_lesson_fragment)
    FrameLayout guideChooseLessonFragment;

    private int learningFlag;
    private FragmentManager supportFragmentManager;
    private FragmentTransaction fragmentTransaction;
    private GuideChooseLessonOne    guideChooseLessonFragmentOne;
    private GuideChooseLessonTwo  guideChooseLessonFragmentTwo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_learning_add;
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the caller put no LEARNING_FLAG extra.
        learningFlag = getIntent().getIntExtra(Constant.LEARNING_FLAG, 0);

        supportFragmentManager = getSupportFragmentManager();
        // One transaction is begun here and committed only inside the branch that runs, so an
        // unmatched flag leaves it uncommitted.
        fragmentTransaction = supportFragmentManager.beginTransaction();
        Bundle bundle=new Bundle();
        // Both fragments get the flag in the same bundle; the child branch adds SUBJECT_IDS to it
        // before use.
        bundle.putInt(Constant.LEARNING_FLAG,learningFlag);
        if (learningFlag == Constant.LEARNING_SUB) {
            guideChooseLessonFragmentOne = new GuideChooseLessonOne();
            guideChooseLessonFragmentOne.setArguments(bundle);
            fragmentTransaction.add(R.id.guide_choose_lesson_fragment,guideChooseLessonFragmentOne).commit();
        } else if (learningFlag == Constant.LEARNING_SUB_CHILD) {  // 添加科目
            // Forwarded unchanged, which means null if the caller put no SUBJECT_IDS extra.
            String  subjectIds = getIntent().getStringExtra(Constant.SUBJECT_IDS);
            bundle.putString(Constant.SUBJECT_IDS,subjectIds);
            guideChooseLessonFragmentTwo = new GuideChooseLessonTwo();
            guideChooseLessonFragmentTwo.setArguments(bundle);
            fragmentTransaction.add(R.id.guide_choose_lesson_fragment, guideChooseLessonFragmentTwo).commit();
        }
    }


    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object obj) {

    }

    @Override
    public void showDataError(String msg) {

    }

    @Override
    protected View injectTarget() {
        // No target view is handed to the base class from this screen.
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    /**
     * Bound with no View parameter, so the binding calls it without the clicked view.
     */
    @OnClick(R.id.guide_choose_lesson_close)
    public void onViewClicked() {
        finish();
    }
}
