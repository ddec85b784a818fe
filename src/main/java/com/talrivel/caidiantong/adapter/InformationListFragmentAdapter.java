/*
 * Binds information list entries into rows with a title, a shortened creation time, a click count,
 * an optional keyword headline and a rounded-corner image loaded by Glide.
 */
package com.talrivel.caidiantong.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.InformationDataListEntity;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class InformationListFragmentAdapter extends BaseQuickAdapter<InformationDataListEntity.EntityBean.ListBean, BaseViewHolder> {

    public InformationListFragmentAdapter(int layoutResId, List<InformationDataListEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationDataListEntity.EntityBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        TextView tvTime = helper.getView(R.id.tv_time);
        String time = item.getCreateTime();
        // The time must contain a space separating date and clock parts, or strings[1] does not
        // exist.
        String[] strings = time.split(" ");
        // Drops the first five characters of the date and keeps only hour and minute, so
        // "YYYY-MM-DD hh:mm:ss" becomes "MM-DD hh:mm".
        time = strings[0].substring(5, strings[0].length()) + " " + strings[1].substring(0, 5);
        tvTime.setText(time);
        helper.setText(R.id.tv_count, item.getClickNum() + "浏览   ·");
        // The headline text is only written when a keyword exists. Otherwise the view keeps
        // whatever text it already holds.
        if (item.getKeyWord() != null) {
            helper.setText(R.id.tv_headline, item.getKeyWord());
        }

        ImageView ivImage = helper.getView(R.id.iv_image);
        // Glide rounds all four corners with radius 10 and margin 0, then cross-fades the image
        // into the view.
        Glide.with(mContext)
                .load(item.getImageMap().getMobileUrlMap().getLarge())
                .bitmapTransform(new RoundedCornersTransformation(mContext, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade() //淡入动画
                .into(ivImage);
    }
}
