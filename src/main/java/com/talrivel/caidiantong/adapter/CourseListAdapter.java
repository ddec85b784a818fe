/*
 * Binds course summaries for a list screen. Each row shows a cover image, the course name, the
 * first teacher, the current price and the struck-through original price. A type label and a
 * viewer or sign-up count are chosen by the course type key.
 */
package com.talrivel.caidiantong.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.CourseListEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

/**
 * 课程列表适配器
 */

public class CourseListAdapter extends BaseQuickAdapter<CourseListEntity.EntityBean.ListBean, BaseViewHolder> {
    public CourseListAdapter() {
        // Starts with no data; rows are supplied later through the base adapter.
        super(R.layout.item_recommend_course, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListEntity.EntityBean.ListBean item) {
        SimpleDraweeView imageView = helper.getView(R.id.course_recommend_item_simg);
        try {
            // Any exception while building the cover URI, such as a missing image map, is
            // swallowed and the image is left as it was.
            imageView.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getImageMap().getMobileUrlMap().getSmall()));
        } catch (Exception e) {
        }
        helper.setText(R.id.course_recommend_item_courseName_tv, item.getCourseName());
        // Shows only the first teacher. A null or empty teacher list leaves the name blank after
        // the label.
        helper.setText(R.id.course_recommend_item_author_tv, "讲师：" + (item.getTeacherList() != null && !item.getTeacherList().isEmpty() ? item.getTeacherList().get(0).getTeacherName() : ""));
        // Both prices get the same fixed prefix character.
        helper.setText(R.id.course_recommend_item_new_price_tv, "\u327f" + item.getRealPrice());
        helper.setText(R.id.course_recommend_item_new_price_tv_old, "\u327f" + item.getOrPrice());
        TextView tv2 = helper.getView(R.id.course_recommend_item_new_price_tv_old);
        // setFlags replaces all of the paint's flags with strike-through alone.
        tv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Java compares string switch keys by equals, and a null key throws. For an unknown key,
        // the type and count text are left as set before.
        switch (item.getCourseTypeKey()) {
            //录播
            case "VIDEO":
                helper.setText(R.id.course_type, "录播");
                // If both getters return numbers, they add before joining the text; for example,
                // 120 and 30 give "150人观看".
                helper.setText(R.id.course_recommend_item_buyNum_tv, item.getCourseProfile().getBuyCount() + item.getInitBuyNum() + "人观看");
                break;
            //套餐
            case "PACKAGE":
                helper.setText(R.id.course_type, "套餐");
                helper.setText(R.id.course_recommend_item_buyNum_tv, item.getCourseProfile().getBuyCount() + item.getInitBuyNum() + "人观看");
                break;
            //课程包
            case "CPACKAGE":
                helper.setText(R.id.course_type, "课程包");
                helper.setText(R.id.course_recommend_item_buyNum_tv, item.getCourseProfile().getBuyCount() + item.getInitBuyNum() + "人观看");
                break;
            //直播
            case "LIVE":
                helper.setText(R.id.course_type, "直播");
                // Live courses use the sign-up wording; the other three types use the viewer
                // wording.
                helper.setText(R.id.course_recommend_item_buyNum_tv, item.getCourseProfile().getBuyCount() + item.getInitBuyNum() + "人报名");
                break;
            default:
                break;
        }
    }
}
