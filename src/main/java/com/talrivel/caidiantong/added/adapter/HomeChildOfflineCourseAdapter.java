/*
 * Shows face-to-face courses in a grid. Each row has an image, a start date, an area, a title, a
 * struck-through original price, a fixed 面授 type label, course days, an enrollment badge, the
 * current price and a sign-up deadline line. The begin status decides both the badge and which
 * price is shown as current. Binding runs inside a try block, so an exception stops filling the
 * row at that point.
 */
package com.talrivel.caidiantong.added.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.thunder413.datetimeutils.DateTimeUtils;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.HomeCourseBean;
import com.talrivel.caidiantong.util.GlideUtil;
import com.zhy.autolayout.utils.AutoUtils;

public class HomeChildOfflineCourseAdapter extends BaseQuickAdapter<HomeCourseBean.EntityBean.OfflineListBean, BaseViewHolder> {

    public HomeChildOfflineCourseAdapter() {
        super(R.layout.item_type_course_two, null);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AutoUtils.auto(parent);//把当前这个条目布局交给框架封装。利用populatelayout接口来填充属性值
        return super.onCreateViewHolder(parent, viewType);
    }


    @Override
    protected void convert(BaseViewHolder holder, HomeCourseBean.EntityBean.OfflineListBean bean) {
        try {
            if (bean.getImageMap() != null) {
                GlideUtil.loadImage(mContext, bean.getImageMap().getMobileUrlMap().getSmall(), (ImageView) holder.getView(R.id.iv_logo));
            }
            // The start date is reformatted to yyyy.MM.dd with 开课 appended, and only when
            // beginTime is non-empty; otherwise the recycled view keeps its previous text.
            if (!TextUtils.isEmpty(bean.getBeginTime())) {
                holder.setText(R.id.face_give_start_time, DateTimeUtils.formatWithPattern(bean.getBeginTime(), "yyyy.MM.dd") + "开课");
            }
            holder.setText(R.id.face_give_place, bean.getArea());

            holder.setText(R.id.tv_title, bean.getName());
            holder.setText(R.id.tv_price, "㊣" + bean.getOrPrice());
            TextView text = holder.getView(R.id.tv_price);
            text.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            holder.setText(R.id.tv_type, "面授");
            holder.setText(R.id.tv_count, "课程天数：" + bean.getPeriod());

            // Status 3 or 4 gives the gray 已结束 badge with the real price. Any other status gives
            // the red 报名中 badge; within that, only status 1 uses the real price, and every other
            // value shows the insert price, so status 2 shows ㊣ followed by getInsertPrice().
            if (bean.getBeginStatus() == 4 || bean.getBeginStatus() == 3) {
                holder.setText(R.id.tv_enroll, "已结束");
                holder.setBackgroundRes(R.id.tv_enroll, R.drawable.btn_shape_gray_ee);
                holder.setText(R.id.tv_current_price, "㊣" + bean.getRealPrice());
            } else {
                holder.setText(R.id.tv_enroll, "报名中");
                holder.setBackgroundRes(R.id.tv_enroll, R.drawable.btn_shape_red_exper);
                if (bean.getBeginStatus() == 1) {
                    holder.setText(R.id.tv_current_price, "㊣" + bean.getRealPrice());
                } else {
                    holder.setText(R.id.tv_current_price, "㊣" + bean.getInsertPrice());
                }
            }

            // When the remaining-time text is exactly 已截止报名 it is shown as is; any other value
            // gets the 报名截止： prefix.
            if ("已截止报名".equals(bean.getRemainingTimeStr())) {
                holder.setText(R.id.tv_apply, bean.getRemainingTimeStr());
            } else {
                holder.setText(R.id.tv_apply, "报名截止：" + bean.getRemainingTimeStr());
            }
        } catch (Exception e) {

        }

    }
}
