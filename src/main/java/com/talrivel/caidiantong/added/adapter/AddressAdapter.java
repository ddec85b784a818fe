/*
 * Binds each address entry into an item_address row showing the receiver, the mobile number and
 * one address line built from province, city, town and street detail. Status 1 gives the
 * default-address text the main colour and the selected icon; any other status gives it grey and
 * the unselected icon. Edit, delete and both default-address views are registered as child-click
 * targets, so the hosting screen handles those taps through the adapter's child-click listener.
 */
package com.talrivel.caidiantong.added.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.AddressBean;

public class AddressAdapter extends BaseQuickAdapter<AddressBean.EntityBean, BaseViewHolder> {

    public AddressAdapter() {
        super(R.layout.item_address, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.EntityBean item) {
        helper.setText(R.id.tv_name, item.getReceiver());
        helper.setText(R.id.tv_phone, item.getMobile());
        // The four parts are joined with no separator, and a null province, city or town throws
        // here.
        helper.setText(R.id.tv_address, item.getProvince().getAreaName()+
                item.getCity().getAreaName()+item.getTown().getAreaName()+
                item.getAddress());
        // Both branches set the colour and the icon because rows are recycled; without the else
        // branch, a reused row would keep the previous row's highlight.
        if (item.getStatus() == 1) {
            helper.setTextColor(R.id.tv_default_address,ContextCompat.getColor(mContext, R.color.main_color));
            helper.setImageResource(R.id.iv_default_address,R.drawable.address_select_pre);
        } else {
            helper.setTextColor(R.id.tv_default_address,ContextCompat.getColor(mContext, R.color.col_666666));
            helper.setImageResource(R.id.iv_default_address,R.drawable.address_select_nor);
        }
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_default_address);
        helper.addOnClickListener(R.id.iv_default_address);
    }
}
