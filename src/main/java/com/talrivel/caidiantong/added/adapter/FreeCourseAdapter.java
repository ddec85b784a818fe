/*
 * Renders featured course entries from each item's data type map. Each row shows a small image
 * when an image map exists, the course name, a type label and a count line. The adapter starts
 * with no data and uses item_free_course.
 */
package com.talrivel.caidiantong.added.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.FreeCourseBean;
import com.talrivel.caidiantong.util.GlideUtil;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 首页重点课程
 *
 */
public class FreeCourseAdapter extends BaseQuickAdapter<FreeCourseBean.EntityBean.OpGroomDataBean, BaseViewHolder> {

    public FreeCourseAdapter() {
        super(R.layout.item_free_course, null);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Scales the parent's layout attributes for the screen before the base class inflates and
        // wraps the item view.
        AutoUtils.auto(parent);//把当前这个条目布局交给框架封装。利用populatelayout接口来填充属性值
        return super.onCreateViewHolder(parent, viewType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, FreeCourseBean.EntityBean.OpGroomDataBean bean) {

        FreeCourseBean.EntityBean.OpGroomDataBean.DataTypeMapBean dataTypeMap = bean.getDataTypeMap();
        // Only the image map is checked for null; the mobile URL map and small path below it are
        // read without a check.
        if (dataTypeMap.getImageMap() != null) {
            GlideUtil.loadImage(mContext, dataTypeMap.getImageMap().getMobileUrlMap().getSmall(), (ImageView) holder.getView(R.id.iv_logo));
        }
        holder.setText(R.id.tv_title, dataTypeMap.getCourseName());

        TextView type = holder.getView(R.id.tv_type);
        String key = dataTypeMap.getCourseTypeKey();
        // The displayed count adds the real buy count to the initial count, so 12 bought plus 100
        // initial shows 112.
        int count = dataTypeMap.getBuyNum() + dataTypeMap.getInitBuyNum();
        // Keys are compared exactly. Any other key leaves tv_type and tv_count with whatever text
        // the recycled view last held.
        if (key.equals("CPACKAGE")) {
            type.setText("课程包");
            holder.setText(R.id.tv_count, count + "人购买");
        } else if (key.equals("VIDEO")) {
            type.setText("录播");
            holder.setText(R.id.tv_count, count + "人观看");
        } else if (key.equals("LIVE")) {
            type.setText("直播");
            holder.setText(R.id.tv_count, count + "人报名");

        }
    }
}
