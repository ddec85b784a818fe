/*
 * Robolectric tests that drive the account screens (login, registration, password reset, subject
 * choice and the message list) through refusals, network errors and success answers. Each test
 * sets named answer sets on the shared helper t with backend, opens an activity, types and clicks,
 * then checks the latest toast, the started activity, stored preferences and which API paths were
 * or were not requested. Calling backend again between clicks changes what the same open screen
 * receives, so one activity is walked through several outcomes in turn. Static helpers from
 * AccountJobsTest supply the application, intents and view queries, and t.stop runs after every
 * test.
 */
package com.talrivel.caidiantong.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talrivel.caidiantong.DemoApplication;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.ForgetPwdActivity;
import com.talrivel.caidiantong.activity.GuideChooseLessonActivity;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.activity.LoginBindingPhoneActivity;
import com.talrivel.caidiantong.activity.MyMsgActivity;
import com.talrivel.caidiantong.activity.RegisterAccountActivity;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.fragment.ForgetPwdFragmentThree;
import com.talrivel.caidiantong.fragment.ForgetPwdFragmentTwo;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.widget.LoginPop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static com.talrivel.caidiantong.jobs.AccountJobsTest.app;
import static com.talrivel.caidiantong.jobs.AccountJobsTest.loginIntent;
import static com.talrivel.caidiantong.jobs.AccountJobsTest.shown;
import static com.talrivel.caidiantong.jobs.AccountJobsTest.started;
import static com.talrivel.caidiantong.jobs.AccountJobsTest.texts;
import static com.talrivel.caidiantong.jobs.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountRulesTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own helper and its
     * own run.
     */
    private final AccountJobsTest t = new AccountJobsTest();

    @After
    public void stop() throws Exception {
        t.stop();
    }

    @Test
    public void loginShowsTheSwitchedOnSignInsReportsRefusalsAndErrorsAndRoutesByStatus() throws Exception {
        // With these two sets the login screen shows the QQ sign-in, hides the WeChat one and
        // keeps the divider between the account form and the third-party entries.
        t.backend("third-mixed", "acct");
        Activity login = t.open(loginIntent());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_qq_tv).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.login_wechat_tv).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_or_tv).getVisibility());
        // Only the account is typed, so the click is stopped by the empty-field check; the null
        // getKeyMap record shows that the check runs before any request.
        type(login, R.id.login_account_edt, "13800000001");
        t.click(login, R.id.login_tv);
        assertEquals("账号或密码不能为空", toast());
        assertNull(t.run.backend.last("api/user/getKeyMap"));
        type(login, R.id.login_pwd_edt, "secret12");
        t.click(login, R.id.login_tv);
        // Both fields are filled now, and the first answer sets end the login in the generic
        // login-error toast.
        assertEquals("登录异常", toast());
        // After the switch the same click reaches a server refusal, whose reason follows a colon
        // in the toast, and the screen stays open.
        t.backend("acct", "login-failed");
        t.click(login, R.id.login_tv);
        assertEquals("登录失败:密码错误", toast());
        assertFalse(login.isFinishing());
        // An account answered as needing a phone goes to LoginBindingPhoneActivity with the
        // firstLogin extra. The session id is stored, but the user id stays 0, so no full login is
        // recorded.
        t.backend("acct", "login-mobile");
        t.click(login, R.id.login_tv);
        assertEquals("firstLogin", started(LoginBindingPhoneActivity.class).getStringExtra("firstLogin"));
        assertEquals("sess-6", PreferencesUtils.getString(app(), Constant.SESSIONID));
        assertEquals(0, PreferencesUtils.getInt(app(), Constant.USERIDKEY));
    }

    @Test
    public void registrationChecksThePhoneAndAgreementAndReportsRefusals() throws Exception {
        t.backend("acct", "register-failed");
        // TO_LOGIN_TYPE 2 is passed here, and again to the guide screen below.
        Intent intent = new Intent(app(), RegisterAccountActivity.class).putExtra(Constant.TO_LOGIN_TYPE, 2);
        Activity register = t.open(intent);
        String label = t.text(register, R.id.register_getVerfication);
        // "123" fails the phone check, so sendMobileCode is never requested.
        type(register, R.id.register_account_edt, "123");
        t.click(register, R.id.register_getVerfication);
        assertEquals("手机号码不正确!", toast());
        assertNull(t.run.backend.last("api/user/sendMobileCode"));
        fill(register, "13900000002");
        t.click(register, R.id.register_getVerfication);
        assertEquals("发送过于频繁", toast());
        assertEquals(label, t.text(register, R.id.register_getVerfication));
        // The agreement box is still unticked, so registration stops before getKeyMap.
        t.click(register, R.id.register_success_tv);
        assertEquals("请同意示例学堂用户协议", toast());
        assertNull(t.run.backend.last("api/user/getKeyMap"));

        // A second activity from the same intent starts with empty fields, so fill and the
        // checkbox are repeated on it.
        Activity again = t.open(intent);
        fill(again, "13900000002");
        ((CheckBox) again.findViewById(R.id.register_yes_ckb)).setChecked(true);
        t.click(again, R.id.register_success_tv);
        // The server rejects the code. The screen stays open and no user id is stored.
        assertEquals("验证码错误", toast());
        assertFalse(again.isFinishing());
        assertEquals(0, PreferencesUtils.getInt(app(), Constant.USERIDKEY));
    }

    @Test
    public void passwordResetStopsOnAWrongCodeUnequalPasswordsAndNetworkErrors() throws Exception {
        // The "forgetpwd-failed" set rejects the code step, so the second fragment does not
        // appear; switching to "forgetpwd" lets the same click advance.
        t.backend("acct", "forgetpwd-failed");
        FragmentActivity forget = (FragmentActivity) t.open(new Intent(app(), ForgetPwdActivity.class));
        type(forget, R.id.find_account_edt, "13900000003");
        type(forget, R.id.find_verification_code_edt, "5566");
        t.click(forget, R.id.find_next);
        assertEquals("验证码错误", toast());
        assertFalse(shown(forget, ForgetPwdFragmentTwo.class));
        t.backend("acct", "forgetpwd");
        t.click(forget, R.id.find_next);
        assertTrue(shown(forget, ForgetPwdFragmentTwo.class));
        // "reset123" against "reset124" fails the equality check before any getKeyMap request.
        type(forget, R.id.find_new_pwd_edt, "reset123");
        type(forget, R.id.find_again_pwd_edt, "reset124");
        t.click(forget, R.id.find_pwd_done);
        assertEquals("两次输入的密码不一致,请检查后重新输入", toast());
        assertNull(t.run.backend.last("api/user/getKeyMap"));
        // With only "acct" left, the reset request errors. Only the prefix is compared because the
        // error text is appended after it, and the final fragment is not shown.
        t.backend("acct");
        type(forget, R.id.find_again_pwd_edt, "reset123");
        t.click(forget, R.id.find_pwd_done);
        assertTrue(toast().startsWith("重置密码异常"));
        assertFalse(shown(forget, ForgetPwdFragmentThree.class));
    }

    @Test
    public void savingSubjectsNeedsAChoiceAndReportsRefusalsAndErrors() throws Exception {
        t.backend("guide-failed");
        Intent intent = new Intent(app(), GuideChooseLessonActivity.class).putExtra(Constant.TO_LOGIN_TYPE, 2);
        Activity guide = t.open(intent);
        // Picking row 0 of the first list and pressing next reaches the second step. Pressing done
        // with nothing chosen gives the no-choice toast and sends no save request.
        AccountJobsTest.row(guide, R.id.guide_choose_lesson_one_recyclerView, 0).performClick();
        t.click(guide, R.id.guide_next);
        t.click(guide, R.id.guide_choose_lesson_two_personal_done);
        assertEquals("您还没有选择任何课程!", toast());
        assertNull(t.run.backend.last("api/user/savePerfectSubject"));
        ((ViewGroup) guide.findViewById(R.id.guide_choose_lesson_two_flowlayout)).getChildAt(0).performClick();
        t.click(guide, R.id.guide_choose_lesson_two_personal_done);
        assertEquals("11", t.sent("api/user/savePerfectSubject").get("childIds"));
        assertEquals("保存失败", toast());
        assertTrue(texts(guide).contains("该专业下还没有课程呢"));
        assertEquals(0, PreferencesUtils.getInt(app(), Constant.USERIDKEY));
        // With no answer sets at all, pressing done fails while courses are fetched and the retry
        // text is shown.
        t.backend();
        t.click(guide, R.id.guide_choose_lesson_two_personal_done);
        assertTrue(toast().startsWith("获取专业下课程异常"));
        assertTrue(texts(guide).contains("加载失败，点击重试"));
    }

    @Test
    public void messageListShowsTheEmptyAndErrorStates() throws Exception {
        // The message list is opened only after logIn, because the expired case below checks that
        // login state is cleared.
        AccountJobsTest.logIn();
        t.backend("msg-empty");
        Activity msgs = t.open(new Intent(app(), MyMsgActivity.class));
        assertTrue(texts(msgs).contains("系统没有给您发过任何消息哦~~~"));
        // With an empty list the edit button is disabled.
        assertFalse(msgs.findViewById(R.id.msg_edit_btn).isEnabled());
        t.backend();
        msgs = t.open(new Intent(app(), MyMsgActivity.class));
        assertEquals("获取数据失败", toast());
        assertTrue(texts(msgs).contains("加载失败，点击重试"));
    }

    @Test
    public void onlyTheSessionExpiredMessageLogsTheUserOutAndAsksToLogInAgain() throws Exception {
        AccountJobsTest.logIn();
        t.backend("msg-expired");
        Activity msgs = t.open(new Intent(app(), MyMsgActivity.class));
        // Fewer than 10 queryUserAfficheList requests shows that the expired answer does not set
        // off repeated reloading.
        assertTrue(t.count("api/op/queryUserAfficheList") < 10);
        LoginPop pop = loginPop(msgs);
        assertTrue(pop.isShowing());
        assertEquals("您的登录已失效，请重新登录", ((TextView) pop.findViewById(R.id.pop_msg_text)).getText().toString());
        // The stored user id, the stored token and the static token on DemoApplication are all
        // cleared before the user confirms.
        assertEquals(0, PreferencesUtils.getInt(app(), Constant.USERIDKEY));
        assertEquals("", PreferencesUtils.getString(app(), Constant.USER_LOGIN_TOKEN));
        assertEquals("", DemoApplication.userLoginToken);
        // Confirming starts LoginActivity with TO_LOGIN_TYPE 2 and finishes the message screen.
        pop.findViewById(R.id.pop_msg_ok).performClick();
        assertEquals(2, started(LoginActivity.class).getIntExtra(Constant.TO_LOGIN_TYPE, -1));
        assertTrue(msgs.isFinishing());

        // After logging in again, a busy answer only shows its toast: no login pop is created and
        // user id 7 is kept.
        AccountJobsTest.logIn();
        t.backend("msg-failed");
        msgs = t.open(new Intent(app(), MyMsgActivity.class));
        assertTrue(ShadowToast.showedToast("服务器繁忙"));
        assertNull(loginPop(msgs));
        assertEquals(7, PreferencesUtils.getInt(app(), Constant.USERIDKEY));
    }

    private static LoginPop loginPop(Activity activity) throws Exception {
        Field field = BaseActivity.class.getDeclaredField("loginPop");
        field.setAccessible(true);
        return (LoginPop) field.get(activity);
    }

    /**
     * Fills phone, code "4321" and password "newpass1", and leaves the agreement checkbox to the
     * caller.
     */
    private static void fill(Activity register, String mobile) {
        type(register, R.id.register_account_edt, mobile);
        type(register, R.id.register_verification_edt, "4321");
        type(register, R.id.register_pwd_edt, "newpass1");
    }

    /**
     * Only the most recent toast is returned, so each check reads the toast from the click just
     * before it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
