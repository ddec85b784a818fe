/*
 * Lists face-to-face courses in item_face_give_list rows. Each row shows an image, an optional
 * start date, the place, the struck-through original price, the day count, a status badge and a
 * sign-up countdown. Begin status picks both the badge and the price shown as current. The badge
 * is registered as a child-click target, so taps on it reach the adapter's child-click listener
 * rather than being handled here.
 */
package com.talrivel.caidiantong.added.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.thunder413.datetimeutils.DateTimeUtils;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.FaceGiveListBean;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

public class FaceGiveListAdapter extends BaseQuickAdapter<FaceGiveListBean.EntityBean.ListBean, BaseViewHolder> {

    public FaceGiveListAdapter() {
        super(R.layout.item_face_give_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceGiveListBean.EntityBean.ListBean listBean) {

        // 课程名称
        helper.setText(R.id.course_recommend_item_courseName_tv,
                listBean.getName());
        SimpleDraweeView image = helper.getView(R.id.course_recommend_item_simg);
        // This throws if the image map or its mobile URL map is null, and unlike
        // CollectionListAdapter the bind here has no try block.
        image.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,
                listBean.getImageMap().getMobileUrlMap()
                        .getSmall()));
        // Begin date is shown only when the catalog begin string is present; otherwise it is
        // cleared.
        if (!TextUtils.isEmpty(listBean
                .getCatalogBeginTimeStr())) {
            helper.setText(R.id.face_give_start_time, DateTimeUtils.formatWithPattern(listBean.getBeginTime(),
                    "yyyy.MM.dd")+"开课");
        } else {
            helper.setText(R.id.face_give_start_time, "");
        }
        helper.setText(R.id.face_give_place,
                listBean.getArea());
        helper.setText(R.id.tv_price, "\u327f" + listBean.getOrPrice());
        TextView tvPrice = helper.getView(R.id.tv_price);
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // 总天数
        helper.setText(R.id.course_recommend_days,
                "课程天数：" + listBean.getPeriod());
        // Status 3 or 4 gives the grey ended badge with the real price. Any other status gives the
        // red open badge, with the real price only for status 1 and the insert price otherwise, so
        // status 2 shows the insert price.
        if (listBean.getBeginStatus() == 4 || listBean.getBeginStatus() == 3) {
            helper.setText(R.id.face_give_status, "已结束");
            helper.setText(R.id.tv_current_price, "\u327f" + listBean.getRealPrice());
            helper.setBackgroundRes(R.id.face_give_status,R.drawable.btn_shape_gray_ee);
        } else {
            helper.setText(R.id.face_give_status, "报名中");
            helper.setBackgroundRes(R.id.face_give_status, R.drawable.btn_shape_red_exper);
            if (listBean.getBeginStatus() == 1) {
                helper.setText(R.id.tv_current_price,
                        "\u327f" + listBean.getRealPrice());
            }else {
                helper.setText(R.id.tv_current_price,
                        "\u327f" + listBean.getInsertPrice());
            }
        }
        // A remaining-time string equal to the closed-sign-up label is shown alone; otherwise it
        // gets the deadline-countdown prefix.
        if ("已截止报名".equals(listBean.getRemainingTimeStr())) {
            helper.setText(R.id.face_give_count_down, listBean.getRemainingTimeStr());
        }else {
            helper.setText(R.id.face_give_count_down, "距报名截止："+listBean.getRemainingTimeStr());
        }
        helper.addOnClickListener(R.id.face_give_status);
    }
}
