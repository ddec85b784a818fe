/*
 * Runs account journeys under Robolectric, each against a backend loaded from named data folders:
 * password and social login, registration, password reset, the first-login subject guide, learning
 * majors, messages, the profile's sex and the app update. Helpers open activities and record their
 * controllers, and they settle after every tap. They then read the backend's recorded calls to
 * check the fields that were sent. Encrypted password fields are read back with decrypt, so
 * assertions compare plaintext.
 */
package com.talrivel.caidiantong.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talrivel.caidiantong.AppRun;
import com.talrivel.caidiantong.DemoApplication;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.ForgetPwdActivity;
import com.talrivel.caidiantong.activity.GuideChooseLessonActivity;
import com.talrivel.caidiantong.activity.LearningActivity;
import com.talrivel.caidiantong.activity.LearningAddActivity;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.activity.MainActivity;
import com.talrivel.caidiantong.activity.MyMsgActivity;
import com.talrivel.caidiantong.activity.PersonalCenterActivity;
import com.talrivel.caidiantong.activity.RegisterAccountActivity;
import com.talrivel.caidiantong.activity.SysSettingActivity;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.fragment.ForgetPwdFragmentThree;
import com.talrivel.caidiantong.fragment.ForgetPwdFragmentTwo;
import com.talrivel.caidiantong.fragment.GuideChooseLessonTwo;
import com.talrivel.caidiantong.service.UpdateService;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {
    /**
     * Base64 PKCS#8 RSA private key that decrypt uses to read the password fields the app
     * encrypts.
     */
    static final String PRIVATE_KEY = "MIIBVQIBADANBgkqhkiG9w0GFIFKDFOIXU8teaT7HwRPWfMYdEDby2X4n+rx6fvxUhCbDICHXIYFOYH0mJPLcj4kNDc7L10yD/91SeA5tDnrO6xhFpIah+Ipbca9zA9T+7QT1FMAWQCIBxJR4C18yaEQH7KqO3H+/0Hu5RscUpF/cj98+Jcba9mz3fRtwb5mw3UEZk9waIK6OOouDRQuuynn3cX7JMwwD60LFlQBaeHFxHK9NWfhPepahbGkfF3TqgR4cxqQTCxdF0xO+jLPKCT+MSc4Jb9pGAd/RK4A6mS9UL8rfmVDCGo0+u0JYDe2KOZqYLUomUV8mY4G+eOXUxcE/DnrhSfvy19O5aHGRZkMlc/QYzWF8y9MOcYEAtCkzqc2rxCfziApaBqIh649BMXWUFbGy0aLCX8/ZLAx4RITNcc5TInnh96/9zbMTgneeMpTmrPdig6/";
    AppRun run;
    private final List<AppRun> runs = new ArrayList<>();
    /**
     * Controllers in opening order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void stop() throws Exception {
        // Reverse order tears down later screens before the ones that started them.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        for (AppRun r : runs) {
            r.backend.stop();
        }
    }

    @Test
    public void passwordLoginSendsTheEncryptedPasswordStoresTheUserAndReturnsToTheCaller() throws Exception {
        backend("acct", "login-ok");
        Activity main = open(new Intent(app(), MainActivity.class));
        click(main, R.id.main_five_lin);
        assertTrue(texts(main).contains("未登录"));
        click(main, R.id.me_my_msg);
        Intent toLogin = started(LoginActivity.class);
        // The me screen must ask for login type 2, the same value loginIntent uses.
        assertEquals(2, toLogin.getIntExtra(Constant.TO_LOGIN_TYPE, -1));
        Activity login = open(toLogin);
        type(login, R.id.login_account_edt, "13800000001");
        type(login, R.id.login_pwd_edt, "secret12");
        click(login, R.id.login_tv);

        // The account goes in plain text and the password encrypted. rsaSign must carry exactly
        // the string checked here.
        Map<String, String> sent = sent("api/user/login");
        assertEquals("13800000001", sent.get("account"));
        assertEquals("secret12", decrypt(sent.get("userPassword")));
        assertEquals("rsa-sign-acct", sent.get("rsaSign"));
        // The login response is persisted. The same session fills SESSIONID, USER_LOGIN_TOKEN and
        // the static userLoginToken.
        assertEquals(7, PreferencesUtils.getInt(app(), Constant.USERIDKEY));
        assertEquals("小林", PreferencesUtils.getString(app(), Constant.USER_NAME_KEY));
        assertEquals("13800000001", PreferencesUtils.getString(app(), Constant.USER_ACCOUNT_KEY));
        assertEquals("sess-7", PreferencesUtils.getString(app(), Constant.SESSIONID));
        assertEquals("sess-7", PreferencesUtils.getString(app(), Constant.USER_LOGIN_TOKEN));
        assertEquals("sess-7", DemoApplication.userLoginToken);
        // Login ends by finishing itself. The me tab then fetches the user's info with id 7 and
        // shows the name.
        assertTrue(login.isFinishing());
        assertEquals("7", sent("api/user/getUserInfo").get("userId"));
        assertTrue(texts(main).contains("小林"));
    }

    @Test
    public void qqAndWechatSignInTellTheUserToInstallTheClientAndLogNoOneIn() throws Exception {
        backend("acct");
        Activity login = open(loginIntent());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_qq_tv).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_wechat_tv).getVisibility());
        // Each social button only shows a toast telling the user to install the client.
        click(login, R.id.login_qq_tv);
        assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
        click(login, R.id.login_wechat_tv);
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        // No binding request is made, no user id is stored, and the login screen stays open.
        assertNull(run.backend.last("api/user/bindingApp"));
        assertEquals(0, PreferencesUtils.getInt(app(), Constant.USERIDKEY));
        assertFalse(login.isFinishing());
    }

    @Test
    public void registeringSendsTheCodeThenTheEncryptedPasswordAndOpensTheHome() throws Exception {
        backend("acct", "register");
        Activity login = open(loginIntent());
        click(login, R.id.login_register_tv);
        Activity register = open(started(RegisterAccountActivity.class));
        type(register, R.id.register_account_edt, "13900000002");
        // Asking for a code sends the mobile and SENDREGISTERCODE as status. The button then turns
        // into a countdown.
        click(register, R.id.register_getVerfication);
        assertEquals("13900000002", sent("api/user/sendMobileCode").get("mobile"));
        assertEquals(Constant.SENDREGISTERCODE, sent("api/user/sendMobileCode").get("status"));
        assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(text(register, R.id.register_getVerfication).contains("秒后可重新发送"));
        type(register, R.id.register_verification_edt, "4321");
        type(register, R.id.register_pwd_edt, "newpass1");
        ((CheckBox) register.findViewById(R.id.register_yes_ckb)).setChecked(true);
        click(register, R.id.register_success_tv);

        Map<String, String> sent = sent("api/user/register");
        assertEquals("13900000002", sent.get("mobile"));
        assertEquals("4321", sent.get("code"));
        assertEquals("newpass1", decrypt(sent.get("userPassword")));
        assertEquals("rsa-sign-acct", sent.get("rsaSign"));
        // Registration logs the new user in as id 9 with session sess-9, opens the home screen and
        // finishes itself.
        assertEquals(9, PreferencesUtils.getInt(app(), Constant.USERIDKEY));
        assertEquals("sess-9", PreferencesUtils.getString(app(), Constant.USER_LOGIN_TOKEN));
        assertNotNull(started(MainActivity.class));
        assertTrue(register.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetInThreeStepsAndLeadsBackToLogin() throws Exception {
        backend("acct", "forgetpwd");
        Activity login = open(loginIntent());
        click(login, R.id.login_forget_pwd_tv);
        // The reset runs inside one activity as a series of fragments, and shown checks which one
        // is visible.
        FragmentActivity forget = (FragmentActivity) open(started(ForgetPwdActivity.class));
        type(forget, R.id.find_account_edt, "13900000003");
        click(forget, R.id.forget_pwd_fragment_getVerfication);
        // Uses the same code endpoint as registration, told apart by the SENDFINDPWDCODE status.
        assertEquals(Constant.SENDFINDPWDCODE, sent("api/user/sendMobileCode").get("status"));
        type(forget, R.id.find_verification_code_edt, "5566");
        click(forget, R.id.find_next);
        assertEquals("5566", sent("api/user/verificationRetrieveMobileCode").get("mobileCode"));
        assertTrue(shown(forget, ForgetPwdFragmentTwo.class));
        type(forget, R.id.find_new_pwd_edt, "reset123");
        type(forget, R.id.find_again_pwd_edt, "reset123");
        click(forget, R.id.find_pwd_done);

        // The final request repeats the mobile and code from step one and sends both password
        // fields encrypted.
        Map<String, String> sent = sent("api/user/retrieveUpdatePassword");
        assertEquals("13900000003", sent.get("mobile"));
        assertEquals("5566", sent.get("mobileCode"));
        assertEquals("reset123", decrypt(sent.get("password")));
        assertEquals("reset123", decrypt(sent.get("confirmPwd")));
        assertTrue(shown(forget, ForgetPwdFragmentThree.class));
        click(forget, R.id.again_login);
        // Going back to login just finishes this activity.
        assertTrue(forget.isFinishing());
    }

    @Test
    public void newUserChoosesAMajorAndItsSubjectsAfterLoginAndReachesTheHome() throws Exception {
        backend("acct", "login-subject", "guide");
        Activity login = open(loginIntent());
        type(login, R.id.login_account_edt, "13800000008");
        type(login, R.id.login_pwd_edt, "secret12");
        click(login, R.id.login_tv);
        // With the login-subject data, logging in opens the guide with type 2 instead of returning
        // to a caller.
        Intent toGuide = started(GuideChooseLessonActivity.class);
        assertEquals(2, toGuide.getIntExtra(Constant.TO_LOGIN_TYPE, -1));
        FragmentActivity guide = (FragmentActivity) open(toGuide);
        assertTrue(texts(guide).contains("注册会计师"));
        // Picking the first major here is what is later sent as parentId 1.
        row(guide, R.id.guide_choose_lesson_one_recyclerView, 0).performClick();
        click(guide, R.id.guide_next);
        assertTrue(shown(guide, GuideChooseLessonTwo.class));
        ViewGroup tags = guide.findViewById(R.id.guide_choose_lesson_two_flowlayout);
        assertTrue(texts(guide).contains("经济法基础"));
        // Tapping the first two tags selects two subjects, sent as the comma-joined childIds
        // 11,12.
        tags.getChildAt(0).performClick();
        tags.getChildAt(1).performClick();
        click(guide, R.id.guide_choose_lesson_two_personal_done);

        Map<String, String> sent = sent("api/user/savePerfectSubject");
        // The save carries the login session, and its response replaces the stored token with
        // sess-8b.
        assertEquals("sess-8", sent.get("sessionId"));
        assertEquals("1", sent.get("parentId"));
        assertEquals("11,12", sent.get("childIds"));
        assertEquals(8, PreferencesUtils.getInt(app(), Constant.USERIDKEY));
        assertEquals("sess-8b", PreferencesUtils.getString(app(), Constant.USER_LOGIN_TOKEN));
        assertNotNull(started(MainActivity.class));
    }

    @Test
    public void myLearningListsTheMajorsAndAddsTheOneChosen() throws Exception {
        backend("learning");
        // logIn stores user 7 and session sess-7 directly instead of going through the login
        // screen.
        logIn();
        Activity learning = open(new Intent(app(), LearningActivity.class));
        assertEquals("7", sent("api/user/myAcademic").get("userId"));
        assertTrue(texts(learning).contains("会计职称"));
        click(learning, R.id.add_subject);
        Intent toAdd = started(LearningAddActivity.class);
        Activity add = open(toAdd);
        assertTrue(texts(add).contains("注册会计师"));
        // Picks the second major; the add screen finishes and passes the choice back as its
        // result.
        row(add, R.id.guide_choose_lesson_one_recyclerView, 1).performClick();
        click(add, R.id.guide_next);
        assertTrue(add.isFinishing());
        // Robolectric does not hand a finished activity's result to its caller by itself, so it is
        // delivered here and then settled.
        shadowOf(learning).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        run.settle();
        // subjectIds exactly as the app builds it, leading comma included. The list is then
        // reloaded, which makes the second myAcademic call.
        assertEquals(",2,0", sent("api/user/userAddSubject").get("subjectIds"));
        assertEquals("7", sent("api/user/userAddSubject").get("userId"));
        assertEquals(2, count("api/user/myAcademic"));
    }

    @Test
    public void messagesAreListedMarkedReadAndDeleted() throws Exception {
        backend("msg");
        logIn();
        Activity msgs = open(new Intent(app(), MyMsgActivity.class));
        assertEquals("7", sent("api/op/queryUserAfficheList").get("userId"));
        assertTrue(texts(msgs).containsAll(java.util.Arrays.asList("课程已更新", "管理员消息", "系统消息")));
        View first = row(msgs, R.id.msg_recyclerView, 0);
        // Before it is opened, the first message shows its msg_is_read view.
        assertEquals(View.VISIBLE, first.findViewById(R.id.msg_is_read).getVisibility());
        first.performClick();
        run.settle();
        // Opening a message reports its id, m1, and the row no longer shows the marker.
        assertEquals("m1", sent("api/op/updateReceiveStatus").get("id"));
        assertTrue(row(msgs, R.id.msg_recyclerView, 0).findViewById(R.id.msg_is_read).getVisibility() != View.VISIBLE);

        click(msgs, R.id.msg_edit_btn);
        // In edit mode the button reads 取消. Select-all then picks every row, and delete asks for
        // confirmation in a popup.
        assertEquals("取消", text(msgs, R.id.msg_edit_btn));
        click(msgs, R.id.msg_all_btn);
        click(msgs, R.id.msg_del);
        // The confirmation is the application's latest popup window, and its ok button sends the
        // delete.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_msg_ok).performClick();
        run.settle();
        // Both ids are sent joined by a comma. The list then reloads and the button returns to 编辑.
        assertEquals("m1,m2", sent("api/op/deleteReceive").get("id"));
        assertEquals(2, count("api/op/queryUserAfficheList"));
        assertEquals("编辑", text(msgs, R.id.msg_edit_btn));
    }

    @Test
    public void profileShowsTheLoadedSexAndSavesTheOneChosen() throws Exception {
        backend("profile");
        logIn();
        Activity main = open(new Intent(app(), MainActivity.class));
        click(main, R.id.main_five_lin);
        click(main, R.id.me_personal_center);
        Activity personal = open(started(PersonalCenterActivity.class));
        assertEquals("男", text(personal, R.id.personal_user_sex));
        click(personal, R.id.personal_sex_layout);
        // Choosing girl in the sex popup sends gender 2 and relabels the field.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.change_sex_girl).performClick();
        run.settle();
        assertEquals("2", sent("api/user/updateUserInfo").get("gender"));
        assertEquals("女", text(personal, R.id.personal_user_sex));
    }

    @Test
    public void aNewVersionDownloadsOnceThePermissionsAreGranted() throws Exception {
        backend("update");
        Activity settings = open(new Intent(app(), SysSettingActivity.class));
        click(settings, R.id.sys_apk_update);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.update_yes).performClick();
        // No download service starts before the permission answer arrives.
        assertNull(shadowOf(app()).getNextStartedService());
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every requested permission
        // is granted.
        int[] granted = new int[asked.requestedPermissions.length];
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        Intent update = shadowOf(app()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), update.getComponent().getClassName());
        // The download URL is built on the backend host that AppRun set.
        assertEquals(Address.HOST + "apk/app-release.apk", update.getStringExtra("downloadUrl"));
    }

    /**
     * Starts a backend on the given folders and makes it the current run for every helper that
     * follows.
     */
    AppRun backend(String... folders) throws Exception {
        run = new AppRun(folders);
        runs.add(run);
        return run;
    }

    static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static Intent loginIntent() {
        return new Intent(app(), LoginActivity.class).putExtra(Constant.TO_LOGIN_TYPE, 2);
    }

    /**
     * Fakes a stored login for user 7 without any network call.
     */
    static void logIn() {
        PreferencesUtils.putInt(app(), Constant.USERIDKEY, 7);
        PreferencesUtils.putString(app(), Constant.USER_LOGIN_TOKEN, "sess-7");
        DemoApplication.userLoginToken = "sess-7";
    }

    /**
     * Like AppRun.open, but it keeps the controller for teardown and settles the current run.
     */
    Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        run.settle();
        return controller.get();
    }

    /**
     * Drains every started-activity intent and keeps the last one for the requested class, failing
     * if none matches. Because the queue is emptied, a second call for the same start finds
     * nothing.
     */
    static Intent started(Class<?> type) {
        Intent found = null;
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                found = next;
            }
        }
        assertNotNull(type.getSimpleName() + " not started", found);
        return found;
    }

    void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        run.settle();
    }

    /**
     * Sets the text directly, so no key events or focus changes happen.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<String> texts(Activity activity) {
        return AppRun.texts(activity.getWindow().getDecorView());
    }

    static View row(Activity activity, int id, int position) {
        RecyclerView list = activity.findViewById(id);
        // Only rows the layout manager has laid out can be found; other positions give null.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Checks only the first fragment of the type and returns false if there is none.
     */
    static boolean shown(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.isVisible();
            }
        }
        return false;
    }

    /**
     * Fails with the path in the message when no such call was recorded, and otherwise returns the
     * fields of the latest one.
     */
    Map<String, String> sent(String path) {
        assertNotNull(path + " not sent", run.backend.last(path));
        return run.backend.last(path).fields;
    }

    /**
     * Counts recorded calls with exactly this path. For example, an initial load plus one reload
     * gives 2.
     */
    int count(String path) {
        int n = 0;
        for (com.talrivel.caidiantong.backend.Backend.Call call : run.backend.calls()) {
            n += call.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    static String decrypt(String sent) throws Exception {
        // Uses PKCS#1 v1.5 padding; a value encrypted with any other padding fails in doFinal.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(PRIVATE_KEY, Base64.DEFAULT))));
        // The sent value is Base64 text, and the decrypted bytes are read as UTF-8.
        return new String(cipher.doFinal(Base64.decode(sent, Base64.DEFAULT)), "UTF-8");
    }
}
