/*
 * Shows a day's calendar entries as a timeline. The type string of each entry picks its label,
 * color and which views are shown. The first row carries a different marker icon, and the last row
 * hides its connecting line.
 */
package com.talrivel.caidiantong.added.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.thunder413.datetimeutils.DateTimeUtils;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.CalenderTaskListBean;

public class TaskAdapter extends BaseQuickAdapter<CalenderTaskListBean.EntityBean, BaseViewHolder> {

    public TaskAdapter() {
        super(R.layout.item_task, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalenderTaskListBean.EntityBean item) {
        // Only the types "1", "2" and "3" are handled. A row for any other type keeps the texts
        // and visibility from the entry it showed before being recycled.
        if ("1".equals(item.getType())) {
            helper.setText(R.id.tv_type, "任务");
            helper.setBackgroundColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.col_ff46521));

            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_date, DateTimeUtils.formatWithPattern(item.getRemindBeginTime(),"HH:mm"));
            // The time range is the remind start and end formatted as HH:mm, so the date view and
            // the start of the range show the same time.
            helper.setText(R.id.tv_time, DateTimeUtils.formatWithPattern(item.getRemindBeginTime(),"HH:mm")+"-"+DateTimeUtils.formatWithPattern(item.getRemindEndTime(),"HH:mm"));
            helper.setText(R.id.tv_content, "任务描述：" + item.getContent());

            helper.setGone(R.id.tv_content, true);
            helper.setGone(R.id.ll_course, false);
            helper.setGone(R.id.iv_statue, true);
            // A status of 2 shows the finished icon; every other status shows the unfinished one.
            helper.setImageResource(R.id.iv_statue, item.getStatus() == 2 ? R.drawable.task_finish : R.drawable.task_unfinish);


        } else if ("2".equals(item.getType())) {
            helper.setText(R.id.tv_type, "直播");
            helper.setBackgroundColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.col_76c58a));

            // The teacher text is cleared so a recycled row shows no teacher left over from
            // another entry.
            helper.setText(R.id.tv_teacher, "");


            helper.setGone(R.id.tv_content, false);
            helper.setGone(R.id.ll_course, true);
            helper.setGone(R.id.iv_statue, false);
            // Type "2" shows the course block but hides the address, whereas type "3" shows the
            // address; setGone hides with GONE, so the hidden view takes no space.
            helper.setGone(R.id.tv_address, false);

        } else if ("3".equals(item.getType())) {
            helper.setText(R.id.tv_type, "面授");
            helper.setBackgroundColor(R.id.tv_type, ContextCompat.getColor(mContext, R.color.main_color));

            helper.setText(R.id.tv_teacher, "");
            helper.setText(R.id.tv_address, "");

            helper.setGone(R.id.tv_content, false);
            helper.setGone(R.id.ll_course, true);
            helper.setGone(R.id.iv_statue, false);
            helper.setGone(R.id.tv_address, true);
        }

        // The marker depends on list position, not on the data: position 0 gets selete_pre and
        // every other row gets selete_nor.
        if (helper.getAdapterPosition() == 0) {
            helper.setImageResource(R.id.iv_tag, R.drawable.selete_pre);
        } else {
            helper.setImageResource(R.id.iv_tag, R.drawable.selete_nor);
        }

        // With 3 rows, position 2 equals 3 - 1, so its line is hidden. setVisible hides with
        // INVISIBLE, so the line's space stays in the layout.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.setVisible(R.id.tv_line, false);
        } else {
            helper.setVisible(R.id.tv_line, true);
        }


    }
}
