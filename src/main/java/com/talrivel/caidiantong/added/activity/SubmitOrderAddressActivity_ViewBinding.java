/*
 * Connects a SubmitOrderAddressActivity to its view hierarchy. The constructor looks up each
 * required view by id, checks it against the expected widget class and stores it in the matching
 * field of the target, then sets up click handlers. Eight ids send clicks to target.onViewClicked
 * and two address rows send clicks to target.selectAddress, each through ButterKnife's
 * DebouncingOnClickListener, which ignores further clicks until the first one has been handled.
 * unbind only clears the stored activity reference.
 */
package com.talrivel.caidiantong.added.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class SubmitOrderAddressActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; the listeners below capture the constructor parameter rather than this
     * field.
     */
    private SubmitOrderAddressActivity target;

    public SubmitOrderAddressActivity_ViewBinding(final SubmitOrderAddressActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted field description is used in that error message.
        target.orderToolbar = Utils.findRequiredViewAsType(source, R.id.order_toolbar, "field 'orderToolbar'", Toolbar.class);
        target.singleRl = Utils.findRequiredViewAsType(source, R.id.single_rl, "field 'singleRl'", RelativeLayout.class);
        target.hasCoupon = Utils.findRequiredViewAsType(source, R.id.has_coupon, "field 'hasCoupon'", TextView.class);
        target.hasActivity = Utils.findRequiredViewAsType(source, R.id.has_activity, "field 'hasActivity'", TextView.class);
        // pay_coupon_btn and pay_activity_btn are stored as fields here and also get the
        // onViewClicked listener in the loop below.
        target.payCouponBtn = Utils.findRequiredViewAsType(source, R.id.pay_coupon_btn, "field 'payCouponBtn'", RelativeLayout.class);
        target.payActivityBtn = Utils.findRequiredViewAsType(source, R.id.pay_activity_btn, "field 'payActivityBtn'", RelativeLayout.class);
        target.submitOrderTitle = Utils.findRequiredViewAsType(source, R.id.submit_order_title, "field 'submitOrderTitle'", TextView.class);
        target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodityName'", TextView.class);
        target.payAccountCkb = Utils.findRequiredViewAsType(source, R.id.pay_account_ckb, "field 'payAccountCkb'", CheckBox.class);
        target.payAccountBanlance = Utils.findRequiredViewAsType(source, R.id.pay_account_banlance, "field 'payAccountBanlance'", TextView.class);
        target.payAccountRechargeBtn = Utils.findRequiredViewAsType(source, R.id.pay_account_recharge_btn, "field 'payAccountRechargeBtn'", LinearLayout.class);
        target.payWechatBtn = Utils.findRequiredViewAsType(source, R.id.pay_wechat_btn, "field 'payWechatBtn'", LinearLayout.class);
        target.payWechatCkb = Utils.findRequiredViewAsType(source, R.id.pay_wechat_ckb, "field 'payWechatCkb'", CheckBox.class);
        target.payAlipayBtn = Utils.findRequiredViewAsType(source, R.id.pay_alipay_btn, "field 'payAlipayBtn'", LinearLayout.class);
        target.payAlipayCkb = Utils.findRequiredViewAsType(source, R.id.pay_alipay_ckb, "field 'payAlipayCkb'", CheckBox.class);
        target.activitySubmitOrder = Utils.findRequiredViewAsType(source, R.id.activity_submit_order, "field 'activitySubmitOrder'", LinearLayout.class);
        // Typed as a plain View, so a widget of any type with this id passes the check.
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", View.class);
        target.commodityPrice1 = Utils.findRequiredViewAsType(source, R.id.commodity_price_1, "field 'commodityPrice1'", TextView.class);
        target.commodityPrice2 = Utils.findRequiredViewAsType(source, R.id.commodity_price_2, "field 'commodityPrice2'", TextView.class);
        target.commodityPrice3 = Utils.findRequiredViewAsType(source, R.id.commodity_price_3, "field 'commodityPrice3'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // ll_address, like ll_add_address below, is both a field and a click target for
        // selectAddress.
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.againPayRecyclerView = Utils.findRequiredViewAsType(source, R.id.again_pay_recyclerView, "field 'againPayRecyclerView'", RecyclerView.class);
        target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodity_price, "field 'commodityPrice'", TextView.class);
        target.llAddAddress = Utils.findRequiredViewAsType(source, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
        target.memberLayout = Utils.findRequiredViewAsType(source, R.id.member_layout, "field 'memberLayout'", LinearLayout.class);
        target.memberPrice = Utils.findRequiredViewAsType(source, R.id.member_price, "field 'memberPrice'", TextView.class);
        // Of these eight ids, only order_back, pay_account_btn and pay_now_btn are not stored in
        // fields, but findRequiredView still requires each one to exist; onViewClicked receives
        // the clicked view and can tell the sources apart by id.
        for (int id : new int[]{R.id.order_back, R.id.pay_coupon_btn, R.id.pay_activity_btn, R.id.pay_account_btn, R.id.pay_account_recharge_btn, R.id.pay_wechat_btn, R.id.pay_alipay_btn, R.id.pay_now_btn}) {
            Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        // Both address rows lead to the same selectAddress handler, which receives whichever row
        // was clicked.
        for (int id : new int[]{R.id.ll_address, R.id.ll_add_address}) {
            Utils.findRequiredView(source, id, "method 'selectAddress'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.selectAddress(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Only the activity reference is dropped; the fields already set on the activity and the
        // click listeners stay in place.
        target = null;
    }
}
