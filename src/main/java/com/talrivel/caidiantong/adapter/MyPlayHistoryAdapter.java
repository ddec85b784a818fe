/*
 * Fills one play-history row of a BaseQuickAdapter list from a ListBean: an optional time-axis
 * header, the course title and cover, the lesson (catalog) name, the update time and a study
 * button. The library calls convert for each row it binds. Taps on the study button reach the
 * hosting screen through the adapter's child-click listener.
 */
package com.talrivel.caidiantong.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.MyPlayHistoryEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

import java.util.List;

/**
 * 我的-播放记录
 */
public class MyPlayHistoryAdapter extends BaseQuickAdapter<MyPlayHistoryEntity.EntityBean.ListBean,
        BaseViewHolder> {

    public MyPlayHistoryAdapter(int layoutResId, @Nullable List<MyPlayHistoryEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyPlayHistoryEntity.EntityBean.ListBean listBean) {
        try {
            TextView timeAxis_tv = baseViewHolder.getView(R.id.year_tv);
            // Visibility is set in both branches because rows are recycled: a holder that hid the
            // header for one record must show it again for the next one.
            if (listBean.getTimeAxis() != null) {
                timeAxis_tv.setVisibility(View.VISIBLE);
                timeAxis_tv.setText(listBean.getTimeAxis());

            } else {
                timeAxis_tv.setVisibility(View.GONE);
            }
            baseViewHolder.setText(R.id.course_title, listBean.getBuyCourse().getCourseName()); // 设置标题
            SimpleDraweeView course_img = baseViewHolder.getView(R.id.course_img);
            course_img.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, listBean.getBuyCourse().getImageMap()
                    .getMobileUrlMap().getLarge()));

            // Text and colour use the same null check, so a missing catalog entry shows the
            // deleted-section notice in red and an existing entry shows its name in blue.
            baseViewHolder.setText(R.id.price, listBean.getCourseCatalog() != null ?
                    listBean.getCourseCatalog().getCatalogName() : "对不起，此节已被删除");
            baseViewHolder.setTextColor(R.id.price, listBean.getCourseCatalog() != null ?
                    Color.BLUE : Color.RED);
            baseViewHolder.setText(R.id.updateTime, listBean.getUpdateTime());
            TextView toStudy = baseViewHolder.getView(R.id.toStudy);
            // Only a finish value of 2 gives the restart label; every other value gives the
            // continue label.
            if (listBean.getFinish() == 2) {
                toStudy.setText("重新学习");
            } else {
                toStudy.setText("继续学习");
            }
            baseViewHolder.addOnClickListener(R.id.toStudy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
