/*
 * Binds enrolled face-to-face courses from each item's courseOffline data. Each row shows the
 * name, cover, first teacher, start date, address and a sign-in count, and tv_table is registered
 * so its taps reach the adapter's child-click listener. All steps run in one try block, so an
 * exception skips the rest of the row.
 */
package com.talrivel.caidiantong.added.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.thunder413.datetimeutils.DateTimeUtils;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.MyCourseEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

/**
 * Description:已报名课程
 */
public class MyFaceGiveCourseAdapter extends BaseQuickAdapter<MyCourseEntity.EntityBean.ListBean, BaseViewHolder> {

    public MyFaceGiveCourseAdapter() {
        super(R.layout.item_my_face_give_course, null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, MyCourseEntity.EntityBean.ListBean bean) {
        try {
            holder.setText(R.id.course_recommend_item_courseName_tv, bean.getCourseOffline().getName());
            SimpleDraweeView recommendSimpleDraweeView = holder.getView(R.id.course_recommend_item_simg);
            if (bean.getCourseOffline().getImageMap() != null && bean.getCourseOffline().getImageMap().getMobileUrlMap() != null) {
                recommendSimpleDraweeView.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, bean.getCourseOffline().getImageMap().getMobileUrlMap().getSmall()));
            } else {
                // With no image map or mobile URL map the image is cleared, so a recycled row does
                // not keep showing the previous cover.
                recommendSimpleDraweeView.setImageURI((String) null);
            }
            // The teacher line is written only when at least one teacher exists; otherwise the
            // recycled text stays.
            if (bean.getCourseOffline().getTeacherList() != null && !bean.getCourseOffline().getTeacherList().isEmpty()) {
                holder.setText(R.id.course_recommend_item_author_tv, "讲师：" + bean.getCourseOffline().getTeacherList().get(0).getTeacherName());
            }
            // The begin time is reformatted to yyyy.MM.dd after the 开课时间： prefix.
            holder.setText(R.id.tv_date, "开课时间：" + DateTimeUtils.formatWithPattern(bean.getCourseOffline().getBeginTime(), "yyyy.MM.dd"));

            //设置上课地址
            holder.setText(R.id.tv_address, bean.getCourseOffline().getAddress());
            // Shown as the signed count over the catalog count, so 3 and 8 display as 签到次数：3/8.
            holder.setText(R.id.tv_count, "签到次数：" + bean.getCourseOffline().getCourseOfflineSign() + "/" + bean.getCourseOffline().getCourseOfflineCatalogNum());

            //签到列表的点击事件
            holder.addOnClickListener(R.id.tv_table);

        } catch (Exception e) {

        }
    }

}
