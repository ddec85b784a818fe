/*
 * Binds a course entry into item_type_course cells. Each cell shows the image through GlideUtil
 * when an image map is present, the name, the current price, the struck-through original price and
 * a type label with a count line. The course type key picks both the label and the wording after
 * the buy count, for course packages, recorded videos and live courses.
 */
package com.talrivel.caidiantong.added.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.CourseAllListBean;
import com.talrivel.caidiantong.util.GlideUtil;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseAllListBean.EntityBean.CourseListBean, BaseViewHolder> {

    public CourseAdapter(List<CourseAllListBean.EntityBean.CourseListBean> data) {
        super(R.layout.item_type_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseAllListBean.EntityBean.CourseListBean item) {
        // Without an image map the load is skipped, and the recycled image view keeps whatever it
        // last showed.
        if (item.getImageMap() != null)
            GlideUtil.loadImage(mContext, item.getImageMap().getMobileUrlMap().getSmall(), ((ImageView) helper.getView(R.id.iv_logo)));
        helper.setText(R.id.tv_title, item.getCourseName());
        helper.setText(R.id.tv_current_price, "\u327f" + item.getRealPrice());
        helper.setText(R.id.tv_price, "\u327f" + item.getOrPrice());

        TextView tvPrice = helper.getView(R.id.tv_price);
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        TextView type = helper.getView(R.id.tv_type);
        String courseTypeKey = item.getCourseTypeKey();
        // equals is called on the key itself, so a null key throws. A key other than the three
        // listed leaves the type label and count from the row's previous bind.
        if (courseTypeKey.equals("CPACKAGE")) {
            type.setText("课程包");
            helper.setText(R.id.tv_count, item.getBuyCount() + "人购买");
        } else if (courseTypeKey.equals("VIDEO")) {
            type.setText("录播");
            helper.setText(R.id.tv_count, item.getBuyCount() + "人观看");
        } else if (courseTypeKey.equals("LIVE")) {
            type.setText("直播");
            helper.setText(R.id.tv_count, item.getBuyCount() + "人报名");
        }
    }
}
