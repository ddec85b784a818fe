/*
 * Binds gift card rows in one of three looks chosen by card type. Types 1 and 3 show the amount
 * panel, each with its own background. Type 2 shows the course panel with the card code, the
 * password and up to three course names. After the type branch, the use type decides whether the
 * activation button or the already-activated label is visible. Taps on the activation button reach
 * the adapter's child-click listener.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.GiftCardEntity;

import java.util.List;

/**
 * 礼品卡
 */
public class GiftCardAdapter extends BaseQuickAdapter<GiftCardEntity.EntityBean.ListBean, BaseViewHolder> {


    public GiftCardAdapter(@LayoutRes int layoutResId, @Nullable List<GiftCardEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GiftCardEntity.EntityBean.ListBean item) {
        // A card type other than 1, 2 or 3 sets no background, panel or click listener, so the row
        // keeps what a recycled view had.
        switch (item.getCardType()){
            case 1:
                helper.getView(R.id.gift_bg_layout).setBackgroundResource(R.drawable.gift_card_student);
                // In setGone(id, visible), true shows the view and false hides it. This call hides
                // the course panel and shows the amount panel.
                helper.setGone(R.id.gift_course_rl,false).setGone(R.id.gift_stu_mon_rl,true)
                        .setText(R.id.gift_price,String.valueOf(item.getGiftCard().getAmount()))
                        .addOnClickListener(R.id.gift_activation_btn);
                break;
            case 2:
                helper.getView(R.id.gift_bg_layout).setBackgroundResource(R.drawable.gift_card_course);
                // The reverse of types 1 and 3: the course panel is shown and the amount panel is
                // hidden.
                helper.setGone(R.id.gift_course_rl,true).setGone(R.id.gift_stu_mon_rl,false).addOnClickListener(R.id.gift_activation_btn);
                helper.setText(R.id.gift_account_num,String.valueOf(item.getCode())).setText(R.id.gift_pwd,String.valueOf(item.getCodePwd()));

                // Only counts of 1, 2 and 3 are handled. Any other count leaves the three name
                // slots and the tvt_2 and tvt_3 views as they were.
                int count = item.getGiftCard().getCourseList().size();
                // Slots beyond the count are hidden and slots within it are shown again, since
                // the row may be recycled.
                if (count == 1) {
                    helper.setText(R.id.gift_account_one, String.valueOf(item.getGiftCard().getCourseList().get(0).getCourseName()))
                            .setVisible(R.id.gift_account_two, false)
                            .setVisible(R.id.tvt_2, false)
                            .setVisible(R.id.tvt_3, false)
                            .setVisible(R.id.gift_account_three, false);
                }
                if (count == 2) {
                    helper.setText(R.id.gift_account_one, String.valueOf(item.getGiftCard().getCourseList().get(0).getCourseName()))
                            .setText(R.id.gift_account_two, String.valueOf(item.getGiftCard().getCourseList().get(1).getCourseName()))
                            .setVisible(R.id.gift_account_two, true)
                            .setVisible(R.id.tvt_2, true)
                            .setVisible(R.id.tvt_3, false)
                            .setVisible(R.id.gift_account_three, false);
                }
                if (count == 3) {
                    helper.setText(R.id.gift_account_one, String.valueOf(item.getGiftCard().getCourseList().get(0).getCourseName()))
                            .setText(R.id.gift_account_two, String.valueOf(item.getGiftCard().getCourseList().get(1).getCourseName()))
                            .setText(R.id.gift_account_three, String.valueOf(item.getGiftCard().getCourseList().get(2).getCourseName()))
                            .setVisible(R.id.gift_account_two, true)
                            .setVisible(R.id.tvt_2, true)
                            .setVisible(R.id.tvt_3, true)
                            .setVisible(R.id.gift_account_three, true);
                }
                break;
            case 3:
                helper.getView(R.id.gift_bg_layout).setBackgroundResource(R.drawable.gift_card_money);
                helper.setGone(R.id.gift_course_rl,false).setGone(R.id.gift_stu_mon_rl,true).setText(R.id.gift_price,String.valueOf(item.getGiftCard().getAmount()))
                        .addOnClickListener(R.id.gift_activation_btn);
                break;
        }
        // Use type 1 shows the activation button and hides the activated label. Any other value
        // does the reverse.
        if (item.getUseType()==1){
            helper.setGone(R.id.gift_activation_btn,true).setGone(R.id.already_activation,false);
        }else {
            helper.setGone(R.id.gift_activation_btn,false).setGone(R.id.already_activation,true);
        }

    }
}
