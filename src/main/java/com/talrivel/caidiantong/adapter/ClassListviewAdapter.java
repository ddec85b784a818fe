/*
 * Binds one class per row with its name, creation time, circular image and a join/quit button.
 * Member status picks the button's look and label, and taps on the button go to the adapter's
 * item-child click listener.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.entity.HotClassList;
import com.talrivel.caidiantong.util.GlideUtil;

import java.util.List;

/**
 * 微信圈课堂列表adapter
 */


public class ClassListviewAdapter extends BaseQuickAdapter<HotClassList.Entity.HotGroupList, BaseViewHolder> {
    public ClassListviewAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotClassList.Entity.HotGroupList item) {

        Button addGroup = helper.getView(R.id.join_class);
        // A whetherTheMembers value of 1 gives the gray button with the quit label. Any other
        // value gives the red button with the join label.
        if (item.getWhetherTheMembers() == 1) {
            addGroup.setBackgroundResource(R.drawable.circle_gray_btn_nopading);
            addGroup.setText(R.string.class_act_quitClass);
        } else {
            addGroup.setBackgroundResource(R.drawable.circle_red_btn_nopading);
            addGroup.setText(R.string.class_act_joinClass);
        }
        helper.setText(R.id.className, item.getName());

        // The introduction view is filled with the creation time, not a description.
        helper.setText(R.id.classIntroduce, item.getCreateTime());
        GlideUtil.loadCircleHeadImage(mContext, Address.IMAGE + item.getImageUrl(),
                (ImageView) helper.getView(R.id.classAdavater));
        helper.addOnClickListener(R.id.join_class);
    }

}
