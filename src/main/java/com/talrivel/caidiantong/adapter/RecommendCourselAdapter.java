/*
 * Shows a teacher's courses as cards with the cover, course name, first teacher, viewer count,
 * real price and a course-type label. Each card is filled from one CourseMapListBean in convert,
 * with no shared state.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.RecommendEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

import java.util.List;

/**
 * 讲师课程
 */
public class RecommendCourselAdapter extends BaseQuickAdapter<RecommendEntity.EntityBean.CourseMapListBean, BaseViewHolder> {

    public RecommendCourselAdapter(@LayoutRes int layoutResId, @Nullable List<RecommendEntity.EntityBean.CourseMapListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecommendEntity.EntityBean.CourseMapListBean item) {
        SimpleDraweeView img = baseViewHolder.getView(R.id.course_recommend_item_simg);
        //图片链接
        img.setImageURI((UriUtils.getUri(Constant.ONLINEPIC, item.getImageMap().getMobileUrlMap().getLarge())));
        // Only the first teacher is shown; an empty or null teacher list leaves just the "讲师："
        // prefix.
        String teachername = "";
        if (item.getTeacherList() != null && !item.getTeacherList().isEmpty()) {
            teachername = item.getTeacherList().get(0).getTeacherName();
        }
        // The buy count has "人观看" appended before String.valueOf, so 120 is shown as "120人观看".
        baseViewHolder.setText(R.id.course_recommend_item_courseName_tv, item.getCourseName())
                .setText(R.id.course_recommend_item_author_tv, "讲师：" + teachername)
                .setText(R.id.course_recommend_item_buyNum_tv, String.valueOf(item.getCourseProfile().getBuyCount()+"人观看"))
                .setText(R.id.course_recommend_item_new_price_tv, String.valueOf(item.getRealPrice()));

        // Four type keys map to package, recorded, column and live labels. Other keys leave the
        // label unchanged, and a null key throws NullPointerException from the string switch.
        switch (item.getCourseTypeKey()){
            case "PACKAGE":
                baseViewHolder.setText(R.id.course_type, "套餐");
                break;
            case "VIDEO":
                baseViewHolder.setText(R.id.course_type, "录播");
                break;
            case "COLUMNS":
                baseViewHolder.setText(R.id.course_type, "专栏");
                break;
            case "LIVE":
                baseViewHolder.setText(R.id.course_type, "直播");
                break;
        }


    }
}
