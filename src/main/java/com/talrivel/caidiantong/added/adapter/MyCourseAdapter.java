/*
 * Binds purchased courses. Each row shows a cover image, the name, the first teacher, a viewer
 * count made of the profile buy count plus the initial buy count, a type label, study progress
 * text and color, and a tag shown or hidden by the validity hint. Only the image lookup is guarded
 * by a try block; the other steps read the nested course data directly.
 */
package com.talrivel.caidiantong.added.adapter;

import android.net.Uri;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.MyCourseEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

/**
 * 已购课程列表
 */

public class MyCourseAdapter extends BaseQuickAdapter<MyCourseEntity.EntityBean.ListBean, BaseViewHolder> {

    public MyCourseAdapter() {
        super(R.layout.item_my_course, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCourseEntity.EntityBean.ListBean bean) {
        SimpleDraweeView recommendSimpleDraweeView = holder.getView(R.id.course_recommend_item_simg);
        // The cover URI is built from Constant.ONLINEPIC and the small mobile path. If any step of
        // that chain throws, the image is left as it was.
        try {
            Uri uri = UriUtils.getUri(Constant.ONLINEPIC, bean.getCourse().getImageMap().getMobileUrlMap().getSmall());
            recommendSimpleDraweeView.setImageURI(uri);
        } catch (Exception e) {

        }
        //设置课程名称
        holder.setText(R.id.course_recommend_item_courseName_tv, bean.getCourse().getCourseName());
        //设置课程作者
        holder.setText(R.id.course_recommend_item_author_tv, "讲师：" + (bean.getCourse().getTeacherList() != null && !bean.getCourse().getTeacherList().isEmpty() ? bean.getCourse().getTeacherList().get(0).getTeacherName() : ""));
        //设置购买人数
        holder.setText(R.id.course_recommend_item_buyNum_tv, (bean.getCourse().getCourseProfile().getBuyCount() + bean.getCourse().getInitBuyNum()) + "人观看");

        // Only these four keys set a label; any other key leaves course_type with the recycled
        // row's text.
        switch (bean.getCourseTypeKey()) {
            case "VIDEO":
                holder.setText(R.id.course_type, "录播");
                break;
            case "LIVE":
                holder.setText(R.id.course_type, "直播");
                break;
            case "CPACKAGE":
                holder.setText(R.id.course_type, "课程包");
                break;
            case "PACKAGE":
                holder.setText(R.id.course_type, "套餐");
                break;
            default:
                break;
        }

        // Progress is read as a percentage. Exactly 0 shows 未学习 and exactly 100 shows 已完成 in
        // col_f94536; any other value, such as 45, shows 已学习：45% in the main color.
        if (bean.getStudySpeed() == 0) {
            holder.setText(R.id.tv_progress, "未学习");
            holder.setTextColor(R.id.tv_progress, ContextCompat.getColor(mContext, R.color.main_color));
        } else if (bean.getStudySpeed() == 100) {
            holder.setText(R.id.tv_progress, "已完成");
            holder.setTextColor(R.id.tv_progress, ContextCompat.getColor(mContext, R.color.col_f94536));
        } else {
            holder.setText(R.id.tv_progress, "已学习：" + bean.getStudySpeed() + "%");
            holder.setTextColor(R.id.tv_progress, ContextCompat.getColor(mContext, R.color.main_color));
        }

        // In BaseViewHolder the boolean passed to setGone means visible, so iv_tag appears only
        // when the hint is exactly 已过期 and is removed from layout otherwise.
        if ("已过期".equals(bean.getValidHint())) {
            holder.setGone(R.id.iv_tag, true);
        } else {
            holder.setGone(R.id.iv_tag, false);
        }
    }


}
