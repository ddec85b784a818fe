/*
 * Applies the activity's setup pattern to fragments. onCreateView inflates, binds and runs
 * initView only the first time, then keeps rootView and returns it for later view creations.
 * onViewCreated calls initData each time the view is created and registers with EventBus;
 * onDestroyView releases the presenter and unregisters. The StateView is optional and found by id
 * inside rootView, so the show*View methods do nothing without it. A PageRefreshEvent rereads the
 * user id and calls doRetry, the same hook as the retry button, and Sensors hooks report lifecycle
 * and visibility changes.
 */
package com.talrivel.caidiantong.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.nukc.stateview.StateView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.entity.PageRefreshEvent;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * T is the presenter released in onDestroyView; V is the data type passed to showDataSuccess.
 */
public abstract class BaseFragment<T extends BasePresenterI, V> extends Fragment implements BaseViewI<V> {
    public T mPresenter;
    public int localUserId;
    /**
     * Survives onDestroyView, so a later onCreateView returns the same hierarchy without inflating
     * or binding again.
     */
    protected View rootView;
    //加载状态
    private StateView mStateView;
    private Unbinder mUnBinder;
    public  Bundle bundleHere;
    /**
     * Extras for the login screen: bundleHere carries TO_LOGIN_TYPE = 2 and bundleMain carries 1.
     */
    public Bundle bundleMain;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a cached view this whole block is skipped; initView and the StateView setup run once
        // per fragment instance.
        if (rootView == null) {
            //获取用户id
            localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
            bundleHere = new Bundle();
            bundleHere.putInt(Constant.TO_LOGIN_TYPE,2);
            bundleMain=new Bundle();
            bundleMain.putInt(Constant.TO_LOGIN_TYPE,1);
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            rootView = inflater.inflate(getLayoutResource(), container, false);
            mUnBinder = ButterKnife.bind(this, rootView);
            //初始化present
            if (getPresenter() != null) {
                // Only has an effect when a subclass overrides getPresenter, since the default
                // returns mPresenter.
                mPresenter = getPresenter();
            }
            //初始化加载状态
            initStateLayout();
            initView();
        }
        Log.i("basef", "onCreateView");
        return rootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        //获取用户id
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    public T getPresenter() {
        return mPresenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fired by show and hide transactions, not by adding or replacing the fragment.
        if (hidden) {
            hideFragment();
        } else {
            showFragment();
        }
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    protected void hideFragment() {
    }

    protected void showFragment() {
    }


    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs on every view creation, even when rootView is reused. For example, returning from
        // the back stack calls initData again, but not initView.
        if (view != null) {
            Log.i("basef", "onViewCreated");
            initData(savedInstanceState);
        }
        //注册eventbus事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registered per view creation and unregistered in onDestroyView; updateUserInfo
            // supplies the @Subscribe method that register requires.
            EventBus.getDefault().register(this);
        }
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView();


    protected abstract int getLayoutResource();

    /**
     * 初始化注入的View，若不需要注入，返回0
     */
    protected abstract int injectTarget();

    /**
     * 初始化加载状态
     */
    private void initStateLayout() {
        // The layout id 0 means no StateView; injectTarget is read twice, so it must be stable.
        if (injectTarget() == 0) {
            return;
        }
        // If the id is not found in rootView, mStateView stays null and every show*View call does
        // nothing.
        View view = rootView.findViewById(injectTarget());
        if (view == null) {
            return;
        }

        mStateView = StateView.inject(view);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                doRetry();
            }
        });
    }

    protected abstract void doRetry();

    /**
     * 新建账户/登录账户，更新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(PageRefreshEvent pageRefreshEvent) {
        //获取用户id
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        // The same reload path as the StateView retry button.
        doRetry();
    }

    @Override
    public void showEmptyView(String emptyHint) {
        if (null != mStateView) {
            mStateView.showEmpty(emptyHint);
        }
    }

    @Override
    public void showDiyView(int layoutId, String emptyHint) {
        if (null != mStateView) {
            mStateView.showDiyView(layoutId, emptyHint);
        }
    }

    @Override
    public void showLoadingView() {
        if (null != mStateView) {
            mStateView.showLoading();
        }
    }

    @Override
    public void showContentView() {
        if (null != mStateView) {
            mStateView.showContent();
        }
    }

    @Override
    public void showCommentEmptyView() {
        if (null != mStateView) {
            mStateView.showCommentEmpty();
        }
    }

    @Override
    public void showNetErrorView() {
        // Shows the retry state, just as showRetryView does.
        if (null != mStateView) {
            mStateView.showRetry();
        }
    }

    @Override
    public void showRetryView() {
        if (null != mStateView) {
            mStateView.showRetry();
        }
    }


    /**
     * startActivity的简化
     *
     * @param cls
     */
    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * startActivityForResult()简化
     *
     * @param cls：activity
     * @param requestCode：请求码
     */
    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    /**
     * startActivityForResult()简化，带Bundle参数
     *
     * @param cls：activity
     * @param bundle：参数
     * @param requestCode：请求码
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        // getActivity() is null once the fragment is detached, so these helpers need an attached
        // fragment.
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Fragment.startActivityForResult routes the result to this fragment's onActivityResult.
        startActivityForResult(intent,requestCode);
    }

    /**
     * 带Bundle参数启动Activity
     *
     * @param cls
     * @param bundle
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 显示短Toast
     *
     * @param msg
     */
    public void showShortToast(String msg) {
        ToastUtil.showShort(msg);
    }

    /**
     * 显示短Toast
     *
     * @param resId
     */
    public void showShortToast(int resId) {
        ToastUtil.showShort(resId);
    }

    /**
     * 解注册EventBus，释放Presenter
     */
    @Override
    public void onDestroyView() {
        // Unlike BaseActivity, sticky events are not cleared and mUnBinder is not released here;
        // the cached rootView keeps its bindings for the next onCreateView.
        super.onDestroyView();
        unRegisterSomething();
        if (null != mPresenter){
            mPresenter.unsubcrible();}
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 注销
     */
    public void unRegisterSomething() {

    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
