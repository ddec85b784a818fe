/*
 * Shows one membership purchase per row: item name, creation time and price, written straight from
 * the record in a single chained call with no branching.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.UserMemberBuyRecord;

import java.util.List;

public class MyMemberAdapter extends BaseQuickAdapter<UserMemberBuyRecord.EntityBean.ListBean, BaseViewHolder> {
    public MyMemberAdapter(@LayoutRes int layoutResId, @Nullable List<UserMemberBuyRecord.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMemberBuyRecord.EntityBean.ListBean item) {
        // The price is appended to a fixed one-character prefix by string concatenation, so a null
        // price prints as the text "null".
        helper.setText(R.id.member_record_name,item.getShopName())
                .setText(R.id.member_record_date,item.getCreateTime()).setText(R.id.member_record_price,"㍿"+item.getPrice());
    }
}
