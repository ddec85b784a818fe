/*
 * Binds free live course rows: cover, teacher avatar and name, a status tag chosen by play status,
 * the reservation count and an open-to-end time range. Missing image maps fall back to bundled
 * drawables, and a missing teacher shows "匿名". Taps on the reservation tag go to the adapter's
 * child-click listener. The context handed to the constructor is kept in the base adapter's
 * mContext field.
 */
package com.talrivel.caidiantong.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.FreeLiveEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

import java.util.List;

public class FreeLiveAdapter extends BaseQuickAdapter<FreeLiveEntity.EntityBean.ListBean, BaseViewHolder> {

    public FreeLiveAdapter(int freelivecourseitem, List<FreeLiveEntity.EntityBean.ListBean> lists, Context context) {
        super(freelivecourseitem, lists);
        // mContext is the field inherited from BaseQuickAdapter, not one declared here.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeLiveEntity.EntityBean.ListBean item) {

        helper.setText(R.id.history_item_tv_content, item.getCourseName());
        if (item.getImageMap() != null && item.getImageMap().getMobileUrlMap() != null) {
            ((SimpleDraweeView) helper.getView(R.id.history_item_simg_live)).setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getImageMap().getMobileUrlMap().getLarge()));
        }else {
            ((SimpleDraweeView) helper.getView(R.id.history_item_simg_live)).setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.default_course_img));
        }
        // A teacher with no image map or mobile URL map shows the default avatar.
        if (item.getTeacher() != null) {
            if (item.getTeacher().getImageMap() != null && item.getTeacher().getImageMap().getMobileUrlMap() != null) {
                ((SimpleDraweeView) helper.getView(R.id.history_item_simg_author)).setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getTeacher().getImageMap().getMobileUrlMap().getLarge()));
            } else {
                ((SimpleDraweeView) helper.getView(R.id.history_item_simg_author)).setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
            }
            helper.setText(R.id.history_item_teacherName, item.getTeacher().getTeacherName());
        }else {
            ((SimpleDraweeView) helper.getView(R.id.history_item_simg_author)).setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
            helper.setText(R.id.history_item_teacherName, "匿名");
        }

        // Status 1 shows only the live tag. Status 2 shows only the reservation tag, labelled by
        // isReservation. Status 3 shows only the replay tag. Any other value leaves the tags as
        // the recycled row last had them.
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
                // Replay value 2 means the replay can be viewed. Every other value shows the ended
                // label instead.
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
        // Registered on every row whatever the status, including rows where this tag is hidden.
        helper.addOnClickListener(R.id.history_reservation_tv);
        helper.setText(R.id.history_see_live_amount, String.valueOf(item.getBespeakNum()));
        // Both ends are cut down to hour and minute, giving a range such as "09:00-10:30".
        helper.setText(R.id.free_live_time, makeTime(item.getOpenTime()) + "-" + makeTime(item.getEndTime()));
    }

    /**
     * Takes the second whitespace-separated token and cuts it before its second colon. For "<date>
     * 09:05:00" the token is "09:05:00", the first colon is at 2 and the second at 5, so the
     * result is "09:05". A null input returns an empty string.
     */
    private String makeTime(String openTime) {
        String time = "";
        if (openTime != null) {
            String[] split = openTime.split("\\s+");
            time = split[1].substring(0, split[1].indexOf(":", split[1].indexOf(":") + 1));
        }
        return time;
    }
}
