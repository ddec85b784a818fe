/*
 * Renders the coupons offered when an order is submitted, with one card per coupon code. Each card
 * shows an enlarged face value (a discount or a cash amount), the minimum spend, a red or gray
 * background chosen by use status, the validity period and the subject the coupon applies to.
 * Every value is read from the item and its nested coupon in convert.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.SubmitOrderEntity;

import java.util.List;

public class OrderCouponAdapter extends BaseQuickAdapter<SubmitOrderEntity.EntityBean.CouponCodeListBean, BaseViewHolder> {


    public OrderCouponAdapter(@LayoutRes int layoutResId, @Nullable List<SubmitOrderEntity.EntityBean.CouponCodeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SubmitOrderEntity.EntityBean.CouponCodeListBean item) {
        // Without a coupon nothing is bound, so a recycled holder keeps whatever the previous item
        // wrote.
        if (item.getCoupon() == null) return;
        SpannableStringBuilder sps = null;
        // Type 1 is a discount: the span covers every character except the trailing "折". For
        // example, a value of 8 gives "8折" with the "8" at twice the size.
        if (item.getType() == 1) {//折扣
            String discount = item.getCoupon().getLimitAtion() + "折";
            baseViewHolder.setText(R.id.tv_coupon_type, "折扣券");
            sps = new SpannableStringBuilder(discount);
            sps.setSpan(new RelativeSizeSpan(2.0f), 0, discount.length() - 1, Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            baseViewHolder.setText(R.id.tv_coupon_type, "代金券");
            // Any other type is a cash coupon. The value is cast to int, which truncates any
            // fraction, and the span starts at 1 so the "￥" stays normal size. For example, 20
            // gives "￥20" with "20" enlarged.
            String substitute = "￥" + (int) item.getCoupon().getLimitAtion();
            sps = new SpannableStringBuilder(substitute);
            sps.setSpan(new RelativeSizeSpan(2.0f), 1, substitute.length(), Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        baseViewHolder.setText(R.id.tv_coupon_condition, "消费满" + item.getCoupon().getMinAmount() + "元时可使用，不含优惠金额");
        LinearLayout ll_coupon_bg = baseViewHolder.getView(R.id.ll_coupon_bg);
        // Status 1 (unused) gets red text and a red card. Every other status shares the gray
        // style.
        if (item.getStatus() == 1) {//未使用
            baseViewHolder.setTextColor(R.id.tv_coupon_condition, mContext.getResources().getColor(R.color.col_ff575d));
            ll_coupon_bg.setBackground(mContext.getResources().getDrawable(R.drawable.my_coupon_red));
        } else {//已使用、已过期
            baseViewHolder.setTextColor(R.id.tv_coupon_condition, mContext.getResources().getColor(R.color.col_bfbfbf));
            ll_coupon_bg.setBackgroundResource(R.drawable.my_coupon_gray);
        }
        TextView tv_coupon_price = baseViewHolder.getView(R.id.tv_coupon_price);
        tv_coupon_price.setText(sps);
        // Both the coupon's end time and the item's own end time are checked for emptiness; the date
        // shown comes from the item's own end time, keeping the part before the first space; time types other than 1
        // and 2 leave the field untouched.
        switch (item.getCoupon().getTimeType()) {//时间类型
            case 1://有效期
                if (!TextUtils.isEmpty(item.getCoupon().getEndTime()) && !TextUtils.isEmpty(item.getEndTime())) {
                    baseViewHolder.setText(R.id.tv_coupon_time, "有效期至 " + item.getEndTime().split(" ")[0]);
                }
                break;
            case 2://长期有效
                baseViewHolder.setText(R.id.tv_coupon_time, "长期有效");
                break;
        }
        // The range reads "subject-child subject" when the coupon has a subject map, and all
        // courses otherwise.
        StringBuilder range = new StringBuilder();
        range.append("适用于: ");
        if (item.getCoupon().getSubjectMap() != null) {
            range.append(item.getCoupon().getSubjectMap().getSubjectName() + "-" + item.getCoupon().getSubjectMap
                    ().getSubChildmap().getSubjectName());
        } else {
            range.append("全部课程");
        }
        baseViewHolder.setText(R.id.tv_coupon_range, range.toString());

    }
}
