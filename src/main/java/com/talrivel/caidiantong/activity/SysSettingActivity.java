/*
 * Settings screen that shows the app cache size, an "only Wi-Fi" switch, the installed or newer
 * app version, and a logout button that appears only for a logged-in user. initView registers this
 * activity as the listener of three popups and asks VersionCheckPresenter for the latest version.
 * showDataSuccess then sets isUpdate and updateUrl, which decide whether the update row does
 * anything. Confirming the update popup leads to againApplyPermissions, which either starts
 * UpdateService with updateUrl or requests permissions; the grant callback starts the same
 * service. Logging out resets the stored user id and token, clears the external cache, posts a
 * PageRefreshEvent and finishes the screen.
 */
package com.talrivel.caidiantong.activity;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.DemoApplication;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.VersionCheckContract;
import com.talrivel.caidiantong.entity.PageRefreshEvent;
import com.talrivel.caidiantong.entity.VersionCheckEntity;
import com.talrivel.caidiantong.jpush.TagAliasBean;
import com.talrivel.caidiantong.jpush.TagAliasOperatorHelper;
import com.talrivel.caidiantong.presenter.VersionCheckPresenter;
import com.talrivel.caidiantong.service.UpdateService;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.FileUtil;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.VersionUtils;
import com.talrivel.caidiantong.widget.AppUpdatePop;
import com.talrivel.caidiantong.widget.ClearCachePop;
import com.talrivel.caidiantong.widget.ExitLoginPop;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class SysSettingActivity extends BaseActivity<VersionCheckPresenter, VersionCheckEntity> implements EasyPermissions.PermissionCallbacks,
        VersionCheckContract.View, ClearCachePop.OnClearCacheListener, ExitLoginPop.OnExitClickListener, AppUpdatePop.OnUpdateClickListener {

    @BindView(R.id.sys_only_wifi_switch)
    CheckBox sysOnlyWifiSwitch;
    @BindView(R.id.sys_sdcard_space)
    TextView sysSdcardSpace;
    @BindView(R.id.sys_out_login_btn)
    TextView outLogin;
    @BindView(R.id.version_dis)
    TextView versionDis;
    @BindView(R.id.local_versionNum)
    TextView localVersionNum;
    @BindView(R.id.has_new_apk)
    ImageView hasNewApk;
    /**
     * Cache directory measured in initData and emptied again by onClearClick.
     */
    private File files;
    private long cacheSize;
    private String formetFileSize;
    private ClearCachePop clearCachePop;
    private VersionCheckPresenter versionCheckPresenter;
    private ExitLoginPop exitLoginPop;
    /**
     * True only while the server reports a newer version. It gates the update popup in
     * onViewClicked and is cleared by showLocalVersion.
     */
    private boolean isUpdate;
    /**
     * Download address from the version check, passed to UpdateService as the "downloadUrl" extra.
     * It stays null until a newer version is reported.
     */
    private String updateUrl;
    private AppUpdatePop appUpdatePop;


    @Override
    protected View injectTarget() {
        return findViewById(R.id.activity_sys_setting);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public VersionCheckPresenter getPresenter() {
        // The presenter is kept in a field as well as returned, because initView and the version
        // check reach it through this field.
        versionCheckPresenter = new VersionCheckPresenter(this);
        return versionCheckPresenter;
    }

    @Override
    protected void initView() {
        // Uses versionCheckPresenter, so getPresenter must have run before initView.
        versionCheckPresenter.attachView(this, this);
        clearCachePop = new ClearCachePop(this);
        clearCachePop.setOnClearCacheListener(this);
        exitLoginPop = new ExitLoginPop(this);
        exitLoginPop.setOnExitClickListener(this);
        // This message is only a default; showDataSuccess replaces it with the server's
        // description through setUpdateMsg.
        appUpdatePop = new AppUpdatePop(this, "有新的版本更新,修复了bug,改善了体验");
        appUpdatePop.setOnUpdateClickListener(this);
        // The switch is drawn as the inverse of the stored flag: ONLY_WIFI true shows it
        // unchecked, and false shows it checked. onViewClicked writes the flag with the same
        // inverse mapping.
        if (PreferencesUtils.getBoolean(this, Constant.ONLY_WIFI)) {
            sysOnlyWifiSwitch.setChecked(false);
        } else {
            sysOnlyWifiSwitch.setChecked(true);
        }
        // localUserId is an inherited field. onExitClick later sends this value when logging out.
        localUserId = PreferencesUtils.getInt(this, Constant.USERIDKEY);
        // The default id means no user is logged in, so the logout button is hidden.
        if (localUserId == Constant.USERDEFAULTID) {
            outLogin.setVisibility(View.GONE);
        } else {
            outLogin.setVisibility(View.VISIBLE);
        }
        // The installed version fills the row while checkVersion is still pending.
        showLocalVersion();
        versionCheckPresenter.checkVersion();
    }


    @Override
    protected void initData() {
        // If measuring or formatting the cache fails, the size label keeps the text the layout
        // gave it.
        try {
            files = getCacheDir();
            cacheSize = FileUtil.getFolderSize(files);
            formetFileSize = FileUtil.FormetFileSize(cacheSize);
            sysSdcardSpace.setText(formetFileSize);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showDataSuccess(VersionCheckEntity t) {
        // Both the server's Android version and the installed version name go through
        // VersionUtils.getVersionNum. Only a strictly greater server number marks an update; an
        // equal or lower one falls back to showLocalVersion.
        if (VersionUtils.getVersionNum(t.getEntity().getAnVersion()) > VersionUtils.getVersionNum(VersionUtils.getVersionName(this))) {
            String anDepict = t.getEntity().getAnDepict();
            updateUrl = t.getEntity().getAnUrl();
            appUpdatePop.setUpdateMsg(anDepict);
            versionDis.setText("有新版本");
            localVersionNum.setText(t.getEntity().getAnVersion());
            hasNewApk.setVisibility(View.VISIBLE);
            isUpdate = true;
        } else {
            showLocalVersion();
        }
    }

    /**
     * Restores the row to the installed version and turns the update entry off by clearing
     * isUpdate.
     */
    private void showLocalVersion() {
        versionDis.setText("当前版本");
        localVersionNum.setText(VersionUtils.getVersionName(this));
        hasNewApk.setVisibility(View.GONE);
        isUpdate = false;
    }

    @Override
    public void showDataError(String errorMsg) {
        showShortToast(errorMsg);
    }


    @OnClick({R.id.sys_setting_back, R.id.sys_out_login_btn, R.id.sys_clear_cache_btn, R.id.sys_only_wifi_switch,
            R.id.sys_about_btn, R.id.sys_apk_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sys_setting_back:
                finish();
                break;
            case R.id.sys_clear_cache_btn:
                clearCachePop.showPopupWindow();
                break;
            case R.id.sys_only_wifi_switch:
                // A CheckBox toggles itself before its click listener runs, so isChecked is
                // already the new state. Checked stores ONLY_WIFI false and unchecked stores true,
                // matching the inverse mapping in initView.
                if (sysOnlyWifiSwitch.isChecked()) {
                    Log.i("zq", "6666");
                    PreferencesUtils.putBoolean(this, Constant.ONLY_WIFI, false);
                    sysOnlyWifiSwitch.setChecked(true);
                } else {
                    Log.i("zq", "9999");
                    PreferencesUtils.putBoolean(this, Constant.ONLY_WIFI, true);
                    sysOnlyWifiSwitch.setChecked(false);
                }
                break;
            case R.id.sys_out_login_btn:
                exitLoginPop.showPopupWindow();
                break;
            case R.id.sys_about_btn:
                startActivity(SysAboutActivity.class);
                break;
            case R.id.sys_apk_update:
                // Tapping the row does nothing unless showDataSuccess found a newer version.
                if (isUpdate) {
                    appUpdatePop.showPopupWindow();
                }
                break;
        }
    }

    @Override
    public void onClearClick() {
        // Empties the directory found in initData, and the size label is blanked rather than
        // measured again.
        FileUtil.deleteFolderFile(files.getAbsolutePath(), true);
        sysSdcardSpace.setText("");
        clearCachePop.dismiss();
    }

    @Override
    public void onExitClick() {
        // Writing the default id is how this screen's initView recognises a logged-out user.
        PreferencesUtils.putInt(this, Constant.USERIDKEY, Constant.USERDEFAULTID);
        PreferencesUtils.putString(this, Constant.USER_LOGIN_TOKEN,"");
        // The in-memory token is cleared as well, since it is held apart from the stored
        // preference.
        DemoApplication.userLoginToken = "";
        FileUtil.deleteFolderFile(DemoApplication.getAppContext().getExternalCacheDir()
                .getAbsolutePath(), false);

        exitLoginPop.dismiss();
        // Screens subscribed on the default EventBus get a PageRefreshEvent so they can reload for
        // the logged-out state.
        EventBus.getDefault().post(new PageRefreshEvent());
        // Sends localUserId, read in initView, as a string before finish closes this screen.
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence,new TagAliasBean(3,localUserId+"",true));
        SysSettingActivity.this.finish();
    }

    @Override
    public void onUpdateClick(boolean isConfirm) {
        // Cancel does nothing; confirm goes through the permission check before any download.
        if (isConfirm) {
            againApplyPermissions();
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_sys_setting;
    }

    @Override
    public void applyResult() {

    }

    /**
     * All three permissions are required. With all of them granted the download starts at once;
     * otherwise EasyPermissions asks with request code 1 and onPermissionsGranted resumes the
     * download.
     */
    private void againApplyPermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(this, UpdateService.class);
            intent.putExtra("downloadUrl", updateUrl);
            startService(intent);
        } else {
            EasyPermissions.requestPermissions(this, "示例学堂需要开启您的下载功能,请打开权限", 1, perms);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Starts the download the same way as againApplyPermissions, reusing the updateUrl stored
        // by the version check.
        Intent intent = new Intent(this, UpdateService.class);
        intent.putExtra("downloadUrl", updateUrl);
        startService(intent);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
