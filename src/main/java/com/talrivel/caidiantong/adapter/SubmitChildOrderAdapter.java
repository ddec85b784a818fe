/*
 * Binds the detail lines of one order to rows showing each line's shop name and price.
 */
package com.talrivel.caidiantong.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.MyOrderEntity;

import java.util.List;

public class SubmitChildOrderAdapter extends BaseQuickAdapter<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean, BaseViewHolder> {

    public SubmitChildOrderAdapter(int layoutResId, List<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean item) {
        // The price goes through String.valueOf so that setText receives text whatever its numeric
        // type.
        helper.setText(R.id.order_name, item.getShopName()).setText(R.id.order_price, String.valueOf(item.getPrice()));
    }
}
