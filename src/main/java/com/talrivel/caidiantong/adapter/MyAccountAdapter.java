/*
 * Binds each account-history record to a list row: the record's history-type string picks a label,
 * an icon background and a sign character with its color, and then the amount and creation time
 * are written. The library adapter calls convert once per row being bound, passing that row's view
 * holder and its record. The constructor only hands the layout and the initial list to the base
 * class.
 */
package com.talrivel.caidiantong.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.MyAccountListEntity;

import java.util.List;

public class MyAccountAdapter extends BaseQuickAdapter<MyAccountListEntity.EntityBean.ListBean, BaseViewHolder> {


    public MyAccountAdapter(@LayoutRes int layoutResId, @Nullable List<MyAccountListEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyAccountListEntity.EntityBean.ListBean item) {

        // Types are matched by exact, case-sensitive equals, and the first matching branch wins.
        // Each branch sets is_sale_tv and sets is_sale_img to one of two styles. The
        // my_account_sale icon goes with a "-" in #e9473a, and the my_accout_pro icon goes with a
        // "+" in #3e83e5. For example, "REFUND" gets the pro icon and "+". A null type throws
        // NullPointerException at this first equals call.
        if (item.getActHistoryType().equals("SALES")){
            helper.setText(R.id.is_sale_tv, "消费").setBackgroundRes(R.id.is_sale_img,R.drawable.my_account_sale).setText(R.id.issale_flag,"-")
                    .setTextColor(R.id.issale_flag,Color.parseColor("#e9473a"));
        }else if (item.getActHistoryType().equals("REFUND")){
            helper.setText(R.id.is_sale_tv, "退费").setBackgroundRes(R.id.is_sale_img,R.drawable.my_accout_pro).setText(R.id.issale_flag,"+")
                    .setTextColor(R.id.issale_flag, Color.parseColor("#3e83e5"));
        }else if (item.getActHistoryType().equals("VMLOAD")){
            helper.setText(R.id.is_sale_tv, "充值卡").setBackgroundRes(R.id.is_sale_img,R.drawable.my_account_sale).setText(R.id.issale_flag,"-")
                    .setTextColor(R.id.issale_flag,Color.parseColor("#e9473a"));
        }else if (item.getActHistoryType().equals("CASHLOAD")){
            helper.setText(R.id.is_sale_tv, "现金充值").setBackgroundRes(R.id.is_sale_img,R.drawable.my_accout_pro).setText(R.id.issale_flag,"+")
                    .setTextColor(R.id.issale_flag, Color.parseColor("#3e83e5"));
        }else if (item.getActHistoryType().equals("ADMINLOAD")){
            helper.setText(R.id.is_sale_tv, "后台充值").setBackgroundRes(R.id.is_sale_img,R.drawable.my_accout_pro).setText(R.id.issale_flag,"+")
                    .setTextColor(R.id.issale_flag,Color.parseColor("#3e83e5"));
        }else if (item.getActHistoryType().equals("ADMINREFUND")){
            // ADMINREFUND, FORZEN_AMOUNT and THAW_AMOUNT all use the "-" style with the sale icon.
            helper.setText(R.id.is_sale_tv, "后台扣款").setBackgroundRes(R.id.is_sale_img,R.drawable.my_account_sale).setText(R.id.issale_flag,"-")
                    .setTextColor(R.id.issale_flag,Color.parseColor("#e9473a"));
        }else if (item.getActHistoryType().equals("FORZEN_AMOUNT")){
            helper.setText(R.id.is_sale_tv, "冻结金额").setBackgroundRes(R.id.is_sale_img,R.drawable.my_account_sale).setText(R.id.issale_flag,"-")
                    .setTextColor(R.id.issale_flag, Color.parseColor("#e9473a"));
        }else if (item.getActHistoryType().equals("THAW_AMOUNT")){
            helper.setText(R.id.is_sale_tv, "解冻金额").setBackgroundRes(R.id.is_sale_img,R.drawable.my_account_sale).setText(R.id.issale_flag,"-")
                    .setTextColor(R.id.issale_flag, Color.parseColor("#e9473a"));
        }else if (item.getActHistoryType().equals("SPREAD")){
            // SPREAD, REWARD and ATTEND are earnings types and use the "+" style with the pro
            // icon.
            helper.setText(R.id.is_sale_tv, "推广收益").setBackgroundRes(R.id.is_sale_img,R.drawable.my_accout_pro).setText(R.id.issale_flag,"+")
                    .setTextColor(R.id.issale_flag, Color.parseColor("#3e83e5"));
        }else if (item.getActHistoryType().equals("REWARD")){
            helper.setText(R.id.is_sale_tv, "推广奖金收益").setBackgroundRes(R.id.is_sale_img,R.drawable.my_accout_pro).setText(R.id.issale_flag,"+")
                    .setTextColor(R.id.issale_flag, Color.parseColor("#3e83e5"));
        }else if (item.getActHistoryType().equals("ATTEND")){
            helper.setText(R.id.is_sale_tv, "问题围观收益").setBackgroundRes(R.id.is_sale_img,R.drawable.my_accout_pro).setText(R.id.issale_flag,"+")
                    .setTextColor(R.id.issale_flag,Color.parseColor("#3e83e5"));
        }else if (item.getActHistoryType().equals("CASH")){
            // CASH and REFUND_CASH both use the "-" style. A type that matches no branch sets no
            // label, icon or sign in this method.
            helper.setText(R.id.is_sale_tv, "提现").setBackgroundRes(R.id.is_sale_img,R.drawable.my_account_sale).setText(R.id.issale_flag,"-")
                    .setTextColor(R.id.issale_flag,Color.parseColor("#e9473a"));
        }else if (item.getActHistoryType().equals("REFUND_CASH")){
            helper.setText(R.id.is_sale_tv, "回退提现").setBackgroundRes(R.id.is_sale_img,R.drawable.my_account_sale).setText(R.id.issale_flag,"-")
                    .setTextColor(R.id.issale_flag,Color.parseColor("#e9473a"));
        }
        // This runs whatever the type, so every row shows its amount and time. The amount is
        // printed with String.valueOf and has no sign or formatting of its own. The sign appears
        // only in the separate issale_flag view set above.
        helper.setText(R.id.account_price, String.valueOf(item.getTrxAmount()));
        // The creation time is shown exactly as the record holds it, with no date parsing.
        helper.setText(R.id.account_creat_time,item.getCreateTime());
    }
}
