/*
 * Shows the coupon codes handed over by the order screen as a list and returns the one the user
 * taps as an activity result. initView reads the list from the intent and sets up the
 * RecyclerView. initData builds the adapter over that same list, so it depends on initView having
 * read it. Tapping a row puts the code and the coupon's title into the result intent under result
 * code 702 and closes the screen. The back button closes it without setting a result.
 */
package com.talrivel.caidiantong.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.OrderCouponAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.entity.SubmitOrderEntity;
import com.talrivel.caidiantong.util.Constant;

import java.util.List;

public class OrderCouponActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.mycoupon_recycler)
    RecyclerView mycouponRecycler;
    private OrderCouponAdapter couponAdapter;
    private List<SubmitOrderEntity.EntityBean.CouponCodeListBean> couponCodeList;
    /**
     * The result code the caller receives along with a chosen coupon. It is only used in
     * onItemClick.
     */
    private int RESULTCODE=702;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_coupon;
    }

    @Override
    protected void initView() {
        // The list read here from ORDER_TO_COUPON_DATA becomes the adapter's data in initData.
        couponCodeList = (List<SubmitOrderEntity.EntityBean.CouponCodeListBean>) getIntent().getSerializableExtra(Constant.ORDER_TO_COUPON_DATA);

        mycouponRecycler.setHasFixedSize(true);
        mycouponRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    @Override
    protected void initData() {


        couponAdapter = new OrderCouponAdapter(R.layout.item_coupon,couponCodeList);
        couponAdapter.setOnItemClickListener(this);

        couponAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        // isFirstOnly(false) makes rows play the load animation each time they are bound, not only
        // the first time.
        couponAdapter.isFirstOnly(false);
        couponAdapter.setNotDoAnimationCount(3);
        mycouponRecycler.setAdapter(couponAdapter);
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String errorMsg) {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @OnClick(R.id.order_coupon_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's current data, so it matches what is shown at that
        // position.
        List couponList = adapter.getData();
        String couponCode = ((SubmitOrderEntity.EntityBean.CouponCodeListBean) couponList.get(position)).getCode();
        String couponName = ((SubmitOrderEntity.EntityBean.CouponCodeListBean) couponList.get(position)).getCoupon().getTitle();
        Intent intent = new Intent();
        intent.putExtra(Constant.COUPON_CODE,couponCode);
        intent.putExtra(Constant.COUPON_NAME,couponName);
        // The caller gets 702 with the COUPON_CODE and COUPON_NAME extras, and finish() then
        // returns to it.
        setResult(RESULTCODE,intent);
        finish();

    }
}
