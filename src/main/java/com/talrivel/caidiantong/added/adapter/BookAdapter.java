/*
 * Binds book entries into item_book cells, which CourseTypeAdapter uses as a three-column grid.
 * Each cell shows a large cover loaded through GlideUtil, the title, the current price and the
 * struck-through original price.
 */
package com.talrivel.caidiantong.added.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.CourseAllListBean;
import com.talrivel.caidiantong.util.GlideUtil;

import java.util.List;

public class BookAdapter extends BaseQuickAdapter<CourseAllListBean.EntityBean.BookListBean, BaseViewHolder> {

    public BookAdapter(List<CourseAllListBean.EntityBean.BookListBean> data) {
        super(R.layout.item_book, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseAllListBean.EntityBean.BookListBean item) {
        GlideUtil.loadImage(mContext, item.getImageMap().getMobileUrlMap().getLarge(), ((ImageView) helper.getView(R.id.iv_logo)));
        helper.setText(R.id.tv_title, item.getBookName());
        // Both prices are the raw getter values with the same fixed prefix character in front.
        helper.setText(R.id.tv_current_price, "\u327f" + item.getRealPrice());
        helper.setText(R.id.tv_price, "\u327f" + item.getRawPrice());

        TextView tvPrice = helper.getView(R.id.tv_price);
        // setFlags replaces the paint's flags with strike-through alone, and it runs again on
        // every bind.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
