/*
 * Binds settlement records to rows that show a period title built from the cycle number, the price
 * and the creation time.
 */
package com.talrivel.caidiantong.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.SettlementListEntity;

import java.util.List;

public class SettlenmentCenterAdapter extends BaseQuickAdapter<SettlementListEntity.EntityBean.SettlementListBean, BaseViewHolder> {

    public SettlenmentCenterAdapter(int layoutResId, List<SettlementListEntity.EntityBean.SettlementListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettlementListEntity.EntityBean.SettlementListBean item) {
        // The cycle number is placed between 第 and 期, so cycle 5 shows 第5期; price and creation
        // time are passed to setText unchanged.
        helper.setText(R.id.tv_title, "第" + item.getCycleNum() + "期")
                .setText(R.id.tv_price, item.getPrice())
                .setText(R.id.tv_date, item.getCreateTime());
    }
}
