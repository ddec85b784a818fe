/*
 * Binds agent users to rows that show the order count and summed income taken from each user's
 * nested income record.
 */
package com.talrivel.caidiantong.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.AgentUserListBean;

import java.util.List;

public class SubordinatePromoterAdapter extends BaseQuickAdapter<AgentUserListBean.AgentUserBean, BaseViewHolder> {

    public SubordinatePromoterAdapter(int layoutResId, List<AgentUserListBean.AgentUserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentUserListBean.AgentUserBean item) {
        // Both values are read through getAgentIncome(), so every item needs that record; an order
        // count of 5 shows 订单数:5.
        helper.setText(R.id.tv_title, "订单数:" + item.getAgentIncome().getOrderNum())
                .setText(R.id.tv_price, item.getAgentIncome().getIncomeSumPrice());
    }
}
