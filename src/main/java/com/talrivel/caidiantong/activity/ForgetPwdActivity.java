/*
 * Hosts a three-step password reset flow as three fragments stacked in one container, with one
 * shown at a time. initView registers the activity on the default EventBus and adds the steps,
 * reusing any that the fragment manager already holds under their tags. After that, step messages
 * posted on the bus switch which fragment is visible. The fragments are removed before state is
 * saved, and unRegisterSomething drops the bus registration.
 */
package com.talrivel.caidiantong.activity;

import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.fragment.ForgetPwdFragmentOne;
import com.talrivel.caidiantong.fragment.ForgetPwdFragmentThree;
import com.talrivel.caidiantong.fragment.ForgetPwdFragmentTwo;
import com.talrivel.caidiantong.util.Constant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.forget_pwd_title_back)
    ImageView forgetPwdTitleBack;
    @BindView(R.id.forget_pwd_fragment)
    FrameLayout forgetPwdFragment;
    /**
     * Kept so onSaveInstanceState can remove the fragments through the same manager that added
     * them.
     */
    private FragmentManager supportFragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Fragment forgetPwdFragmentOne;
    private Fragment forgetPwdFragmentTwo;
    private Fragment forgetPwdFragmentThree;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void initView() {
        // Registration is checked first because registering the same subscriber twice makes
        // EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        //new一个第一个页面的fragment
        if (forgetPwdFragmentOne == null) {
            // Looking up by tag first picks up fragments the manager restored itself after a
            // recreation, so the steps are not added again on top of them.
            forgetPwdFragmentOne = supportFragmentManager.findFragmentByTag("forget_pwd_one");
        }
        if (forgetPwdFragmentTwo == null) {
            forgetPwdFragmentTwo = supportFragmentManager.findFragmentByTag("forget_pwd_two");
        }
        if (forgetPwdFragmentThree == null) {
            forgetPwdFragmentThree = supportFragmentManager.findFragmentByTag("forget_pwd_three");
        }
        if (forgetPwdFragmentOne == null) {
            forgetPwdFragmentOne = new ForgetPwdFragmentOne();
        }
        if (forgetPwdFragmentTwo == null) {
            forgetPwdFragmentTwo = new ForgetPwdFragmentTwo();
        }
        if (forgetPwdFragmentThree == null) {
            forgetPwdFragmentThree = new ForgetPwdFragmentThree();
        }
        // Only fragments not yet attached are added, because adding an already added fragment
        // again throws.
        if (!forgetPwdFragmentOne.isAdded()) {
            fragmentTransaction.add(R.id.forget_pwd_fragment, forgetPwdFragmentOne, "forget_pwd_one");
        }
        if (!forgetPwdFragmentTwo.isAdded()) {
            fragmentTransaction.add(R.id.forget_pwd_fragment, forgetPwdFragmentTwo, "forget_pwd_two");
        }
        if (!forgetPwdFragmentThree.isAdded()) {
            fragmentTransaction.add(R.id.forget_pwd_fragment, forgetPwdFragmentThree, "forget_pwd_three");
        }
        // The transaction that adds all three steps is kept off the back stack, so Back leaves the
        // screen directly.
        // Only step one is visible at start, and the other two stay hidden until a message
        // switches to them.
        fragmentTransaction.hide(forgetPwdFragmentTwo).hide(forgetPwdFragmentThree).show(forgetPwdFragmentOne).commit();
    }

    /**
     * 保存状态前移除三个fragment
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState) {
        // A new transaction is needed because the one from initView has already been committed.
        // commitAllowingStateLoss is used because a plain commit throws while state is being
        // saved, and removing the steps keeps them out of the saved state.
        fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.remove(forgetPwdFragmentOne);
        fragmentTransaction.remove(forgetPwdFragmentTwo);
        fragmentTransaction.remove(forgetPwdFragmentThree);
        fragmentTransaction.commitAllowingStateLoss();
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * EventBus传消息来过的时候，改变fragment
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFragment(Message message) {
        // Runs on the main thread whichever thread posted the message. Each step switch builds a
        // fresh transaction, and a message whose what matches none of the three constants is
        // ignored. For example, what equal to FORGETPWD_FRAGMENT_TWO shows step two and hides
        // steps one and three.
        if (message.what == Constant.FORGETPWD_FRAGMENT_ONE) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.show(forgetPwdFragmentOne).hide(forgetPwdFragmentTwo).hide(forgetPwdFragmentThree).commit();
        } else if (message.what == Constant.FORGETPWD_FRAGMENT_TWO) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.show(forgetPwdFragmentTwo).hide(forgetPwdFragmentOne).hide(forgetPwdFragmentThree).commit();
        } else if (message.what == Constant.FORGETPWD_FRAGMENT_THREE) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.show(forgetPwdFragmentThree).hide(forgetPwdFragmentTwo).hide(forgetPwdFragmentOne).commit();
        }
    }

    @OnClick(R.id.forget_pwd_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void unRegisterSomething() {
        // Mirrors the check in initView, so a repeated call does nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showDataSuccess(Object result) {

    }

    @Override
    public void applyResult() {

    }
}
