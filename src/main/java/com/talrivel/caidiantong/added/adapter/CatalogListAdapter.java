/*
 * Shows the user's face-to-face course sessions with their sign-in state in item_face_give_catalog
 * rows. Each row has the title and a start-time line. A null sign-in record marks the row as not
 * signed in, in the alert colour with an empty time; otherwise the row shows as signed in, in the
 * main colour, with the sign-in time.
 */
package com.talrivel.caidiantong.added.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.thunder413.datetimeutils.DateTimeUtils;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.MyFaveGiveCatalogBean;

public class CatalogListAdapter extends BaseQuickAdapter<MyFaveGiveCatalogBean.EntityBean, BaseViewHolder> {

    public CatalogListAdapter() {
        super(R.layout.item_face_give_catalog, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFaveGiveCatalogBean.EntityBean item) {
        helper.setText(R.id.tv_title, item.getName());
        // The begin part puts dots between every field, including hour and minute, while the end
        // part is shown as HH:mm.
        helper.setText(R.id.tv_date, "开课时间："+DateTimeUtils.formatWithPattern(item.getBeginTime(),
                "yyyy.MM.dd.HH.mm")+"-"+ DateTimeUtils.formatWithPattern(item.getEndTime(),
                "HH:mm"));
        if (item.getCourseOfflineSign() == null) {
            helper.setText(R.id.tv_statue, "未签到");
            helper.setTextColor(R.id.tv_statue, ContextCompat.getColor(mContext, R.color.col_ff46521));
            // Clearing the time stops a recycled row from showing an earlier row's sign-in time.
            helper.setText(R.id.tv_time, "");
        } else {
            helper.setText(R.id.tv_statue, "已签到");
            helper.setTextColor(R.id.tv_statue, ContextCompat.getColor(mContext, R.color.main_color));
            helper.setText(R.id.tv_time, DateTimeUtils.formatWithPattern(item.getCourseOfflineSign().getAddTime(),
                    "MM.dd HH.mm"));
        }

    }
}
