/*
 * Robolectric tests of ordering and payment: course orders, paying by balance, WeChat or Alipay,
 * live course access, paid questions, membership and gift cards. Each test logs in with named
 * answer sets through CommerceJobsTest.login, opens a screen, clicks, then checks toasts, view
 * visibility, fields of sent requests and the next started activity. A second scenario in the same
 * test first calls CommerceJobsTest.end and logs in again with other sets. PayTask.setPaid and
 * IWXAPI.setPaid set whether the Alipay and WeChat classes report the payment as made, and end
 * runs after every test.
 */
package com.talrivel.caidiantong.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;

import com.alipay.sdk.app.PayTask;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.CouponActivity;
import com.talrivel.caidiantong.activity.ExpertDetailActivity;
import com.talrivel.caidiantong.activity.MyMemberActivity;
import com.talrivel.caidiantong.activity.PaySuccessActivity;
import com.talrivel.caidiantong.activity.PutQuestionActivity;
import com.talrivel.caidiantong.activity.RechargeActivity;
import com.talrivel.caidiantong.activity.SubmitOrderActivity;
import com.talrivel.caidiantong.activity.SureOrderActivity;
import com.talrivel.caidiantong.main.LiveDetailNewAct;
import com.talrivel.caidiantong.util.Constant;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static com.talrivel.caidiantong.jobs.CommerceJobsTest.activate;
import static com.talrivel.caidiantong.jobs.CommerceJobsTest.app;
import static com.talrivel.caidiantong.jobs.CommerceJobsTest.click;
import static com.talrivel.caidiantong.jobs.CommerceJobsTest.count;
import static com.talrivel.caidiantong.jobs.CommerceJobsTest.layout;
import static com.talrivel.caidiantong.jobs.CommerceJobsTest.login;
import static com.talrivel.caidiantong.jobs.CommerceJobsTest.next;
import static com.talrivel.caidiantong.jobs.CommerceJobsTest.open;
import static com.talrivel.caidiantong.jobs.CommerceJobsTest.popup;
import static com.talrivel.caidiantong.jobs.CommerceJobsTest.row;
import static com.talrivel.caidiantong.jobs.CommerceJobsTest.sent;
import static com.talrivel.caidiantong.jobs.CommerceJobsTest.shown;
import static com.talrivel.caidiantong.jobs.CommerceJobsTest.started;
import static com.talrivel.caidiantong.jobs.CommerceJobsTest.state;
import static com.talrivel.caidiantong.jobs.CommerceJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommerceRulesTest {
    @After
    public void stop() throws Exception {
        CommerceJobsTest.end();
    }

    /**
     * Course 12 as a course order; createOrder then carries shopData "12-COURSE-1", with the id
     * first and the order type after it.
     */
    private static Intent course() {
        return new Intent(app(), SubmitOrderActivity.class).putExtra(Constant.COURSEID, 12)
                .putExtra(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE);
    }

    @Test
    public void orderScreenShowsTheRefusalOrTheNetworkErrorAndOffersNoPrice() throws Exception {
        // The order answer is refused, so the refusal reason is shown instead of the account-only
        // notice, both pay buttons stay hidden and the shop list is never requested.
        login("shop-order-failed");
        Activity submit = open(course());
        assertTrue(ShadowToast.showedToast("商品已下架"));
        assertFalse(ShadowToast.showedToast(Constant.ONLY_ACCOUNT));
        assertEquals(View.GONE, submit.findViewById(R.id.pay_alipay_btn).getVisibility());
        assertEquals(View.GONE, submit.findViewById(R.id.pay_wechat_btn).getVisibility());
        assertNull(CommerceJobsTest.run.backend.last("api/order/getOrderShopList"));

        // The second run has no answer sets, so opening the order shows the network-error toast
        // and still requests no shop list.
        CommerceJobsTest.end();
        login();
        open(course());
        assertTrue(ShadowToast.showedToast("服务器开小差了~~~"));
        assertNull(CommerceJobsTest.run.backend.last("api/order/getOrderShopList"));
    }

    @Test
    public void balanceCoveringThePricePaysAtOnceAndAShortBalanceOffersATopUp() throws Exception {
        // With "shop-balance" the balance box starts checked and the recharge button is hidden.
        // Pay now creates the order and opens PaySuccessActivity with order NO9 and the account
        // pay type.
        login("shop-balance", "shop-buy");
        Activity submit = open(course());
        assertTrue(((CheckBox) submit.findViewById(R.id.pay_account_ckb)).isChecked());
        assertEquals(View.GONE, submit.findViewById(R.id.pay_account_recharge_btn).getVisibility());
        click(submit, R.id.pay_now_btn);
        assertEquals("12-COURSE-1", sent("api/order/createOrder").get("shopData"));
        Intent done = started(PaySuccessActivity.class);
        assertEquals("NO9", done.getStringExtra(Constant.ORDER_NUM_KEY));
        assertEquals(Constant.ACCOUNT_TYPE, done.getStringExtra(Constant.PAY_TYPE));

        // With only "shop-buy" the balance is short and recharge is visible. Paying by balance
        // sends no createOrder and offers a popup, and picking its 50 entry starts
        // RechargeActivity with a price of 50.0.
        CommerceJobsTest.end();
        login("shop-buy");
        submit = open(course());
        assertEquals(View.VISIBLE, submit.findViewById(R.id.pay_account_recharge_btn).getVisibility());
        click(submit, R.id.pay_account_btn);
        click(submit, R.id.pay_now_btn);
        assertNull(CommerceJobsTest.run.backend.last("api/order/createOrder"));
        tap(popup(), "50元");
        assertEquals(50.0, started(RechargeActivity.class).getDoubleExtra(Constant.RECHARGE_PRICE, 0), 0);
    }

    @Test
    public void unpaidOrderPaidAgainByWechatSucceedsOnlyWhenWechatSaysPaid() throws Exception {
        login("shop-again", "shop-buy");
        Activity submit = open(new Intent(app(), SubmitOrderActivity.class)
                .putExtra(Constant.IS_PAY_AGAIN, true).putExtra(Constant.ORDER_NUM_KEY, "41"));
        assertEquals("41", sent("api/order/queryOrderData").get("orderId"));
        assertTrue(shown(submit).contains("30.0"));
        click(submit, R.id.pay_wechat_btn);
        click(submit, R.id.pay_now_btn);
        // gotoPay carries shopData with a trailing comma, order NO5 and payType WEIXIN. Because
        // WeChat has not reported payment, no activity starts.
        assertEquals("5-COURSE-1,", sent("api/pay/gotoPay").get("shopData"));
        assertEquals("NO5", sent("api/pay/gotoPay").get("orderNo"));
        assertEquals("WEIXIN", sent("api/pay/gotoPay").get("payType"));
        assertNull(next());

        // Once WeChat reports the payment, the same click opens PaySuccessActivity with order NO5
        // and the WeChat pay type.
        IWXAPI.setPaid(true);
        click(submit, R.id.pay_now_btn);
        Intent done = started(PaySuccessActivity.class);
        assertEquals("NO5", done.getStringExtra(Constant.ORDER_NUM_KEY));
        assertEquals(Constant.WEIXIN_TYPE, done.getStringExtra(Constant.PAY_TYPE));
    }

    @Test
    public void refusedOrFailedPayRequestNeverPaysAndLeavesThePayButton() throws Exception {
        // Alipay is set to report success before the screen opens, so each failure below comes
        // from the server answer and not from the payment call.
        PayTask.setPaid(true);
        login("shop-pay-failed");
        Intent sure = new Intent(app(), SureOrderActivity.class).putExtra(Constant.ORDER_NUM_KEY, "NO123")
                .putExtra(Constant.SHOP_DATA, "12-COURSE-1").putExtra(Constant.PAY_TYPE, Constant.ALIPAY_TYPE)
                .putExtra(Constant.ORDER_TYPE_KEY, Constant.ORDER_COMMON_TYPE).putExtra(Constant.ORDER_PRICE_KEY, 80.0);
        Activity confirm = open(sure);
        // The server refuses the pay request with the order-closed reason and nothing is started.
        click(confirm, R.id.order_pay_now);
        assertEquals("订单已关闭", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // With no answer sets the pay-info request fails with HTTP 404. The message is prefixed,
        // nothing starts and the state view is hidden.
        CommerceJobsTest.end();
        login();
        confirm = open(sure);
        click(confirm, R.id.order_pay_now);
        assertNull(next());
        assertTrue(ShadowToast.showedToast("获取支付信息异常:HTTP 404 Client Error"));
        assertEquals(View.GONE, state(confirm.getWindow().getDecorView()).getVisibility());
    }

    @Test
    public void liveDetailSurvivesANetworkErrorAndAnExpiredCourseEntersNoRoom() throws Exception {
        // A live detail that gets no answers still opens and shows the HTTP 404 toast.
        login();
        Activity live = open(new Intent(app(), LiveDetailNewAct.class).putExtra("courseId", 5));
        assertTrue(ShadowToast.showedToast("HTTP 404 Client Error"));

        CommerceJobsTest.end();
        // For an expired course, the join button shows the expiry toast, never requests
        // loadPlayData and starts nothing.
        login("shop-live-expired", "shop-live-replay");
        live = open(new Intent(app(), LiveDetailNewAct.class).putExtra("courseId", 5));
        click(live, R.id.tv_joinBtn);
        assertEquals("此课程观看有效期已到，请重新购买再次学习！", ShadowToast.getTextOfLatestToast());
        assertNull(CommerceJobsTest.run.backend.last("api/play/loadPlayData"));
        assertNull(next());
    }

    @Test
    public void spentQuotaShowsTheLimitAndAFreeQuestionNeedsNoPayment() throws Exception {
        // A spent quota makes the pay-ask button show a popup instead of starting a screen.
        login("shop-ask-limit", "shop-ask");
        Activity expert = open(new Intent(app(), ExpertDetailActivity.class)
                .putExtra(Constant.TEACHERID_KEY, 1).putExtra(Constant.IS_QUESTION, 1));
        click(expert, R.id.expert_detail_pay_ask);
        assertTrue(shadowOf(app()).getLatestPopupWindow().isShowing());
        assertNull(next());

        // A free question sends saveQuestion with teacherId "1", shows the success toast and
        // finishes the screen without opening any payment screen.
        Activity ask = open(new Intent(app(), PutQuestionActivity.class).putExtra(Constant.TEACHERID_KEY, 1));
        click(ask, R.id.put_question_btn);
        assertEquals("1", sent("api/qa/saveQuestion").get("teacherId"));
        assertTrue(ShadowToast.showedToast("提问成功!"));
        assertTrue(ask.isFinishing());
        assertNull(next());
    }

    @Test
    public void memberInDateSeesTheCardAndAnEmptyRecordList() throws Exception {
        // A member in date sees the open-member layout, the passed name, the expiry date and the
        // empty-record view.
        login("shop-member-on");
        Activity mine = open(new Intent(app(), MyMemberActivity.class)
                .putExtra(Constant.USER_NAME_KEY, "小王").putExtra(Constant.USER_HEAD_URL, "a.png"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.yes_open_layout).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.no_open_layout).getVisibility());
        assertTrue(shown(mine).contains("小王"));
        assertTrue(shown(mine).contains("2099-12-31 00:00:00"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.no_record).getVisibility());
    }

    @Test
    public void refusedGiftCardShowsTheReasonAndKeepsTheList() throws Exception {
        login("shop-card-failed", "shop-coupon");
        Activity coupons = open(new Intent(app(), CouponActivity.class));
        ((ViewPager) coupons.findViewById(R.id.coupon_viewpager)).setCurrentItem(1);
        layout(coupons);
        int lists = count("api/op/giftCardList");
        // A refused activation shows its reason and sends no further giftCardList request, so the
        // count stays the same.
        activate(coupons, "G100", "p0");
        assertEquals("卡号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(lists, count("api/op/giftCardList"));
    }
}
