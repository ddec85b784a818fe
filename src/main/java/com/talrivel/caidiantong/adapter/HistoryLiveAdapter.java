/*
 * Binds history live course rows with the same status tag rules as the free live list. It shows a
 * date range instead of two times and registers no child clicks. The cover and the author image
 * are both loaded from the course's own image map. timeFormat formats epoch milliseconds as
 * month-day hour:minute.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.FreeLiveEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryLiveAdapter extends BaseQuickAdapter<FreeLiveEntity.EntityBean.ListBean, BaseViewHolder> {

    public HistoryLiveAdapter(int historylivecourseitem, @Nullable List<FreeLiveEntity.EntityBean.ListBean> data) {
        super(historylivecourseitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeLiveEntity.EntityBean.ListBean item) {

        ((SimpleDraweeView)helper.getView(R.id.history_item_simg_live)).setImageURI(UriUtils.getUri(Constant.ONLINEPIC,item.getImageMap().getMobileUrlMap().getLarge()));
        ((SimpleDraweeView)helper.getView(R.id.history_item_simg_author)).setImageURI(UriUtils.getUri(Constant.ONLINEPIC,item.getImageMap().getMobileUrlMap().getLarge()));
        helper.setText(R.id.history_item_tv_content, item.getCourseName());
        // With no teacher, the name view keeps whatever text the layout or a recycled row left in
        // it.
        if (item.getTeacher()!=null){
            helper.setText(R.id.history_item_teacherName, ""+item.getTeacher().getTeacherName());
        }
        helper.setText(R.id.history_see_live_amount, String.valueOf(item.getBespeakNum()));
        String openTime = item.getOpenTime();
        String endTime = item.getEndTime();
        // Expects both times laid out as yyyy-MM-dd HH:mm:ss, 19 characters. The start keeps
        // characters 5 to 15, which is "MM-dd HH:mm". The end keeps the five characters before its
        // last three, which is "HH:mm". The result looks like "MM-dd 09:00 - 10:30".
        helper.setText(R.id.history_date, openTime.substring(5,openTime.length()-3) + " - " + endTime.substring(endTime.length()-8,endTime.length()-3));
        // Status 1 shows the live tag. Status 2 shows the reservation tag, labelled by
        // isReservation. Status 3 shows the replay tag, labelled by whether replay is 2. Other
        // values change nothing.
        switch (item.getPlayStatus()) {
            case 1:
                helper.setVisible(R.id.history_isLive_tv, true);
                helper.setVisible(R.id.history_reservation_tv, false);
                helper.setVisible(R.id.history_isReplay_tv, false);
                break;
            case 2:
                if (item.isReservation()){
                    helper.setVisible(R.id.history_reservation_tv, true);
                    helper.setText(R.id.history_reservation_tv, "已预约");
                    helper.setVisible(R.id.history_isReplay_tv, false);
                    helper.setVisible(R.id.history_isLive_tv, false);
                }else {
                    helper.setVisible(R.id.history_reservation_tv, true);
                    helper.setText(R.id.history_reservation_tv, "预约");
                    helper.setVisible(R.id.history_isReplay_tv, false);
                    helper.setVisible(R.id.history_isLive_tv, false);
                }

                break;
            case 3:
                if (item.getReplay() == 2) {//可回放
                    helper.setVisible(R.id.history_isReplay_tv, true);
                    helper.setText(R.id.history_isReplay_tv, "查看回放");
                    helper.setVisible(R.id.history_isLive_tv, false);
                    helper.setVisible(R.id.history_reservation_tv, false);
                } else {//不可回放
                    helper.setVisible(R.id.history_isReplay_tv, true);
                    helper.setText(R.id.history_isReplay_tv, "已结束");
                    helper.setVisible(R.id.history_isLive_tv, false);
                    helper.setVisible(R.id.history_reservation_tv, false);
                }
                break;
        }
    }
    /**
     * Uses the device's default locale and time zone.
     */
    private String timeFormat(long date){
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(date));
    }
}
