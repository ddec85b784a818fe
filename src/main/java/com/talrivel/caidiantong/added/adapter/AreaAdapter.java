/*
 * Shows each area entry's name in an item_area row; the adapter starts with no data, so the owning
 * screen supplies the list later.
 */
package com.talrivel.caidiantong.added.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.AreaListBean;

public class AreaAdapter extends BaseQuickAdapter<AreaListBean.EntityBean, BaseViewHolder> {

    public AreaAdapter() {
        super(R.layout.item_area, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaListBean.EntityBean item) {
        helper.setText(R.id.tv_name, item.getAreaName());
    }
}
