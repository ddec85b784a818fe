/*
 * Hosts the app's five bottom tabs, keeping one fragment per page in a map and switching between
 * them by hide and show rather than replacing, so each page keeps its state. Startup asks for
 * storage access and initialises the download library, and its completion callback resumes
 * unfinished downloads once the download service binding is connected. The same startup runs a
 * server version check whose result may open an update dialog, handles a sticky EventBus message
 * that selects a tab, and opens the screen named by a JSON push payload. Back must be pressed
 * twice within two seconds to save downloads, stop the download service and exit.
 */
package com.talrivel.caidiantong.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.koo96.sdk.DownloadManager;
import com.talrivel.caidiantong.DemoApplication;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.activity.CalendarDetailActivity;
import com.talrivel.caidiantong.added.activity.MyCourseActivity;
import com.talrivel.caidiantong.added.fragment.CourseListFragment;
import com.talrivel.caidiantong.added.fragment.HomeFragment;
import com.talrivel.caidiantong.added.fragment.TeacherListFragment;
import com.talrivel.caidiantong.base.AppManager;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.binder.DownloadBinder;
import com.talrivel.caidiantong.contract.VersionCheckContract;
import com.talrivel.caidiantong.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.caidiantong.course96k.download.greendao.GreenDaoManager;
import com.talrivel.caidiantong.course96k.video.Const96k;
import com.talrivel.caidiantong.entity.VersionCheckEntity;
import com.talrivel.caidiantong.fragment.DiscoverFragment;
import com.talrivel.caidiantong.fragment.MeFragment;
import com.talrivel.caidiantong.jpush.PushBean;
import com.talrivel.caidiantong.jpush.TagAliasBean;
import com.talrivel.caidiantong.jpush.TagAliasOperatorHelper;
import com.talrivel.caidiantong.main.LiveDetailNewAct;
import com.talrivel.caidiantong.presenter.VersionCheckPresenter;
import com.talrivel.caidiantong.service.UpdateService;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.VersionUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the presenter's view through showDataSuccess, as the permission callback target for
 * EasyPermissions, and as the download library's init listener through onComplete and onError.
 */
public class MainActivity extends BaseActivity<VersionCheckPresenter, VersionCheckEntity> implements EasyPermissions.PermissionCallbacks, DownloadManager.OnDownloaderInitCompleteListener, VersionCheckContract.View {

