/*
 * Shows online courses in a grid. Each row has an image, a title, a current price, a
 * struck-through original price, a type label, and a count whose wording depends on the course
 * type key. HomeCourseAdapter creates one of these per section and feeds it the package, video and
 * live lists in turn. The whole bind runs in a try block, so an exception ends that row's binding
 * early, and views already set keep their values.
 */
package com.talrivel.caidiantong.added.adapter;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.HomeCourseBean;
import com.talrivel.caidiantong.util.GlideUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HomeChildCourseAdapter extends BaseQuickAdapter<HomeCourseBean.EntityBean.CourseListBean, BaseViewHolder> {
    public HomeChildCourseAdapter(List<HomeCourseBean.EntityBean.CourseListBean> list) {
        super(R.layout.item_type_course, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AutoUtils.auto(parent);//把当前这个条目布局交给框架封装。利用populatelayout接口来填充属性值
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeCourseBean.EntityBean.CourseListBean bean) {
        try {
            if (bean.getImageMap() != null) {
                GlideUtil.loadImage(mContext, bean.getImageMap().getMobileUrlMap().getSmall(), (ImageView) holder.getView(R.id.iv_logo));
            }
            holder.setText(R.id.tv_title, bean.getCourseName());
            // The real price is shown as the current price, and the original price below is shown
            // struck through; both carry the ㊣ prefix.
            holder.setText(R.id.tv_current_price, "㊣" + bean.getRealPrice());
            holder.setText(R.id.tv_price, "㊣" + bean.getOrPrice());
            TextView text = holder.getView(R.id.tv_price);
            // setFlags sets the paint's whole flag set to the strike-through flag, so the original
            // price is drawn crossed out.
            text.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            TextView type = holder.getView(R.id.tv_type);
            String key = bean.getCourseTypeKey();
            // The count is the real buy count plus the initial count, so 5 plus 200 gives 205,
            // shown as 205人购买 for a course package.
            int count = bean.getBuyNum() + bean.getInitBuyNum();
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
        } catch (Exception e) {

        }
    }

}
