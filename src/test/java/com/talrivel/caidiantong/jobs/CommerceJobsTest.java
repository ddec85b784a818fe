/*
 * Robolectric tests that walk the app's purchase, payment, address, coupon, membership and
 * question screens one step at a time and check the requests each step sends to the recorded
 * backend. Each test first calls login, which builds a fresh AppRun from the given names and
 * stores a user id and token. Tests open screens with open, drive them with click, row, tap and
 * pick, and follow the screens they start with started and next. sent reads the fields of the
 * latest call to a path, while count and values read every call. The @After hook undoes shared
 * state: EventBus registrations, sticky events, the two payment flags and the backend.
 */
package com.talrivel.caidiantong.jobs;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.github.nukc.stateview.StateView;
import com.baijiahulian.livecore.LiveSDK;
import com.talrivel.caidiantong.AppRun;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.ACActivity;
import com.talrivel.caidiantong.activity.ActivationCourseActivity;
import com.talrivel.caidiantong.activity.CouponActivity;
import com.talrivel.caidiantong.activity.ExpertDetailActivity;
import com.talrivel.caidiantong.activity.MyAccountActivity;
import com.talrivel.caidiantong.activity.MyMemberActivity;
import com.talrivel.caidiantong.activity.MyQuestionActivity;
import com.talrivel.caidiantong.activity.OpenMemberActivity;
import com.talrivel.caidiantong.activity.OrderCouponActivity;
import com.talrivel.caidiantong.activity.PaySuccessActivity;
import com.talrivel.caidiantong.activity.PutQuestionActivity;
import com.talrivel.caidiantong.activity.QuestionDetailActivity;
import com.talrivel.caidiantong.activity.RechargeActivity;
import com.talrivel.caidiantong.activity.SubmitOrderActivity;
import com.talrivel.caidiantong.activity.SureOrderActivity;
import com.talrivel.caidiantong.added.activity.AddressEditActivity;
import com.talrivel.caidiantong.added.activity.AddressListActivity;
import com.talrivel.caidiantong.added.activity.AddressSelectActivity;
import com.talrivel.caidiantong.added.activity.SubmitOrderAddressActivity;
import com.talrivel.caidiantong.backend.Backend;
import com.talrivel.caidiantong.course96k.LocalVideoPlayActivity;
import com.talrivel.caidiantong.main.LiveDetailNewAct;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommerceJobsTest {
    /**
     * Shared by every helper and replaced by each login, so the helpers work only after login has
     * run.
     */
    static AppRun run;
    /**
     * Every activity opened through open, plus any added by hand, so end can unregister each one
     * from EventBus.
     */
    private static final List<Activity> opened = new ArrayList<>();

    @After
    public void stop() throws Exception {
        end();
    }

    /**
     * Resets in a fixed order: each opened activity is unregistered, sticky events are dropped and
     * both paid flags go back to false, so the next test starts unpaid. run.backend.stop needs
     * login to have set run.
     */
    static void end() throws Exception {
        for (Activity activity : opened) {
            EventBus.getDefault().unregister(activity);
        }
        EventBus.getDefault().removeAllStickyEvents();
        PayTask.setPaid(false);
        IWXAPI.setPaid(false);
        opened.clear();
        run.backend.stop();
    }

    @Test
    public void courseBoughtWithCouponAndActivityIsPaidOnlyWhenAlipaySaysPaid() throws Exception {
        login("shop-buy");
        Activity submit = open(new Intent(app(), SubmitOrderActivity.class)
                .putExtra(Constant.COURSEID, 12).putExtra(Constant.CLASS_ID_KEY, "9")
                .putExtra(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE));
        assertEquals("12-COURSE-1", sent("api/order/initOrder").get("shopData"));
        assertTrue(shown(submit).contains("税法精讲班"));
        assertTrue(shown(submit).contains("有1张可用"));
        pick(submit, R.id.pay_coupon_btn, OrderCouponActivity.class);
        assertEquals("C1", sent("api/order/getOrderShopList").get("couponCode"));
        assertTrue(shown(submit).contains("满100减20"));
        pick(submit, R.id.pay_activity_btn, ACActivity.class);
        // The second price request must still carry coupon C1 after activity 3 is picked, so a
        // later pick does not drop an earlier one.
        Map<String, String> price = sent("api/order/getOrderShopList");
        assertEquals("3", price.get("activityId"));
        assertEquals("C1", price.get("couponCode"));
        assertTrue(shown(submit).contains("80.0"));

        click(submit, R.id.pay_alipay_btn);
        click(submit, R.id.pay_now_btn);
        Map<String, String> order = sent("api/order/createOrder");
        assertEquals("12-COURSE-1", order.get("shopData"));
        assertEquals("3", order.get("activityId"));
        assertEquals("C1", order.get("couponCode"));
        assertEquals("COMMON", order.get("orderType"));
        Intent sure = started(SureOrderActivity.class);
        assertEquals(Constant.ALIPAY_TYPE, sure.getStringExtra(Constant.PAY_TYPE));

        Activity confirm = open(sure);
        assertTrue(shown(confirm).contains("NO123"));
        click(confirm, R.id.order_pay_now);
        Map<String, String> pay = sent("api/pay/gotoPay");
        assertEquals("NO123", pay.get("orderNo"));
        assertEquals("ALIPAY", pay.get("payType"));
        // A null next intent proves that the unpaid attempt started no screen.
        assertNull(next());
        assertFalse(confirm.isFinishing());

        PayTask.setPaid(true);
        click(confirm, R.id.order_pay_now);
        Activity done = open(started(PaySuccessActivity.class));
        assertTrue(shown(done).contains("NO123"));
        assertTrue(shown(done).contains("支付宝支付"));
    }

    @Test
    public void liveCourseIsSignedUpForFreeAndTheRoomRefusalIsShown() throws Exception {
        login("shop-live");
        Activity live = open(new Intent(app(), LiveDetailNewAct.class).putExtra("courseId", 5));
        layout(live);
        assertTrue(shown(live).contains("正在直播"));
        click(live, R.id.tv_joinBtn);
        assertTrue(ShadowToast.showedToast("请先报名购买"));
        assertNull(run.backend.last("api/play/checkPlay"));

        click(live, R.id.ll_apply);
        Map<String, String> order = sent("api/order/genFreeOrder");
        assertEquals("5-COURSE-1", order.get("shopData"));
        assertEquals("FREE", order.get("payType"));
        assertTrue(ShadowToast.showedToast("报名成功"));

        click(live, R.id.tv_joinBtn);
        assertEquals("21", sent("api/play/checkPlay").get("catalogId"));
        assertEquals("s1", sent("api/play/loadPlayData").get("palySign"));
        assertEquals("live-host", LiveSDK.customEnvironmentPrefix);
        assertTrue(ShadowToast.showedToast("无法进入直播间"));
        assertNull(next());
    }

    @Test
    public void endedLiveOfABoughtCourseOpensItsReplay() throws Exception {
        login("shop-live-replay");
        Activity live = open(new Intent(app(), LiveDetailNewAct.class).putExtra("courseId", 5));
        assertTrue(shown(live).contains("看回放"));
        click(live, R.id.tv_joinBtn);
        Intent player = started(LocalVideoPlayActivity.class);
        assertEquals("b1", player.getStringExtra(Constant.DOWNLOAD_VIDEOCODE));
        assertTrue(player.getBooleanExtra("isLiveBack", false));
    }

    @Test
    public void packageIsOrderedWithTheAddressPickedFromTheAddressBook() throws Exception {
        login("shop-address", "shop-buy");
        Activity submit = open(new Intent(app(), SubmitOrderAddressActivity.class)
                .putExtra(Constant.COURSEID, 12).putExtra(Constant.CLASS_ID_KEY, "9")
                .putExtra(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE));
        assertNotNull(run.backend.last("api/address/findDefaultAddress"));
        click(submit, R.id.pay_now_btn);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertNull(run.backend.last("api/order/createOrder"));

        click(submit, R.id.ll_add_address);
        Intent request = started(AddressListActivity.class);
        Activity book = open(request);
        row(book, 0).performClick();
        reply(submit, request, book);
        assertTrue(shown(submit).contains("广东省广州市天河区中山路1号"));
        click(submit, R.id.pay_wechat_btn);
        click(submit, R.id.pay_now_btn);
        Map<String, String> order = sent("api/order/createOrder");
        assertEquals("8", order.get("addressId"));
        assertEquals("广东省广州市天河区中山路1号", order.get("address"));
        assertEquals("12-COURSE-1", order.get("shopData"));
        assertEquals(Constant.WEIXIN_TYPE, started(SureOrderActivity.class).getStringExtra(Constant.PAY_TYPE));
    }

    @Test
    public void addressesAreAddedDeletedAndMadeDefault() throws Exception {
        login("shop-address");
        Activity book = open(new Intent(app(), AddressListActivity.class));
        click(book, R.id.tv_add);
        Intent add = started(AddressEditActivity.class);
        Activity edit = open(add);
        ((EditText) edit.findViewById(R.id.et_name)).setText("李四");
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) edit.findViewById(R.id.et_address_detail)).setText("人民路2号");
        click(edit, R.id.tv_save);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.tv_address);
        Intent area = started(AddressSelectActivity.class);
        Activity select = open(area);
        for (int level = 0; level < 3; level++) {
            row(select, 0).performClick();
            run.settle();
        }
        assertEquals("2", sent("api/address/queryAreaListByParentId").get("areaType"));
        reply(edit, area, select);
        click(edit, R.id.tv_save);
        Map<String, String> saved = sent("api/address/saveUserAddress");
        assertEquals("李四", saved.get("receiver"));
        assertEquals("人民路2号", saved.get("address"));
        assertEquals("44", saved.get("townId"));
        assertEquals("2", saved.get("status"));
        assertNull(saved.get("id"));
        // A snapshot of the list-load count, so later checks are relative to the loads already
        // made on opening.
        int lists = count("api/order/getUserAddressList");
        reply(book, add, edit);
        assertEquals(lists + 1, count("api/order/getUserAddressList"));

        row(book, 0).findViewById(R.id.tv_default_address).performClick();
        run.settle();
        assertEquals("8", sent("api/address/updateUserAddressStatus").get("addressId"));
        row(book, 0).findViewById(R.id.tv_delete).performClick();
        run.settle();
        assertEquals("8", sent("api/address/deleteUserAddressById").get("addressId"));
        assertEquals(lists + 3, count("api/order/getUserAddressList"));
    }

    @Test
    public void boughtPackageActivatesTheRequiredAndChosenCourses() throws Exception {
        login("shop-activate");
        Activity screen = open(new Intent(app(), ActivationCourseActivity.class).putExtra(Constant.ORDER_NUM, 31)
                .putExtra(Constant.COURSE_NAME, "全科套餐").putExtra(Constant.COURSEID, 12));
        assertEquals("31", sent("api/course/getCourseBuyCourseBuyRecordById").get("recordId"));
        assertTrue(shown(screen).contains("[套餐]全科套餐"));
        row(screen, 2).findViewById(R.id.select).performClick();
        click(screen, R.id.activation);
        Map<String, String> sentIds = sent("api/course/activationPackage");
        assertEquals("3,9,", sentIds.get("courseIds"));
        assertEquals("31", sentIds.get("recordId"));
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void balanceIsToppedUpByWechatOnlyWhenWechatSaysPaid() throws Exception {
        login("shop-recharge", "shop-buy");
        Activity account = open(new Intent(app(), MyAccountActivity.class));
        assertTrue(shown(account).contains("12.5"));
        assertTrue(shown(account).contains("现金充值"));
        click(account, R.id.recharge);
        tap(popup(), "100元");
        Activity recharge = open(started(RechargeActivity.class));
        assertEquals("0-ACCOUNT-100.0", sent("api/order/initOrder").get("shopData"));
        pick(recharge, R.id.pay_coupon_btn, OrderCouponActivity.class);
        assertTrue(shown(recharge).contains("满100减20"));
        click(recharge, R.id.pay_wechat_btn);
        click(recharge, R.id.pay_now_btn);
        Map<String, String> order = sent("api/order/createOrder");
        assertEquals("ACCOUNT", order.get("orderType"));
        assertEquals("C1", order.get("couponCode"));
        assertEquals("0-ACCOUNT-100.0", order.get("shopData"));

        Activity confirm = open(started(SureOrderActivity.class));
        assertTrue(shown(confirm).contains("R1"));
        click(confirm, R.id.order_pay_now);
        Map<String, String> pay = sent("api/pay/gotoPay");
        assertEquals("ACCOUNT", pay.get("orderType"));
        assertEquals("WEIXIN", pay.get("payType"));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        click(confirm, R.id.my_order_back);
        tap(popup(), "继续支付");
        assertEquals("ACCOUNT", sent("api/pay/gotoPay").get("orderType"));

        IWXAPI.setPaid(true);
        click(confirm, R.id.order_pay_now);
        assertEquals("R1", started(PaySuccessActivity.class).getStringExtra(Constant.ORDER_NUM_KEY));
        assertNull(next());
    }

    @Test
    public void couponsAreListedAndAGiftCardIsActivated() throws Exception {
        login("shop-coupon");
        Activity coupons = open(new Intent(app(), CouponActivity.class));
        layout(coupons);
        assertTrue(shown(coupons).contains("消费满100元时可使用，不含优惠金额"));
        ((ViewPager) coupons.findViewById(R.id.coupon_viewpager)).setCurrentItem(1);
        layout(coupons);
        assertTrue(shown(coupons).contains("50.0"));
        int lists = count("api/op/giftCardList");
        activate(coupons, "", "p9");
        assertEquals("卡号不能为空!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("api/op/activateGiftCardCode"));
        activate(coupons, "G200", "p8");
        Map<String, String> card = sent("api/op/activateGiftCardCode");
        assertEquals("G200", card.get("code"));
        assertEquals("p8", card.get("codePwd"));
        assertEquals("3", card.get("id"));
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
        assertEquals(lists + 1, count("api/op/giftCardList"));
    }

    @Test
    public void membershipNotYetOpenedIsBoughtAsTheChosenPlan() throws Exception {
        login("shop-member");
        Activity mine = open(new Intent(app(), MyMemberActivity.class)
                .putExtra(Constant.USER_NAME_KEY, "小王").putExtra(Constant.USER_HEAD_URL, "a.png"));
        layout(mine);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.no_open_layout).getVisibility());
        assertTrue(shown(mine).contains("年度会员"));
        click(mine, R.id.open_now);
        Activity plans = open(started(OpenMemberActivity.class));
        click(plans, R.id.open_now);
        assertEquals("请选择要开通的会员", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        row(plans, 1).performClick();
        click(plans, R.id.open_now);
        open(started(SubmitOrderActivity.class));
        assertEquals("5-MEMBER-1", sent("api/order/initOrder").get("shopData"));
    }

    @Test
    public void expertIsAskedAPaidQuestionWithinTheQuota() throws Exception {
        login("shop-ask");
        // The main screen comes from run.launch rather than open, so it is added to opened by hand
        // for cleanup.
        Activity main = run.launch();
        opened.add(main);
        click(main, R.id.main_four_lin);
        row(main.findViewById(R.id.chexper_rec), 0).performClick();
        run.settle();
        Activity expert = open(started(ExpertDetailActivity.class));
        assertTrue(shown(expert).contains("王建国"));
        // Only the end of the label is compared, so any prefix before the price per question is
        // allowed.
        assertTrue(((TextView) expert.findViewById(R.id.expert_detail_pay_ask)).getText().toString().endsWith("9.9/次 提问"));
        assertEquals("1", sent("api/teacher/findQaTeacher").get("teacherId"));
        click(expert, R.id.expert_detail_pay_ask);
        Activity ask = open(started(PutQuestionActivity.class));
        assertTrue(shown(ask).contains("税法"));
        ((EditText) ask.findViewById(R.id.put_question_describe)).setText("增值税怎么算");
        // Submitting the question sends teacher 1, type 6, the typed text and privacy 1, then
        // opens the order screen for question 88.
        click(ask, R.id.put_question_btn);
        Map<String, String> question = sent("api/qa/saveQuestion");
        assertEquals("1", question.get("teacherId"));
        assertEquals("6", question.get("typeId"));
        assertEquals("增值税怎么算", question.get("context"));
        assertEquals("1", question.get("privacy"));
        open(started(SubmitOrderActivity.class));
        assertEquals("88-QA-1", sent("api/order/initOrder").get("shopData"));
    }

    @Test
    public void myQuestionOpensWithItsAnswersAndIsLiked() throws Exception {
        login("shop-qa");
        Activity mine = open(new Intent(app(), MyQuestionActivity.class));
        assertTrue(shown(mine).contains("增值税怎么算"));
        assertTrue(values("api/qa/findMyQuestionList", "queryType").containsAll(Arrays.asList("3", "4")));
        row(mine, 0).performClick();
        run.settle();
        Activity detail = open(started(QuestionDetailActivity.class));
        layout(detail);
        assertEquals("88", sent("api/qa/findQuestionById").get("questionId"));
        assertTrue(shown(detail).contains("按销项减进项"));
        assertTrue(shown(detail).contains("小王: 增值税怎么算\n追问: 税率多少\n回答: 13%\n"));
        assertTrue(shown(detail).contains("2人围观"));
        click(detail, R.id.question_detail_comment);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) ask.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0)).setText("进项能抵扣吗");
        ask.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        run.settle();
        assertEquals("进项能抵扣吗", sent("api/qa/saveQuestionAdd").get("addContext"));
        assertEquals(2, count("api/qa/findQuestionById"));
        click(detail, R.id.question_detail_like);
        assertEquals("88", sent("api/qa/thumbQuestion").get("questionId"));
        assertTrue(shown(detail).contains("已赞"));
    }

    @Test
    public void othersAnswersOpenOnlyForWatchersAndOtherwiseGoToPayment() throws Exception {
        login("shop-qa");
        Activity expert = open(new Intent(app(), ExpertDetailActivity.class)
                .putExtra(Constant.TEACHERID_KEY, 1).putExtra(Constant.IS_QUESTION, 1));
        layout(expert);
        assertTrue(shown(expert).containsAll(Arrays.asList("1元围观", "已围观")));
        row(expert, 0).findViewById(R.id.question_list_payone_look).performClick();
        run.settle();
        // The payment intent is taken before the second click, because next hands out started
        // intents in the order they were started.
        Intent pay = started(SubmitOrderActivity.class);
        row(expert, 1).findViewById(R.id.question_list_payone_look).performClick();
        run.settle();
        assertEquals(91, started(QuestionDetailActivity.class).getIntExtra(Constant.QUESTIONID_KEY, 0));
        open(pay);
        assertEquals("90-ATTEND-1", sent("api/order/initOrder").get("shopData"));
    }

    /**
     * Opens the activation popup from the first gift card row, fills in code and password,
     * confirms, and settles. popup is read again each time so it always returns the latest popup
     * window.
     */
    static void activate(Activity coupons, String code, String pwd) {
        row(coupons.findViewById(R.id.gift_card_recyclerView), 0).findViewById(R.id.gift_activation_btn).performClick();
        ((EditText) popup().findViewById(R.id.edit_account_num)).setText(code);
        ((EditText) popup().findViewById(R.id.edit_account_pwd)).setText(pwd);
        popup().findViewById(R.id.now_activation).performClick();
        run.settle();
    }

    /**
     * Clicks the button, expects the picker screen, opens it, taps its first row, and returns that
     * screen's result to from. This needs the picker to set its result when a row is clicked.
     */
    static void pick(Activity from, int button, Class<? extends Activity> picker) {
        click(from, button);
        Intent request = started(picker);
        Activity list = open(request);
        row(list, 0).performClick();
        reply(from, request, list);
    }

    static void reply(Activity from, Intent request, Activity to) {
        // Delivers to's result code and intent to from, as if from had got a result for request,
        // then settles.
        shadowOf(from).receiveResult(request, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        run.settle();
    }

    static View row(Activity activity, int index) {
        // Uses the first RecyclerView found depth-first under the decor view.
        return row(firstRecycler(activity.getWindow().getDecorView()), index);
    }

    static View row(View list, int index) {
        // Lays out the whole window first so the list has child views. getChildAt returns null for
        // an index past the laid-out children.
        layout(list.getRootView());
        return ((RecyclerView) list).getChildAt(index);
    }

    /**
     * Takes the next started intent and asserts it targets type, so the intents must be consumed
     * in the order they were started.
     */
    static Intent started(Class<? extends Activity> type) {
        Intent intent = next();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Pre-order, depth-first search in child order; returns null when the tree holds no
     * RecyclerView.
     */
    static RecyclerView firstRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = firstRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    /**
     * Measures and lays out at an exact 720×1280 size, so lists and pagers create their visible
     * children before they are read.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
    }

    /**
     * Each call replaces run and stores user id 7 and token s7 in preferences before any screen
     * opens.
     */
    static void login(String... data) throws Exception {
        run = new AppRun(data);
        PreferencesUtils.putInt(app(), Constant.USERIDKEY, 7);
        PreferencesUtils.putString(app(), Constant.USER_LOGIN_TOKEN, "s7");
    }

    static Map<String, String> sent(String path) {
        // Uses the most recent call to path only; the assertion message names the path if no such
        // call was made.
        Backend.Call call = run.backend.last(path);
        assertTrue("no call to " + path, call != null);
        return call.fields;
    }

    /**
     * Scans every recorded call in order; a call lacking field still adds a null, so the list has
     * one entry per matching call.
     */
    static List<String> values(String path, String field) {
        List<String> out = new ArrayList<>();
        for (Backend.Call call : run.backend.calls()) {
            if (call.path.equals(path)) {
                out.add(call.fields.get(field));
            }
        }
        return out;
    }

    static int count(String path) {
        // The sign field is used only because values adds one entry per call even when the field
        // is missing; the count is the number of calls to path.
        return values(path, "sign").size();
    }

    static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Collects views whose text matches; the first match is clicked, and no match throws
        // IndexOutOfBoundsException.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        run.settle();
    }

    static Activity open(Intent intent) {
        // Opened through run and recorded in opened, so end can unregister it from EventBus.
        Activity activity = run.open(intent);
        opened.add(activity);
        return activity;
    }

    static void click(Activity activity, int id) {
        // Settles after each click so the checks that follow see the click's results.
        activity.findViewById(id).performClick();
        run.settle();
    }

    static View popup() {
        // Content of the most recently shown popup window, as recorded by the application shadow.
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /**
     * The same depth-first search as firstRecycler, for a StateView; returns null when none is
     * found.
     */
    static StateView state(View view) {
        if (view instanceof StateView) {
            return (StateView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            StateView found = state(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Intent next() {
        // Removes and returns the next intent the app started, or null when none is left;
        // assertNull(next()) therefore proves that nothing was started.
        return shadowOf(app()).getNextStartedActivity();
    }

    static List<String> shown(Activity activity) {
        // Texts found under the decor view by AppRun.texts, which tests search with contains.
        return AppRun.texts(activity.getWindow().getDecorView());
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
