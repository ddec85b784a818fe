/*
 * Gives each screen a common startup, display-state and logout flow. onCreate sets a white
 * immersive status bar, adds the activity to AppManager, locks portrait, inflates the subclass
 * layout and reads the stored user id. It then wraps an optional target view in a StateView, binds
 * ButterKnife views, registers with EventBus, and calls initView and then initData. Subclasses
 * switch the StateView through the show*View methods and receive results through showDataSuccess
 * and showDataError. A logout error message opens a login popup, clears the stored login data and
 * cache, and posts PageRefreshEvent, so subscribed screens reread the user id and call
 * reloadActivity; onDestroy undoes each registration.
 */
package com.talrivel.caidiantong.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.nukc.stateview.StateView;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.DemoApplication;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.activity.MainActivity;
import com.talrivel.caidiantong.entity.PageRefreshEvent;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.FileUtil;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.ToastUtil;
import com.talrivel.caidiantong.widget.LoginPop;
import com.zhy.autolayout.AutoLayoutActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * T is the presenter type, which is released in onDestroy; V is the type of data handed to
 * showDataSuccess.
 */
public abstract class BaseActivity<T extends BasePresenterI, V> extends AutoLayoutActivity implements BaseViewI<V> {
    /**
     * Reread from preferences under USERIDKEY in onCreate, onResume and onPageRefresh, so it
     * follows logins and logouts made on other screens.
     */
    public int localUserId;
    /**
     * Only assigned from getPresenter(), which by default returns this same field, so it stays
     * null unless a subclass overrides getPresenter; the null checks in onCreate and onDestroy
     * depend on that.
     */
    public T mPresenter;
    /**
     * Stays null when injectTarget returns null; the show*View methods use it without a null
     * check, so they require injectTarget to supply a view.
     */
    private StateView mStateView;
    public Context context;
    public Bundle bundleHere;
    //初始化ButterKnife
    private Unbinder mUnBinder;
    //获取当前网络
    private ConnectivityManager manager;
    /**
     * Created on the first showLogoutDialog call and reused on later calls.
     */
    LoginPop loginPop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the layout is inflated.
        setStatusBarWithColor(Color.WHITE);
        super.onCreate(savedInstanceState);
        // Registers the activity with AppManager and forces portrait before setContentView.
        doBeforeSetcontentView();
        setContentView(getLayoutId());
        localUserId = PreferencesUtils.getInt(this, Constant.USERIDKEY);
        bundleHere = new Bundle();
        // Extras for LoginActivity when it is opened from the logout popup: TO_LOGIN_TYPE = 2.
        bundleHere.putInt(Constant.TO_LOGIN_TYPE, 2);
        //初始化加载状态
        initStateLayout();
        //绑定ButterKnife
        mUnBinder = ButterKnife.bind(this);
        //初始化present
        if (getPresenter() != null) {
            // Only has an effect when a subclass overrides getPresenter, because the default
            // returns mPresenter itself.
            mPresenter = getPresenter();
        }
        //注册eventbus事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // The guard skips a second register call, which EventBus rejects with an exception;
            // onPageRefresh supplies the @Subscribe method that register requires.
            EventBus.getDefault().register(this);
        }
        // Set before initView and initData so both can use it.
        context = this;
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        localUserId= PreferencesUtils.getInt(this, Constant.USERIDKEY);
    }
    /**
     * Delivered on the main thread for every PageRefreshEvent, including the one logout() posts
     * from this same activity, so the current screen also rereads the id and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageRefresh(PageRefreshEvent pageRefreshEvent) {
        localUserId = PreferencesUtils.getInt(this, Constant.USERIDKEY);
        reloadActivity();
    }

    /**
     * 设置状态栏颜色
     */
    public void setStatusBarWithColor(int theme) {
        //设置沉浸式
        ImmersionBar.with(this).reset().statusBarColorInt(theme)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 将状态栏设置为完全透明
     * 但是这种状态下，图片必须绘制在状态栏的下面--这样才能获取到宽高等尺寸值
     */
    public void setStatusBarFullTransparent() {
        ImmersionBar.with(this)
                .reset()
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .init();
    }

    /**
     * 将状态栏设置为半透明
     * ui效果 图片会被状态栏覆盖
     */
    public void setHalfTransparent() {
        ImmersionBar.with(this)
                .reset()
                .statusBarAlpha(0.4f)
                .fitsSystemWindows(false)
                .init();
    }

    /**
     * 设置ToolBar
     */
    protected void setToolBar(Toolbar toolbar) {
        toolbar.setTitle("");//取消标题
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation icon acts like the back key, then reports the click to Sensors analytics.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 布局资源，Activity不能返回0
     */
    public abstract int getLayoutId();

    /**
     * 初始化参数
     */
    protected void initView() {

    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 注销
     */
    public void unRegisterSomething() {

    }

    /**
     * 初始化注入的View，若不需要注入，返回null
     */
    protected abstract View injectTarget();


    /**
     * 初始化加载状态
     */
    private void initStateLayout() {
        // injectTarget is called twice here, so it must return the same view on each call.
        if (injectTarget() == null) {
            return;
        }
        mStateView = StateView.inject(injectTarget());
        // The retry button uses the same reloadActivity hook as PageRefreshEvent.
        mStateView.setOnRetryClickListener(this::reloadActivity);
    }

    /**
     * 设置在加载布局之前要做的工作
     */
    private void doBeforeSetcontentView() {
        //将Activity添加到Activity栈里
        AppManager.getAppManager().addActivity(this);
        //强制屏幕竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 无数据时显示的默认图
     *
     * @param emptyHint 显示的文字提示
     */
    @Override
    public void showEmptyView(String emptyHint) {
        mStateView.showEmpty(emptyHint);
    }

    /**
     * 自定义状态图
     *
     * @param layoutId
     * @param emptyHint
     */
    @Override
    public void showDiyView(int layoutId, String emptyHint) {
        mStateView.showDiyView(layoutId, emptyHint);
    }

    /**
     * 正在加载时显示的默认图
     */
    @Override
    public void showLoadingView() {
        mStateView.showLoading();
    }

    /**
     * 数据加载成功时显示的默认图
     */
    @Override
    public void showContentView() {
        mStateView.showContent();
    }

    /**
     * 网络异常时显示的默认图
     */
    @Override
    public void showNetErrorView() {
        mStateView.showNetError();
    }

    /**
     * 加载失败图
     */
    @Override
    public void showRetryView() {
        mStateView.showRetry();
    }

    @Override
    public void showCommentEmptyView() {
        mStateView.showCommentEmpty();
    }

    /**
     * 抽象的重新加载数据方法
     * 需要重新封装新数据，则子类实现
     */
    protected abstract void reloadActivity();

    /**
     * 得到数据
     *
     * @param data
     */
    @Override
    public abstract void showDataSuccess(V data);


    /**
     * 处理错误信息，登录失效时弹出登录框，否则提示错误
     *
     * @param errorMessage
     */
    @Override
    public void showDataError(String errorMessage) {
        // Only an exact match with the R.string.logout text opens the login popup; any other
        // message, including null, goes to a short toast.
        if (getResources().getString(R.string.logout).equals(errorMessage)){
            showLogoutDialog();
        } else {
            showShortToast(errorMessage);
        }
    }

    /**
     * startActivity的简化
     *
     * @param cls
     */
    public void startActivity(Class<?> cls) {
        // A null bundle means the Intent is sent without extras.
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
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }


    /**
     * 带Bundle参数启动Activity
     *
     * @param cls
     * @param bundle
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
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
     * 显示长Toast
     *
     * @param resId
     */
    public void showLongToast(int resId) {
        ToastUtil.showLong(resId);
    }

    /**
     * 显示长Toast
     *
     * @param msg
     */
    public void showLongToast(String msg) {
        ToastUtil.showLong(msg);
    }

    /**
     * 检查网络是否开启
     *
     * @return true or false
     */
    public boolean checkNetworkState() {
        //得到网络连接信息
        manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        //去进行判断网络是否连接
        return manager.getActiveNetworkInfo() == null ? false : manager.getActiveNetworkInfo().isAvailable();
    }


    /**
     * 解绑ButterKnife,解注册EventBus，退出
     */
    @Override
    protected void onDestroy() {
        // Release order: status bar helper, presenter subscriptions, EventBus, subclass hook,
        // AppManager, then view bindings. removeAllStickyEvents clears sticky events for the whole
        // default bus, not only those meant for this activity.
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        if (null != mPresenter){
            mPresenter.unsubcrible();}
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().removeAllStickyEvents();
        }
        unRegisterSomething();
        // Hands the activity back to AppManager, which received it in doBeforeSetcontentView.
        AppManager.getAppManager().finishActivity(this);
        if (null != mUnBinder){
            mUnBinder.unbind();}
    }

    public T getPresenter() {
        return mPresenter;
    }

    /**
     * 退出登录，弹框
     */
    public void showLogoutDialog() {
        // Returns early while the popup is already showing, so several logout errors arriving
        // together open one popup and clear the data once.
        if (loginPop != null && loginPop.isShowing()) return;
        if (loginPop == null) {
            loginPop = new LoginPop(this);
            loginPop.showPopupWindow();
        } else {
            if (!loginPop.isShowing()) {
                loginPop.showPopupWindow();
            }
        }
        // From MainActivity, exiting only opens LoginActivity; any other activity also finishes
        // itself, so it is not left under the login screen.
        if (this instanceof MainActivity) {
            loginPop.setOnExitClickListener(() -> startActivity(LoginActivity.class, bundleHere));
        } else {
            loginPop.setOnExitClickListener(() -> {
                startActivity(LoginActivity.class, bundleHere);
                finish();
            });
        }
        // Logout data is cleared as soon as the popup appears, before the user presses anything.
        logout();
    }

    /**
     * 清除用户数据和缓存
     */
    private void logout() {
        // 重置用户Id
        PreferencesUtils.putInt(this, Constant.USERIDKEY, Constant.USERDEFAULTID);
        //清除token
        PreferencesUtils.putString(this, Constant.USER_LOGIN_TOKEN, "");
        // Clears the in-memory token along with the stored one. The external cache folder is then
        // emptied, and the PageRefreshEvent lets every subscribed screen reset to the default user
        // id.
        DemoApplication.userLoginToken = "";
        //清除缓存
        FileUtil.deleteFolderFile(DemoApplication.getAppContext().getExternalCacheDir().getAbsolutePath(), false);
        // 发送eventbus处理app其他退出操作
        EventBus.getDefault().post(new PageRefreshEvent());
    }

}
