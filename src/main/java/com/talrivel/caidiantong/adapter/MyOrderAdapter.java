/*
 * Binds an order row: payment status, order number, total price, a nested list of the order's line
 * items and an optional logistics footer. Each bind builds a fresh MyOrderChildAdapter for the
 * nested RecyclerView. Taps on a child item are forwarded to the outer row's own click, so the
 * outer list's click handler handles them. The footer, with its copy and expand controls, appears
 * only when the order's book has both a courier name and a tracking code.
 */
package com.talrivel.caidiantong.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.MyOrderEntity;
import com.talrivel.caidiantong.util.ToastUtil;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderEntity.EntityBean.ListBean, BaseViewHolder> {


    public MyOrderAdapter(@LayoutRes int layoutResId, @Nullable List<MyOrderEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyOrderEntity.EntityBean.ListBean item) {
        String status = item.getOrderStatus();
        // Statuses are matched exactly. Only SUCCESS and INIT set a text color, REFUND and CANCEL
        // set text only, and any other status sets nothing here. A null status throws at this
        // equals call.
        if (status.equals("SUCCESS")) {
            helper.setText(R.id.order_pay_state,"已支付").setTextColor(R.id.order_pay_state,mContext.getResources().getColor(R.color.main_color));
        } else if (status.equals("INIT")) {
            helper.setText(R.id.order_pay_state,"未支付").setTextColor(R.id.order_pay_state, mContext.getResources().getColor(R.color.col_f40002));
        } else if (status.equals("REFUND")){
            helper.setText(R.id.order_pay_state, "已退费");
        }else if (status.equals("CANCEL")){
            helper.setText(R.id.order_pay_state, "已取消");
        }
        helper.setText(R.id.my_order_num, item.getOrderNo())
               .setText(R.id.order_total_price, String.valueOf(item.getRealPrice()));
        RecyclerView childRecyclerView = helper.getView(R.id.order_child_recyclerView);
        // With nested scrolling off, the inner list does not scroll on its own, and drags scroll
        // the outer list.
        childRecyclerView.setNestedScrollingEnabled(false);
        childRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new child adapter and layout manager are created on every bind, wrapping this order's
        // detail list directly.
        MyOrderChildAdapter myOrderChildAdapter = new MyOrderChildAdapter(R.layout.item_my_order_child_list,item.getOrderDetailsList());
        childRecyclerView.setAdapter(myOrderChildAdapter);
        myOrderChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on line items are forwarded as a click on the whole outer row, so tapping
                // an item behaves like tapping the order.
                helper.itemView.performClick();
            }
        });

        // TextUtils.isEmpty treats null and "" alike, so both the name and the code must be
        // non-empty for the footer to show.
        if (item.getOrderBook() != null && !TextUtils.isEmpty(item.getOrderBook().getMailName()) && !TextUtils.isEmpty(item.getOrderBook().getMailCode())) {
            helper.setGone(R.id.ll_bottom,true);
            helper.setText(R.id.tv_mailName,"物流公司: " + item.getOrderBook().getMailName());
            helper.setText(R.id.tv_mailCode,"物流单号: " + item.getOrderBook().getMailCode());
            // The listener is reattached on each bind and captures this bind's item, so it copies
            // the current order's tracking code.
            helper.getView(R.id.iv_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The copy is recorded by the analytics helper after the clipboard is written.
                    copyToClipBoard(mContext, item.getOrderBook().getMailCode());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Each bind sets the arrow to the down icon. The click handler below decides the next
            // state from ll_more's current visibility rather than from stored state.
            helper.setImageResource(R.id.iv_order_more,R.drawable.order_more_down);
            helper.getView(R.id.iv_order_more).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // When ll_more is visible, the tap hides it and shows the down arrow. When it
                    // is not visible, the tap shows it and shows the up arrow.
                    if (helper.getView(R.id.ll_more).getVisibility()==View.VISIBLE) {
                        helper.setGone(R.id.ll_more,false);
                        helper.setImageResource(R.id.iv_order_more,R.drawable.order_more_down);
                    }else {
                        helper.setGone(R.id.ll_more,true);
                        helper.setImageResource(R.id.iv_order_more,R.drawable.order_more_up);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // Without complete courier data the whole footer is GONE.
            helper.setGone(R.id.ll_bottom,false);
        }
    }
    /**
     * Puts the text on the system clipboard as a plain-text clip labelled "url", then shows a
     * short toast saying the tracking number was copied.
     */
    public void copyToClipBoard(Context context, String url) {
        ClipData uriCd = ClipData.newPlainText("url", url);
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(uriCd);
        ToastUtil.showShort("物流单号已复制到剪贴板");
    }
}
