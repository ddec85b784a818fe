/*
 * Renders the user's collected face-to-face courses in item_my_collection rows, extending
 * BaseDeleteAdapter so that each row exposes a delete view and a content view. Each row shows an
 * image, an optional start date, the place, the struck-through original price, the day count, a
 * status badge, a current price chosen by begin status and the sign-up deadline text. Taps on the
 * two views go to the base class listeners with the position in the data list. The whole bind runs
 * inside a try block, so an exception leaves the row's remaining fields unset and is otherwise
 * ignored.
 */
package com.talrivel.caidiantong.added.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.thunder413.datetimeutils.DateTimeUtils;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.CollectionListBean;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

public class CollectionListAdapter extends BaseDeleteAdapter<CollectionListBean.EntityBean.ListBean> {

    public CollectionListAdapter() {
        super(R.layout.item_my_collection, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CollectionListBean.EntityBean.ListBean listBean) {
        try {
            // 课程名称
            helper.setText(R.id.course_recommend_item_courseName_tv,
                    listBean.getName());
            SimpleDraweeView image = helper.getView(R.id.course_recommend_item_simg);
            // The image URI is built through UriUtils from Constant.ONLINEPIC and the small mobile
            // image path.
            image.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,
                    listBean.getImageMap().getMobileUrlMap()
                            .getSmall()));
            // The check is on the catalog begin string but the text is built from getBeginTime;
            // when the check fails the start time is cleared.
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
            // Status 3 or 4 shows the ended badge in grey with the real price. Any other status
            // shows the open badge in red, with the insert price only for status 2 and the real
            // price otherwise; FaceGiveListAdapter instead uses the real price only for status 1.
            if (listBean.getBeginStatus() == 4 || listBean.getBeginStatus() == 3) {
                helper.setText(R.id.face_give_status, "已结束");
                helper.setText(R.id.tv_current_price, "\u327f" + listBean.getRealPrice());
                helper.setBackgroundRes(R.id.face_give_status,R.drawable.btn_shape_gray_ee);
            } else {
                helper.setText(R.id.face_give_status, "报名中");
                helper.setBackgroundRes(R.id.face_give_status, R.drawable.btn_shape_red_exper);
                if (listBean.getBeginStatus() == 2) {
                    helper.setText(R.id.tv_current_price,
                            "\u327f" + listBean.getInsertPrice());
                }else {
                    helper.setText(R.id.tv_current_price,
                            "\u327f" + listBean.getRealPrice());
                }
            }
            // A remaining-time string equal to the closed-sign-up label is shown as it is, and any
            // other value gets the deadline prefix.
            if ("已截止报名".equals(listBean.getRemainingTimeStr())) {
                helper.setText(R.id.tv_apply, listBean.getRemainingTimeStr());
            }else {
                helper.setText(R.id.tv_apply, "报名截止："+listBean.getRemainingTimeStr());
            }
            //点击删除
            helper.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemDeleteListener != null) {
                        // Each bind sets a new listener that reads the holder's position at click
                        // time. Subtracting the header count turns it into a data index, so with
                        // one header, adapter position 3 becomes data index 2.
                        onItemDeleteListener.OnItemDelete(helper.getAdapterPosition() - getHeaderLayoutCount());
                    }
                }
            });
            //点击内容
            helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemContentClickListener != null) {
                        onItemContentClickListener.OnItemClick(helper.getAdapterPosition() - getHeaderLayoutCount());
                    }
                }
            });
        } catch (Exception e) {
        }
    }
}
