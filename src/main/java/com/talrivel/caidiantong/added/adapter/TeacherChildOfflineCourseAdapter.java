/*
 * Shows face-to-face courses in grid cells: image, start date, place, title, a struck-through
 * original price, days, an enrolment badge, the current price and the enrolment deadline. The
 * begin status picks both the badge and which price counts as current.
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
import com.talrivel.caidiantong.added.bean.TeacherCourseBean;
import com.talrivel.caidiantong.util.GlideUtil;
import com.zhy.autolayout.utils.AutoUtils;

public class TeacherChildOfflineCourseAdapter extends BaseQuickAdapter<TeacherCourseBean.EntityBean.CourseOfflineListBean, BaseViewHolder> {

    public TeacherChildOfflineCourseAdapter() {
        super(R.layout.item_type_course_two, null);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AutoUtils.auto(parent);//屏幕适配
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCourseBean.EntityBean.CourseOfflineListBean item) {
        if (item.getImageMap() != null) {
            GlideUtil.loadImage(mContext, item.getImageMap().getMobileUrlMap().getSmall(), (ImageView) helper.getView(R.id.iv_logo));
        }

        //课程开始时间
        if (!TextUtils.isEmpty(item.getBeginTime())) {
            helper.setText(R.id.face_give_start_time, DateTimeUtils.formatWithPattern(item.getBeginTime(), "yyyy.MM.dd") + "开课");
        }

        //面授课程地点
        helper.setText(R.id.face_give_place, item.getArea());

        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_price, "\u327f" + item.getOrPrice());
        ((TextView) helper.getView(R.id.tv_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_type, "面授");
        helper.setText(R.id.tv_count, "课程天数：" + item.getPeriod());

        // Status 3 or 4 shows the ended badge on grey with the real price. Any other status shows
        // the enrolling badge on red. There, status 1 uses the real price, and any other status,
        // such as 2, uses the insert price.
        if (item.getBeginStatus() == 4 || item.getBeginStatus() == 3) {
            helper.setText(R.id.tv_enroll, "已结束");
            helper.setBackgroundRes(R.id.tv_enroll, R.drawable.btn_shape_gray_ee);
            helper.setText(R.id.tv_current_price, "\u327f" + item.getRealPrice());
        } else {
            helper.setText(R.id.tv_enroll, "报名中");
            helper.setBackgroundRes(R.id.tv_enroll, R.drawable.btn_shape_red_exper);
            if (item.getBeginStatus() == 1) {
                helper.setText(R.id.tv_current_price, "\u327f" + item.getRealPrice());
            } else {
                helper.setText(R.id.tv_current_price, "\u327f" + item.getInsertPrice());
            }
        }

        // When the remaining-time text equals this fixed label, it is shown as it stands; any
        // other value gets the deadline prefix.
        if ("已截止报名".equals(item.getRemainingTimeStr())) {
            helper.setText(R.id.tv_apply, item.getRemainingTimeStr());
        } else {
            helper.setText(R.id.tv_apply, "报名截止：" + item.getRemainingTimeStr());
        }
    }
}
