/*
 * Binds one coupon row per list item: the enlarged price text, the minimum-spend line, a validity
 * line, and an applicability line built from courses or subjects. The row's status and expiry
 * choose a red or gray style and a suffix on the validity line. Each row's expand control flips a
 * flag stored on the item itself and redraws the whole list. The next bind reads that flag to show
 * or hide the applicability text.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.CouponEntity;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponEntity.EntityBean.ListBean,BaseViewHolder>{


    /**
     * The layout goes straight to BaseQuickAdapter, and it must contain every view id that convert
     * looks up.
     */
    public CouponAdapter(@LayoutRes int layoutResId, @Nullable List<CouponEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Items without a coupon are returned from at once, before any view of the row is touched.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final CouponEntity.EntityBean.ListBean item) {
        if(item.getCoupon() == null){
            return;
        }
        String couponType = null;
        SpannableStringBuilder priceBuilder = null;
        String couponTime = null;
        if(item.getType() == 1){  //1为折扣券
            couponType = item.getLimitAtion() + "折";
            helper.setText(R.id.tv_coupon_type,"折扣券");
            priceBuilder = new SpannableStringBuilder(couponType);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(2f);
            // Example: limitAtion 8.5 gives "8.5折". The span runs from 0 to length-1 = 3, so it
            // doubles "8.5" and leaves the trailing unit character at normal size.
            priceBuilder.setSpan(sizeSpan,0,couponType.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            helper.setText(R.id.tv_coupon_type,"代金券");
            // The int cast drops any fraction, so 49.9 shows as "￥49".
            couponType = "￥" + (int)item.getLimitAtion() ;   //2为代金券
            priceBuilder = new SpannableStringBuilder(couponType);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(2f);
            // For "￥50" the span covers 1 to 3, which enlarges the digits but not the currency
            // sign.
            priceBuilder.setSpan(sizeSpan,1,couponType.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView textView = helper.getView(R.id.tv_coupon_price);
        textView.setText(priceBuilder);
        helper.setText(R.id.tv_coupon_range,"消费满" + item.getCoupon().getMinAmount()+"元时可使用，不含优惠金额");
        LinearLayout linearLayout = helper.getView(R.id.ll_coupon_bg);
        String isEndStatus = "";
        //1为有效，2为冻结，3为已删除；4为已废弃；5为已使用
        if(item.getStatus()!=1){
            helper.setTextColor(R.id.tv_coupon_range,mContext.getResources().getColor(R.color.col_bfbfbf));
            linearLayout.setBackgroundResource(R.drawable.my_coupon_gray);
            switch (item.getStatus()){
                case 5:
                    isEndStatus = "(已使用)";
                    break;
                case 2:
                    isEndStatus = "(已冻结)";
                    break;
                case 3:
                    isEndStatus = "(已删除)";
                    break;
                case 4:
                    isEndStatus="(已作废)";
                    break;
            }

        }else{
            helper.setTextColor(R.id.tv_coupon_range,mContext.getResources().getColor(R.color.col_ff575d));
            linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.my_coupon_red));
        }
        // Time type 2 shows the no-end-date label with the status suffix; every other type goes
        // through the expiry check and the date range.
        if(item.getTimeType() == 2){
            helper.setText(R.id.tv_coupon_time,"长期有效"+isEndStatus);
        }else {
            // 剩余天数为负表示已过期
            if(item.getCoupon().getEndDayNum()!=null && Integer.parseInt(item.getCoupon().getEndDayNum()) < 0){
                // A negative remaining-day count forces the gray style even for status 1, and it
                // replaces any status suffix with the expired one.
                helper.setTextColor(R.id.tv_coupon_range,mContext.getResources().getColor(R.color.col_bfbfbf));
                linearLayout.setBackgroundResource(R.drawable.my_coupon_gray);
                isEndStatus = "(已过期)";
            }
            if(!TextUtils.isEmpty(item.getBeginTime())&&!TextUtils.isEmpty(item.getEndTime())){
                // Each timestamp is cut at its first space so only its leading part shows; when
                // either time is empty, the time view is not set by this bind.
                couponTime = item.getBeginTime().split(" ")[0] + " 至 " + item.getEndTime().split(" ")[0] + isEndStatus;
                helper.setText(R.id.tv_coupon_time,couponTime);
            }

        }


        StringBuilder coursesName = new StringBuilder();
        coursesName.append("适用于: ");
        // Courses win over subjects. Each course name is followed by a comma and each subject name
        // by a hyphen; with neither list, the all-courses label is used.
        if(item.getCoupon().getCourseList()!= null && item.getCoupon().getCourseList().size()>0){
            for (int i=0;i<item.getCoupon().getCourseList().size();i++){
                coursesName.append(item.getCoupon().getCourseList().get(i).getCourseName());
                coursesName.append(",");
            }
        }else if(item.getCoupon().getSubjectList()!= null && item.getCoupon().getSubjectList().size()>0){
            for (int i=0;i<item.getCoupon().getSubjectList().size();i++){
                coursesName.append(item.getCoupon().getSubjectList().get(i).getSubjectName());
                coursesName.append("-");
            }
        }else{
            coursesName.append("所有课程");
        }
        // 去掉末尾多余的分隔符
        String substring = coursesName.toString();
        // Example: courses A and B build "适用于: A,B,", which becomes "适用于: A,B".
        if (substring.endsWith(",") || substring.endsWith("-")) {
            substring = substring.substring(0, substring.length() - 1);
        }
        helper.setText(R.id.more_tv,substring);
        // The toggle keeps its state on the item, so it survives view recycling.
        // notifyDataSetChanged rebinds every row, which re-runs the visibility check below with
        // the new flag.
        helper.getView(R.id.show_more).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(item.isShow()){
                    item.setShow(false);
                }else{
                    item.setShow(true);
                }
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if(item.isShow()){
            helper.getView(R.id.more_tv).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.more_tv).setVisibility(View.GONE);
        }

    }
}
