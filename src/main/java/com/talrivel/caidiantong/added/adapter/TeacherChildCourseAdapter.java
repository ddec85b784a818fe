/*
 * Shows the online courses of one course type in a grid cell, with image, title, current price,
 * struck-through original price, a type label and a count of people. The parent adapter creates it
 * with the list for one section. Before the library inflates each cell, AutoUtils scales the
 * parent to fit the screen.
 */
package com.talrivel.caidiantong.added.adapter;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.TeacherCourseBean;
import com.talrivel.caidiantong.util.GlideUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class TeacherChildCourseAdapter extends BaseQuickAdapter<TeacherCourseBean.EntityBean.CourseListBean, BaseViewHolder> {

    public TeacherChildCourseAdapter(List<TeacherCourseBean.EntityBean.CourseListBean> data) {
        super(R.layout.item_type_course, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must run before the call to super so that cells inflated into the parent are scaled.
        AutoUtils.auto(parent);//屏幕适配
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCourseBean.EntityBean.CourseListBean item) {
        // An entry with no image map keeps whatever image the recycled view last loaded.
        if (item.getImageMap() != null) {
            GlideUtil.loadImage(mContext, item.getImageMap().getMobileUrlMap().getSmall(), (ImageView) helper.getView(R.id.iv_logo));
        }

        helper.setText(R.id.tv_title, item.getCourseName());
        // Both prices get the same fixed prefix before the number.
        helper.setText(R.id.tv_current_price, "\u327f" + item.getRealPrice());
        helper.setText(R.id.tv_price, "\u327f" + item.getOrPrice());
        ((TextView) helper.getView(R.id.tv_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        TextView typeTv = helper.getView(R.id.tv_type);
        String courseTypeKey = item.getCourseTypeKey();
        // The shown count adds real buyers to the initial count; 10 buyers plus an initial 90
        // shows 100.
        int count = item.getBuyNum() + item.getInitBuyNum();
        // The key must be non-null. CPACKAGE, VIDEO and LIVE each choose a label and a count
        // suffix; any other key leaves the type and count views as the recycled row had them.
        if (courseTypeKey.equals("CPACKAGE")) {
            typeTv.setText("课程包");
            helper.setText(R.id.tv_count, count + "人购买");
        } else if (courseTypeKey.equals("VIDEO")) {
            typeTv.setText("录播");
            helper.setText(R.id.tv_count, count + "人观看");
        } else if (courseTypeKey.equals("LIVE")) {
            typeTv.setText("直播");
            helper.setText(R.id.tv_count, count + "人报名");
        }
    }
}