    /**
     * Keyed by the PAGE_ constants 0 to 4; filled once by initFragment, and changeFrgTab reads
     * from it.
     */
    private HashMap<Integer, Fragment> fragments = new HashMap<>();
    /**
     * Container view into which every tab fragment is added.
     */
    private int fragmentContentId = R.id.main_fragment;
    /**
     * Index of the fragment now shown; changeFrgTab hides the fragment at this index before moving
     * it to the new one.
     */
    private int currentTab = 0;
    @BindView(R.id.main_one_img)
    ImageView mainOneImg;
    @BindView(R.id.main_one_tv)
    TextView mainOneTv;
    @BindView(R.id.main_one_lin)
    LinearLayout mainOneLin;
    @BindView(R.id.main_two_img)
    ImageView mainTwoImg;
    @BindView(R.id.main_two_tv)
    TextView mainTwoTv;
    @BindView(R.id.main_two_lin)
    LinearLayout mainTwoLin;
    @BindView(R.id.main_three_img)
    ImageView mainThreeImg;
    @BindView(R.id.main_three_tv)
    TextView mainThreeTv;
    @BindView(R.id.main_three_lin)
    LinearLayout mainThreeLin;
    @BindView(R.id.main_four_img)
    ImageView mainFourImg;
    @BindView(R.id.main_four_tv)
    TextView mainFourTv;
    @BindView(R.id.main_four_lin)
    LinearLayout mainFourLin;
    @BindView(R.id.main_five_img)
    ImageView mainFiveImg;
    @BindView(R.id.main_five_tv)
    TextView mainFiveTv;
    @BindView(R.id.main_five_lin)
    LinearLayout mainFiveLin;
    @BindView(R.id.main_fragment)
    FrameLayout mainFragment;
    /**
     * Tab indices; they match both the map keys and the index checks in SelectColor.
     */
    public static final int PAGE_ONE = 0;
    public static final int PAGE_TWO = 1;
    public static final int PAGE_THREE = 2;
    public static final int PAGE_FOUR = 3;
    public static final int PAGE_FIVE = 4;
    /**
     * Set as a side effect of getPresenter and used by initData, so initData must not run before
     * getPresenter has been called.
     */
    private VersionCheckPresenter versionCheckPresenter;
    /**
     * Filled by showDataSuccess and read later when the update service is started, so it is null
     * until a newer version has been reported.
     */
    private String updateUrl;
    /**
     * Kept as a field so the click listeners inside showDiaLog can cancel the dialog.
     */
    private Dialog dialog;
    /**
     * Time of the last back press that showed the toast; it starts at 0, so the first press is
     * always more than 2000 ms after it.
     */
    private long mExitTime;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.activity_main);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public VersionCheckPresenter getPresenter() {
        // The assignment and the return happen together, so the same instance is both given to the
        // caller and kept in the field.
        return (versionCheckPresenter = new VersionCheckPresenter(this));
    }

    @Override
    protected void initData() {
        // Requested first so that, once storage access is held, the download library starts and
        // its onComplete can resume downloads.
        downloadPermissions();
        // Attached before checkVersion so the result has a view to come back to.
        versionCheckPresenter.attachView(this, this);
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The answer arrives in showDataSuccess.
        versionCheckPresenter.checkVersion();
        // Obtained early so the binding exists by the time onComplete waits for it with
        // whenConnected.
        DownloadBinder.getInstance(this);
        // Fragments must exist before any tab switch, which is why the sticky event is handled
        // again just below.
        initBottomTab();
        // BaseActivity registers before the tabs exist, so a sticky tab switch is handed on again
        // now that they do.
        Message showPage = EventBus.getDefault().getStickyEvent(Message.class);
        if (showPage != null) {
            getShowPageEvent(showPage);
        }
        // Handles a push that launched the activity; a push arriving while it already runs comes
        // through onNewIntent.
        String push_data = getIntent().getStringExtra("pushData");
        Log.i("push", "initData:" + push_data);
        parseData(push_data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String push_data = intent.getStringExtra("pushData");
        Log.i("push", "onNewIntent:" + push_data);
        parseData(push_data);
    }

    /**
     * 解析json，然后跳转
     *
     * @param push_data
     */
    private void parseData(String push_data) {
        // With the default user id no login is present, so push payloads are ignored and no screen
        // is opened.
        if (localUserId == Constant.USERDEFAULTID) {
            return;
        }
        //不为空的时候去解析
        try {
            if (!TextUtils.isEmpty(push_data)) {
                // Example: {"type":"LIVECOURSE","courseId":"12"} opens the live detail for course
                // 12. Unknown types, an empty type or a missing id open nothing.
                PushBean pushBean = new Gson().fromJson(push_data, PushBean.class);
                if (!TextUtils.isEmpty(pushBean.getType())) {
                    if ("LIVECOURSE".equals(pushBean.getType())) {//跳直播
                        if (!TextUtils.isEmpty(pushBean.getCourseId())) {
                            // Integer.parseInt throws on a non-numeric id; that exception, like a
                            // JSON parse error, ends in the empty catch below, so nothing opens
                            // and the activity keeps running.
                            LiveDetailNewAct.start(this, Integer.parseInt(pushBean.getCourseId()));
                        }
                    } else if ("COURSEUPLOAD".equals(pushBean.getType())) {//跳详情
                        if (!TextUtils.isEmpty(pushBean.getCourseId())) {
                            CourseDetailActivity.start(this, Integer.parseInt(pushBean.getCourseId()));
                        }
                    } else if ("CALENDAR".equals(pushBean.getType())) {//跳日程
                        if (!TextUtils.isEmpty(pushBean.getUserCalendarId())) {//用户日程ID
                            //需要用户日程ID
                            CalendarDetailActivity.start(this, Integer.parseInt(pushBean.getUserCalendarId()));
                        }
                    } else if ("ORDER".equals(pushBean.getType())) {//跳转到订单
                        MyOrderActivity.start(this);
                    } else if ("BUYCOURSE".equals(pushBean.getType())) {//跳我的课程
                        MyCourseActivity.start(this);
                    } else if ("QAREPLY".equals(pushBean.getType())) {//问答回复,需要一个问答id
                        if (!TextUtils.isEmpty(pushBean.getQuestionId())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt(Constant.QUESTIONID_KEY, Integer.parseInt(pushBean.getQuestionId()));
                            startActivity(QuestionDetailActivity.class, bundle);
                        }
                    }

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 更换极光推送默认阿里设置的uid
     * 进入时如果之前带了默认的uid,更换为缓存中的uid
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; the alias is set only when the helper holds nothing for this
        // sequence, so repeated resumes do not resend it once a value is stored.
        if (TagAliasOperatorHelper.getInstance().get(TagAliasOperatorHelper.sequence) == null && localUserId != Constant.DEFAULT_COURSEID) {
            //登录了，但是别名是默认的
            TagAliasBean tagAliasBean = new TagAliasBean(2, "" + localUserId, true);
            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
        }
    }

    /**
     * 创建fragment
     */
    private void initFragment() {
        // Each fragment is created once here and reused on every switch, so a page keeps its state
        // while hidden.
        fragments.put(PAGE_ONE, new HomeFragment());
        fragments.put(PAGE_TWO, new DiscoverFragment());
        fragments.put(PAGE_THREE, new CourseListFragment());
        fragments.put(PAGE_FOUR, new TeacherListFragment());
        fragments.put(PAGE_FIVE, new MeFragment());
    }


    /**
     * 默认添加一个 避免每次都添加->显示->隐藏
     */
    private void defaultFragment() {
        // Adds only the first page; the others are added lazily by changeFrgTab the first time
        // they are chosen.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(fragmentContentId, fragments.get(PAGE_ONE));//添加
        // Must agree with the fragment added above, because the next switch hides
        // fragments.get(currentTab).
        currentTab = 0;
        transaction.commit();
    }

    /**
     * 切换页面  现有的fragment隐藏，要求显示的 add or show
     *
     * @param position
     */
    private void changeFrgTab(int position) {
        // Choosing the page already shown does nothing, so the transaction, colors and state stay
        // unchanged.
        if (currentTab == position) {
            return;
        }
        Fragment fragment = fragments.get(position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adding a fragment that is already added throws, so the add happens only on its first
        // visit; later visits just show it.
        if (!fragment.isAdded()) { // 先判断是否被add过
            transaction.add(fragmentContentId, fragment); // 隐藏当前的fragment，add下一个到Activity中
        }
        // Hide comes before currentTab is updated, so it targets the old page; reversing the order
        // would hide the page about to be shown.
        transaction.hide(fragments.get(currentTab));
        transaction.show(fragments.get(position)); // 隐藏当前的fragment，显示下一个
        // Colors are updated before the commit, so the tab bar reflects the choice even when the
        // commit is skipped.
        currentTab = position;
        SelectColor(currentTab);
        // commitAllowingStateLoss lets a switch that comes after the state was saved, such as a
        // sticky event, go through without throwing, and no commit is made while finishing.
        if (!MainActivity.this.isFinishing()) {
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Resets all five tabs and then highlights one; any index outside 0 to 4 leaves every tab in
     * its plain style.
     */
    private void SelectColor(int current) {
        try {
            // Reset first so that at most one tab carries the selected drawable and color.
            SelectColorDef();
            if (current == 0) {
                mainOneImg.setBackgroundResource(R.drawable.studytab_select);
                mainOneTv.setTextColor(getResources().getColor(R.color.col_4587F8));
            } else if (current == 1) {
                mainTwoImg.setBackgroundResource(R.drawable.communitytab_select);
                mainTwoTv.setTextColor(getResources().getColor(R.color.col_4587F8));
            } else if (current == 2) {
                mainThreeImg.setBackgroundResource(R.drawable.examtab_select);
                mainThreeTv.setTextColor(getResources().getColor(R.color.col_4587F8));
            } else if (current == 3) {
                mainFourImg.setBackgroundResource(R.drawable.coursetab_select);
                mainFourTv.setTextColor(getResources().getColor(R.color.col_4587F8));
            } else if (current == 4) {
                mainFiveImg.setBackgroundResource(R.drawable.metab_select);
                mainFiveTv.setTextColor(getResources().getColor(R.color.col_4587F8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Plain drawable and dark text for every tab, the base on which SelectColor marks the chosen
     * one.
     */
    private void SelectColorDef() {
        mainOneImg.setBackgroundResource(R.drawable.studytab_null);
        mainOneTv.setTextColor(getResources().getColor(R.color.col_2A323A));
        mainTwoImg.setBackgroundResource(R.drawable.communitytab_null);
        mainTwoTv.setTextColor(getResources().getColor(R.color.col_2A323A));
        mainThreeImg.setBackgroundResource(R.drawable.examtab_null);
        mainThreeTv.setTextColor(getResources().getColor(R.color.col_2A323A));
        mainFourImg.setBackgroundResource(R.drawable.coursetab_null);
        mainFourTv.setTextColor(getResources().getColor(R.color.col_2A323A));
        mainFiveImg.setBackgroundResource(R.drawable.metab_null);
        mainFiveTv.setTextColor(getResources().getColor(R.color.col_2A323A));
    }

    /**
     * The status bar is set before the page switch and is set again even when the tapped tab is
     * already shown.
     */
    @OnClick({R.id.main_one_lin, R.id.main_two_lin, R.id.main_three_lin, R.id.main_four_lin, R.id.main_five_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_one_lin:
                setStatusBarWithColor(Color.WHITE);
                changeFrgTab(PAGE_ONE);
                break;
            case R.id.main_two_lin:
                setStatusBarWithColor(Color.WHITE);
                changeFrgTab(PAGE_TWO);
                break;
            case R.id.main_three_lin:
                setStatusBarWithColor(Color.WHITE);
                changeFrgTab(PAGE_THREE);
                break;
            case R.id.main_four_lin:
                setStatusBarWithColor(Color.WHITE);
                changeFrgTab(PAGE_FOUR);
                break;
            case R.id.main_five_lin:
                // Only the fifth tab uses the half transparent status bar; the other four use a
                // white one.
                setHalfTransparent();
                changeFrgTab(PAGE_FIVE);
                break;
        }
    }

    /**
     * 初始化底部控件
     */
    private void initBottomTab() {
        initFragment();
        defaultFragment();
        // After defaultFragment currentTab is already 0, so this call returns at its first check
        // and changes nothing.
        changeFrgTab(currentTab);
    }

    /**
     * 检查版本更新
     */
    @Override
    public void showDataSuccess(VersionCheckEntity data) {
        // An update is offered only when the server's version number is strictly greater than the
        // installed one; equal or older versions show nothing.
        if (VersionUtils.getVersionNum(data.getEntity().getAnVersion()) > VersionUtils.getVersionNum(VersionUtils.getVersionName(this))) {
            String msg = data.getEntity().getAnDepict();
            // Saved for later, because the update service starts only after the user agrees and
            // storage permission is held.
            updateUrl = data.getEntity().getAnUrl();
            showDiaLog(msg);
        }

    }


    /**
     * Called after the download library has initialised and the download service is connected,
     * from onComplete.
     */
    private void checkDownload() {
        List<OwnDownloadInfo> users = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().loadAll();
        // Nothing resumes when the stop flag is set in preferences or when the table holds no
        // records.
        if (PreferencesUtils.getBoolean(MainActivity.this, Constant.SERVICE_STOP_SELF, false) || users == null || users.size() == 0) {
            return;
        }
        for (OwnDownloadInfo item : users) {
            if (item.getStatus() == 8 || item.getStatus() == 6) {
                //判断是否没有下载完的视频
                DownloadBinder.getInstance(MainActivity.this).getDownloadService().callGoOnDownload(item.getDownloadId(), item.getUrl(), item.isVideo());
            }
        }
    }


    /**
     * Sticky, so a message posted before this activity registered is delivered as soon as it
     * registers, and again by initData once the tabs exist. what == 111 switches to the third
     * tab; other values are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShowPageEvent(Message message) {
        switch (message.what) {
            case 111://缓存页
                changeFrgTab(PAGE_THREE);
                break;
            default:
                break;
        }
    }

    /**
     * Removing all sticky events here means a tab switch message already delivered is not
     * delivered again to a later instance of this activity.
     */
    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Two presses make an exit: press at t shows the toast, a second press at t+1500 exits, but
     * one at t+2500 shows the toast again and restarts the window.
     */
    private void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            showShortToast("再按一次离开示例学堂");
            mExitTime = System.currentTimeMillis();
        } else {
            // Download progress is saved before the service stops; any failure is logged and the
            // app still exits.
            try {
                DownloadBinder.getInstance(this).getDownloadService().callSaveDownload();
                DownloadBinder.getInstance(this).stopService();
            } catch (Exception e) {
                Log.e("zqdown", "exit: 解绑下载服务异常" + e.getMessage());
                e.printStackTrace();
            }
            // Cleared before exit so the flag starts as false on the next launch.
            PreferencesUtils.putBoolean(this, Constant.REALMSGKEY, false);
            AppManager.getAppManager().AppExit(DemoApplication.getAppContext(), false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat count 0 means holding the key down sends no further presses to exit.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            Log.d("onKeyDown", "" + keyCode);
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void applyResult() {

    }

    /**
     * Reached through EasyPermissions after onRequestPermissionsResult passes the result on.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            // Code 1 comes from againApplyPermissions, which asks for three permissions and also
            // starts the update service with updateUrl.
            case 1:
                Intent intent = new Intent(this, UpdateService.class);
                intent.putExtra("downloadUrl", updateUrl);
                startService(intent);
                DownloadManager.init(Const96k.DOWNLOAD_PATH, this);
                Log.i("zqdown", "1已经通过的权限:" + perms.toString());
                break;
            // Code 2 comes from downloadPermissions and only initialises the download library.
            case 2:
                //下载所在位置
                DownloadManager.init(Const96k.DOWNLOAD_PATH, this);
                Log.i("zqdown", "2已经通过的权限:" + perms.toString());
                break;
        }
    }

    /**
     * A denial of either request leads here, and the dialog can open settings or exit the app.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.i("zqdown", "拒绝了的权限:" + perms.toString());
        new AppSettingsDialog.Builder(this, "您拒绝了必要的权限，可能会导致应用无法正常运行，请打开设置重新授权")
                .setTitle("权限提示")
                .setPositiveButton("设置")
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            DownloadBinder.getInstance(MainActivity.this).getDownloadService().callSaveDownload();
                            DownloadBinder.getInstance(MainActivity.this).stopService();
                        } catch (Exception e) {
                            Log.e("zqdown", "exit: 解绑下载服务异常" + e.getMessage());
                            e.printStackTrace();
                        }
                        PreferencesUtils.putBoolean(MainActivity.this, Constant.REALMSGKEY, false);
                        AppManager.getAppManager().AppExit(DemoApplication.getAppContext(), false);
                    }
                })
                .build().show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Needed so EasyPermissions can turn the raw result into onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Init listener callback; the resume check is put off until the download service binding is
     * connected, since checkDownload calls into that service.
     */
    @Override
    public void onComplete() {
        Log.i("zqdown", "下载onComplete");
        DownloadBinder.getInstance(this).whenConnected(this::checkDownload);
    }

    /**
     * An init failure is only logged, so unfinished downloads are not resumed in that case.
     */
    @Override
    public void onError(Exception e) {
        Log.i("zqdown", "MainAc中初始化下载异常:" + e.getMessage());
    }

    /**
     * When storage access is already held the library starts at once, otherwise the start waits
     * for the grant with code 2.
     */
    private void downloadPermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            DownloadManager.init(Const96k.DOWNLOAD_PATH, this);
        } else {
            EasyPermissions.requestPermissions(this, "示例学堂需要存储权限", 2, perms);
        }
    }

    /**
     * 申请权限，已经同意过,或者去申请权限
     */
    private void againApplyPermissions() {
        // Also asks for phone state, so a user who granted only storage at startup is asked again
        // before the update can start.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(this, UpdateService.class);
            intent.putExtra("downloadUrl", updateUrl);
            startService(intent);
            DownloadManager.init(Const96k.DOWNLOAD_PATH, this);
        } else {
            EasyPermissions.requestPermissions(this, "示例学堂需要存储权限", 1, perms);
        }

    }

    /**
     * Built anew on each call and stored in dialog, replacing any earlier reference.
     */
    public void showDiaLog(String msg) {
        View view = LayoutInflater.from(this).inflate(R.layout.main_uadate_pop, null);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Two thirds of the screen width, with the division done first: 1080 gives 360 * 2 = 720,
        // and 1081 also gives 720.
        width = width / 3 * 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = width;
        view.setLayoutParams(params);
        dialog = new Dialog(MainActivity.this, R.style.custom_dialog);
        dialog.setContentView(view);
        // Not cancelable, so back or an outside touch cannot close it; only the two buttons do.
        dialog.setCancelable(false);
        dialog.show();
        TextView update_msg = view.findViewById(R.id.app_update_msg);
        update_msg.setText(msg);
        TextView update_no = view.findViewById(R.id.update_no);
        TextView update_yes = view.findViewById(R.id.update_yes);
        update_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        update_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If permissions are held the update service starts at once; otherwise the request
                // goes out and the service starts from onPermissionsGranted, after the dialog has
                // closed.
                againApplyPermissions();
                dialog.cancel();
            }
        });
    }
}
