/*
 * Fills a course row from a record that wraps a course: cover image, name, first teacher, buy
 * count, price or a free label, and a course-type label. Every read of the nested course data sits
 * inside one try block. Any exception, such as a missing image map, is printed, and the rest of
 * that row's binding is skipped.
 */
package com.talrivel.caidiantong.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.MyCourseEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

import java.util.List;

public class MyCourseAdapter extends BaseQuickAdapter<MyCourseEntity.EntityBean.ListBean, BaseViewHolder> {

    /**
     * The context is stored in the inherited mContext so that convert can resolve color resources
     * for the price text.
     */
    public MyCourseAdapter(@LayoutRes int layoutResId, @Nullable List<MyCourseEntity.EntityBean.ListBean> data,Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper,
                           MyCourseEntity.EntityBean.ListBean item) {
        SimpleDraweeView view = helper.getView(R.id.course_recommend_item_simg);
        try {
            // UriUtils.getUri combines Constant.ONLINEPIC with the large mobile image URL to build
            // the URI that the Fresco view loads.
            view.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,item.getCourse().getImageMap().getMobileUrlMap().getLarge()));
            String teacherName = "";//作者
            // A null or empty list leaves the teacher name blank.
            if (item.getCourse().getTeacherList()!=null && !item.getCourse().getTeacherList().isEmpty()) {
                // Only the first teacher in the list is shown, even when the course has several.
                teacherName = item.getCourse().getTeacherList().get(0).getTeacherName();
            }
            // The buy count gets the "人观看" suffix. The price written here is then replaced by one
            // of the two branches below.
            helper.setText(R.id.course_recommend_item_courseName_tv, item.getCourse().getCourseName())
                    .setText(R.id.course_recommend_item_author_tv, "讲师：" + teacherName) .setText(R.id.course_recommend_item_buyNum_tv,
                    String.valueOf(item.getCourse().getCourseProfile().getBuyCount()) + "人观看").setText(R.id.course_recommend_item_new_price_tv, String.valueOf(item.getCourse().getRealPrice()));

            // A real price above zero, such as 9.9, shows the number in col_f40002 and makes
            // dolor_tv visible. In this library, setGone(id, true) means visible and false means
            // GONE. A price of zero or below shows "免费" in col_3ec89f and hides dolor_tv.
            if (item.getCourse().getRealPrice()>0) {
                helper.setText(R.id.course_recommend_item_new_price_tv, String.valueOf(item.getCourse().getRealPrice()));
                helper.setTextColor(R.id.course_recommend_item_new_price_tv, mContext.getResources().getColor(R.color.col_f40002));
                helper.setGone(R.id.course_recommend_item_dolor_tv, true);
            } else {
                helper.setText(R.id.course_recommend_item_new_price_tv,"免费");
                helper.setTextColor(R.id.course_recommend_item_new_price_tv, mContext.getResources().getColor(R.color.col_3ec89f));
                helper.setGone(R.id.course_recommend_item_dolor_tv, false);

            }

            // A switch on a null String throws NullPointerException, and the catch below absorbs
            // it. A key outside the four cases leaves course_type unchanged.
            switch (item.getCourse().getCourseTypeKey()){
                case "VIDEO":
                    helper.setText(R.id.course_type,"录播");
                    break;
                case "PACKAGE":
                    helper.setText(R.id.course_type,"套餐");
                    break;
                case "COLUMNS":
                    helper.setText(R.id.course_type,"专栏");
                    break;
                case "LIVE":
                    helper.setText(R.id.course_type,"直播");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
