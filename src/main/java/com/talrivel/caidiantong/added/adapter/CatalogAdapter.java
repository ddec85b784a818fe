/*
 * Lists face-to-face course sessions as a vertical timeline in item_course_offline_catalog rows,
 * showing the name, date, weekday and a start-to-end time range taken from the begin and end time
 * strings. The first row gets the selected tag icon and the last row hides its connecting line;
 * both are decided from the holder's adapter position.
 */
package com.talrivel.caidiantong.added.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.thunder413.datetimeutils.DateTimeUtils;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.FaceGiveCatalogBean;

public class CatalogAdapter extends BaseQuickAdapter<FaceGiveCatalogBean.EntityBean.ListBean, BaseViewHolder> {

    public CatalogAdapter() {
        super(R.layout.item_course_offline_catalog, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceGiveCatalogBean.EntityBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getName());
        if (helper.getAdapterPosition() == 0) {
            helper.setImageResource(R.id.iv_tag, R.drawable.selete_pre);
        } else {
            helper.setImageResource(R.id.iv_tag, R.drawable.selete_nor);
        }
        // For three rows, positions 0 and 1 show the line and position 2 hides it; both branches
        // are set so that recycled rows stay correct.
        if (helper.getAdapterPosition() == getItemCount()-1) {
            helper.setVisible(R.id.tv_line, false);
        } else {
            helper.setVisible(R.id.tv_line, true);
        }
        String beginTime = item.getBeginTime();
        String endTime = item.getEndTime();
        helper.setText(R.id.tv_date, DateTimeUtils.formatWithPattern(beginTime,
                "yyyy.MM.dd"));
        helper.setText(R.id.tv_week, DateTimeUtils.formatWithPattern(beginTime,
                "EE"));
        // For example, a 09:00 begin and an 11:30 end produce "09:00-11:30".
        helper.setText(R.id.tv_time, DateTimeUtils.formatWithPattern(beginTime,
                "HH:mm")+"-"+ DateTimeUtils.formatWithPattern(endTime,
                "HH:mm"));
    }
}
