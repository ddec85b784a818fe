/*
 * Binds the home student showcase list. Each row shows only a rounded image loaded from the item's
 * large mobile URL.
 */
package com.talrivel.caidiantong.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.HomeStudentBean;
import com.talrivel.caidiantong.util.GlideUtil;

public class HomeStudentAdapter extends BaseQuickAdapter<HomeStudentBean.EntityBean, BaseViewHolder> {

    public HomeStudentAdapter() {
        super(R.layout.item_main_cadet_style, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeStudentBean.EntityBean item) {
        // The image map and URL map are read without checks, so each item must carry them. The
        // corner value here is 5.
        GlideUtil.loadRoundedImage(mContext, item.getImageMap().getMobileUrlMap().getLarge(), ((ImageView) helper.getView(R.id.iv_logo)), 5);
    }
}
