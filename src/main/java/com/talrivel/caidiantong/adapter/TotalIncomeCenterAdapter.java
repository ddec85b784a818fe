/*
 * Binds income records to rows showing the shop name, the price and the creation time, each passed
 * to setText as it is returned.
 */
package com.talrivel.caidiantong.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.InComeListEntity;

import java.util.List;

public class TotalIncomeCenterAdapter extends BaseQuickAdapter<InComeListEntity.EntityBean, BaseViewHolder> {

    public TotalIncomeCenterAdapter(int layoutResId, List<InComeListEntity.EntityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InComeListEntity.EntityBean item) {
        helper.setText(R.id.tv_title, item.getShopName())
                .setText(R.id.tv_price, item.getPrice())
                .setText(R.id.tv_date, item.getCreateTime());
    }
}
