/*
 * Binds each course list item to a row that shows its course name and its real price as text.
 */
package com.talrivel.caidiantong.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.LiveCourseListEntity;

import java.util.List;

public class MainNewTypeAdapter extends BaseQuickAdapter<LiveCourseListEntity.EntityBean.ListBean, BaseViewHolder> {

    public MainNewTypeAdapter(Context context, int layoutResId, List<LiveCourseListEntity.EntityBean.ListBean> data, int userId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCourseListEntity.EntityBean.ListBean item) {
        // String.valueOf turns the price into text whatever its numeric type, so setText gets a
        // CharSequence.
        helper.setText(R.id.tv_title, item.getCourseName())
                .setText(R.id.tv_price, String.valueOf(item.getRealPrice()));
    }
}
