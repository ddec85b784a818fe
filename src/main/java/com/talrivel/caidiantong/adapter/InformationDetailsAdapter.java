/*
 * Binds recommended articles into an article row layout, filling in the title, creation time and
 * click count, and loading the large mobile image through GlideUtil.
 */
package com.talrivel.caidiantong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.InformationListEntity;
import com.talrivel.caidiantong.util.GlideUtil;

import java.util.List;

public class InformationDetailsAdapter extends BaseQuickAdapter<InformationListEntity.EntityBean.RecommendListBean, BaseViewHolder> {

    public InformationDetailsAdapter(int layoutResId, List<InformationListEntity.EntityBean.RecommendListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationListEntity.EntityBean.RecommendListBean item) {
        TextView tv_headline = helper.getView(R.id.tv_headline);
        // The headline tag view of the shared layout is hidden for each recommended item, so these
        // rows show no keyword.
        tv_headline.setVisibility(View.GONE);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // The click count gets the word for views appended, so a count of 120 shows as "120浏览".
        helper.setText(R.id.tv_count, item.getClickNum() + "浏览");
        ImageView iv_image = helper.getView(R.id.iv_image);
        // Reads the large variant through the image map and its mobile URL map, so both must be
        // non-null for the row to bind.
        GlideUtil.loadCourseImage(mContext, item.getImageMap().getMobileUrlMap().getLarge(), iv_image);
    }
}
