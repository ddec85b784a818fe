/*
 * Binds member entries to rows showing name and price, plus a checkbox that only mirrors each
 * entry's check flag.
 */
package com.talrivel.caidiantong.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.UserMemberListEntity;

import java.util.List;

public class MemberListAdapter extends BaseQuickAdapter<UserMemberListEntity.EntityBean, BaseViewHolder> {

    public MemberListAdapter(int layoutResId, List<UserMemberListEntity.EntityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMemberListEntity.EntityBean item) {
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_price, String.valueOf(item.getPrice()));
        CheckBox checkBox = helper.getView(R.id.member_ckb);
        // Because the box is not clickable, taps cannot toggle it; it changes only when the
        // entry's flag changes and the row is bound again.
        checkBox.setClickable(false);
        checkBox.setChecked(item.isCheck());
    }
}
