/*
 * Shows the promotional activities that apply to an order being submitted. Each row gets the
 * activity name, a description with HTML tags removed, and a short rule text built from the
 * activity type and two amounts.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.SubmitOrderEntity;
import com.talrivel.caidiantong.util.HtmlUtils;

import java.util.List;

/**
 * Describe: 提交订单参加活动
 */
public class OrderActivityAdapter extends BaseQuickAdapter<SubmitOrderEntity.EntityBean.ActivityBean, BaseViewHolder> {

    public OrderActivityAdapter(@LayoutRes int layoutResId, @Nullable List<SubmitOrderEntity.EntityBean.ActivityBean> data) {
        super(layoutResId, data);
    }

    /**
     * 当前活动类型：1.满减  2.满赠
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, SubmitOrderEntity.EntityBean.ActivityBean activityBean) {

        // Type "1" builds a spend-and-reduce text and "2" a spend-and-gift text; for example, an
        // ask amount of 100 and a sub amount of 20 give "满100减20" for type 1. Any other type
        // leaves the content view as it was.
        String  activityType = activityBean.getActivityType();
        if (activityType.equals("1")) {
            // 满减
            baseViewHolder.setText(R.id.activity_content, "满" + activityBean.getAskAmount() + "减" + activityBean.getSubAmount());
        } else if (activityType.equals("2")) {
            // 满赠
            baseViewHolder.setText(R.id.activity_content, "满" + activityBean.getAskAmount() + "赠" + activityBean.getSubAmount());
        }
        // The description passes through HtmlUtils.delHTMLTag before it reaches the TextView.
        baseViewHolder.setText(R.id.activity_name, activityBean.getActivityName())
                .setText(R.id.activity_des, HtmlUtils.delHTMLTag(activityBean.getDepict()));
    }
}
