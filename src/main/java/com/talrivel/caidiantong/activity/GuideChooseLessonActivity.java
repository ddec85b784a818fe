/*
 * Runs a two-step lesson-choice flow inside one frame layout. It shows GuideChooseLessonOne first.
 * When an EventBus Message with what equal to GUIDE_CHOOSE_EXAM_SUB arrives, it hands the carried
 * subject list and the caller's TO_LOGIN_TYPE value to GuideChooseLessonTwo and swaps that
 * fragment in. Both the close button and the back key go through finshToWhere, which branches on
 * the TO_LOGIN_TYPE value. Subscription starts in initView, so only Messages posted after that can
 * trigger the swap.
 */
package com.talrivel.caidiantong.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.entity.PageRefreshEvent;
import com.talrivel.caidiantong.entity.ThirdLoginEvent;
import com.talrivel.caidiantong.entity.VocationNewEntity;
import com.talrivel.caidiantong.fragment.GuideChooseLessonOne;
import com.talrivel.caidiantong.fragment.GuideChooseLessonTwo;
import com.talrivel.caidiantong.util.BundleFactory;
import com.talrivel.caidiantong.util.Constant;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuideChooseLessonActivity extends BaseActivity {

    @BindView(R.id.guide_choose_lesson_close)
    ImageView guideChooseLessonClose;
    @BindView(R.id.guide_choose_lesson_fragment)
    FrameLayout guideChooseLessonFragment;

    private Fragment guideChooseLessonFragmentOne;
    private Fragment guideChooseLessonFragmentTwo;
    private FragmentManager supportFragmentManager;
    private FragmentTransaction fragmentTransaction;
    private List<VocationNewEntity.chilllBean> childSubjectList;
    private int fromWhere;
    public String appType;

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Defaults to -1 when the extra is absent, and finshToWhere matches no case for that
        // value.
        fromWhere = getIntent().getIntExtra(Constant.TO_LOGIN_TYPE, -1);
        appType = getIntent().getStringExtra("thirdType");
        supportFragmentManager = getSupportFragmentManager();
        // A transaction can be committed only once, which is why changeFragment begins a new one
        // instead of reusing this field's value.
        fragmentTransaction = supportFragmentManager.beginTransaction();
        guideChooseLessonFragmentOne = new GuideChooseLessonOne();
        // Only the first fragment gets its arguments here (LEARNING_FLAG set to REGISTER_FLAG);
        // the second gets its arguments when the Message arrives.
        guideChooseLessonFragmentOne.setArguments(BundleFactory.builder().putData(Constant.LEARNING_FLAG, Constant.REGISTER_FLAG).end());
        guideChooseLessonFragmentTwo = new GuideChooseLessonTwo();
        fragmentTransaction.add(R.id.guide_choose_lesson_fragment, guideChooseLessonFragmentOne).commit();
    }

    /**
     * MAIN delivery runs the fragment transaction on the UI thread, whichever thread posted the
     * Message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFragment(Message msg) {
        if (msg.what == Constant.GUIDE_CHOOSE_EXAM_SUB) {
            // Unchecked cast: obj must be a List of chilllBean, or this throws ClassCastException;
            // a null obj fails at size() below.
            childSubjectList = (List<VocationNewEntity.chilllBean>) msg.obj;
            for (int i = 0; i < childSubjectList.size(); i++) {
                Log.i("ceshichild",childSubjectList.get(i).getSubjectName()+"---111--name");
            }
            // The list goes into the Bundle as Serializable, so its runtime class must implement
            // Serializable or the cast throws.
            Bundle bundle = BundleFactory.builder().putData(Constant.CHILD_SUB, (Serializable) childSubjectList).putData(Constant.TO_LOGIN_TYPE, fromWhere).end();
            // Arguments are set before the replace below, while this fragment is not yet attached.
            guideChooseLessonFragmentTwo.setArguments(bundle);
            fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.guide_choose_lesson_fragment, guideChooseLessonFragmentTwo).commit();
        }
    }


    @OnClick(R.id.guide_choose_lesson_close)
    public void onViewClicked() {
        finshToWhere();
    }

    //是否跳转到menu
    private void finshToWhere() {
        // A value of 1 opens MainActivity without finishing this screen; 2 asks listeners to
        // refresh through PageRefreshEvent and then finishes; any other value does nothing.
        switch (fromWhere) {
            case 1:
                startActivity(MainActivity.class);
                break;
            case 2:
                EventBus.getDefault().post(new PageRefreshEvent());
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finshToWhere();
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
        }
        // The superclass result is still returned, so default back-key handling follows the custom
        // exit step.
        return super.onKeyDown(keyCode, event);
    }

    public void postToLogin() {
        // appType comes from the "thirdType" extra and is null when that extra was not supplied.
        EventBus.getDefault().post(new ThirdLoginEvent(appType));
    }

    @Override
    public void showDataSuccess(Object object) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_choose_lesson;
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
    protected void initData() {

    }
}
