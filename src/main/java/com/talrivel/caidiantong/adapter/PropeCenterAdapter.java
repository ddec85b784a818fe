/*
 * Lists courses in the promotion centre, one card per course. Each card shows the cover, name,
 * first teacher, buy count and real price, and a promote button whose taps go to the adapter's
 * child-click listener.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.ExtensionEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

import java.util.List;

/**
 * Describe: 推广中心
 */
public class PropeCenterAdapter extends BaseQuickAdapter<ExtensionEntity.Entity.EntityBean,
        BaseViewHolder> {

    public PropeCenterAdapter(@LayoutRes int layoutResId, @Nullable List<ExtensionEntity.Entity.EntityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExtensionEntity.Entity.EntityBean entityBean) {
        SimpleDraweeView img = baseViewHolder.getView(R.id.course_popularize_item_simg);
        // The cover URI comes from UriUtils.getUri with the ONLINEPIC constant and the large
        // mobile image path.
        img.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, entityBean.getImageMap().getMobileUrlMap().getLarge()));
        // The author field shows only the first teacher's name, or an empty string when the list
        // is null or empty. Counts and prices are converted with String.valueOf before they are
        // set.
        baseViewHolder.setText(R.id.course_recommend_item_courseName_tv, entityBean.getCourseName())
                .setText(R.id.course_recommend_item_author_tv, entityBean.getTeacherList() != null && !entityBean.getTeacherList().isEmpty() ?
                        entityBean.getTeacherList().get(0).getTeacherName() : "")
                .setText(R.id.course_recommend_item_buyNum_tv, String.valueOf(entityBean.getBuyCount()))
                .setText(R.id.course_recommend_item_new_price_tv, String.valueOf(entityBean.getRealPrice()))
                .addOnClickListener(R.id.course_popularize_btn);
    }
}
