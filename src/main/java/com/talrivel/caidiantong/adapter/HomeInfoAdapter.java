/*
 * Binds the home information list in two layouts. The first item uses item_information_list_two,
 * with only an image and a title. Every other item uses item_information_list, with a title, view
 * count, creation time and image. The multi-type delegate chooses the view type for each item, and
 * convert branches on that type.
 */
package com.talrivel.caidiantong.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.github.thunder413.datetimeutils.DateTimeUtils;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.HomeInfoBean;
import com.talrivel.caidiantong.util.GlideUtil;

public class HomeInfoAdapter extends BaseQuickAdapter<HomeInfoBean.EntityBean, BaseViewHolder> {

    public HomeInfoAdapter() {
        super(null);
        setMultiTypeDelegate(new MultiTypeDelegate<HomeInfoBean.EntityBean>() {
            @Override
            protected int getItemType(HomeInfoBean.EntityBean item) {
                // indexOf compares with equals, so any item equal to the first one also gets type
                // 1.
                if (getData().isEmpty() || getData().indexOf(item) == 0) {
                    return 1;
                }
                return 0;
            }
        });
        getMultiTypeDelegate().registerItemType(0, R.layout.item_information_list)
                .registerItemType(1, R.layout.item_information_list_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInfoBean.EntityBean item) {
        if (helper.getItemViewType() == 0) {
            helper.setText(R.id.tv_title, item.getDataTypeMap().getTitle());
            helper.setText(R.id.tv_count, item.getDataTypeMap().getClickNum() + "浏览");
            // The creation time is formatted with the MM-dd HH:mm pattern.
            helper.setText(R.id.tv_time, DateTimeUtils.formatWithPattern(item.getDataTypeMap().getCreateTime(), "MM-dd HH:mm"));
            // Both layouts load the image through GlideUtil with a corner value of 10.
            GlideUtil.loadRoundedImage(mContext, item.getDataTypeMap().getImageMap().getMobileUrlMap().getLarge(), ((ImageView) helper.getView(R.id.iv_image)), 10);
        } else {
            GlideUtil.loadRoundedImage(mContext, item.getDataTypeMap().getImageMap().getMobileUrlMap().getLarge(), ((ImageView) helper.getView(R.id.item_broad_img)), 10);
            helper.setText(R.id.item_broad_title, item.getDataTypeMap().getTitle());
        }
    }
}
