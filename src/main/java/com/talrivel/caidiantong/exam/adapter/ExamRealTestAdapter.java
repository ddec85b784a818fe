/*
 * Binds one exam paper row. It shows the newest-paper icon, joins the subject names, and fills in
 * counts and scores. It then picks which of three action buttons (open_member, buy_now,
 * exam_now_in) and which price views are visible, using getSale, the item's purchase status and
 * the global DemoApplication.sealSwitch string. The three buttons are registered as child click
 * targets, so taps reach the host through the adapter's item-child click listener.
 */
package com.talrivel.caidiantong.exam.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.DemoApplication;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.exam.entity.ExamListEntity;

import java.util.List;

public class ExamRealTestAdapter extends BaseQuickAdapter<ExamListEntity.EntityBean.ListBean, BaseViewHolder> {
    public ExamRealTestAdapter(@LayoutRes int layoutResId, @Nullable List<ExamListEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListEntity.EntityBean.ListBean item) {
        // setGone shows the view when passed true and sets it GONE when passed false, so the
        // history icon appears only for the newest paper.
        if (item.isNewest()) {
            helper.setGone(R.id.exam_historical_icon, true);
        } else {
            helper.setGone(R.id.exam_historical_icon, false);
        }
        List<ExamListEntity.EntityBean.ListBean.SubjectListBean> subjectList = item.getSubjectList();
        StringBuilder builder = new StringBuilder();
        // Joins subject names with a middle dot, adding the separator after every name but the
        // last: names A, B, C give "A·B·C", one name gives just that name, and an empty list gives
        // an empty string. The list itself must not be null.
        for (int i = 0; i < subjectList.size(); i++) {
            if (i != subjectList.size() - 1) {
                builder.append(subjectList.get(i).getSubjectName());
                builder.append("·");
            } else {
                builder.append(subjectList.get(i).getSubjectName());
            }
        }
        helper.setText(R.id.real_exam_subname, builder.toString())
                .setText(R.id.real_exam_queNum, String.valueOf(item.getQuestionCount()))
                .setText(R.id.real_totalScore, String.valueOf(item.getScore()))
                .setText(R.id.real_exam_in_Num, String.valueOf(item.getUseCount()))
                .setText(R.id.real_exam_average_score, String.valueOf(item.getAverage()))
                .setText(R.id.real_exam_Name, item.getName());
        // When the free-price flag is set, the free label replaces the money sign and price;
        // otherwise the price text is filled from getPrice.
        if (item.getExamBuyStatus().isFreePriceBut()){
            helper.setGone(R.id.real_exam_free, true)
                    .setGone(R.id.real_exam_money,false)
                    .setGone(R.id.real_exam_price,false);
        }else {
            helper.setGone(R.id.real_exam_free,false)
                    .setGone(R.id.real_exam_money,true)
                    .setGone(R.id.real_exam_price,true)
                    .setText(R.id.real_exam_price,String.valueOf(item.getPrice()));
        }

        helper.addOnClickListener( R.id.open_member)
                .addOnClickListener(R.id.buy_now)
                .addOnClickListener(R.id.exam_now_in);
        // Only sale value 1 goes through the member and sealSwitch logic; every other value takes
        // the simpler branch at the end.
        if (item.getSale() == 1) {
            // A bought paper shows only the enter-exam button.
            if (item.getExamBuyStatus().isBuy()) {
                helper.setGone(R.id.open_member, false)
                        .setGone(R.id.buy_now, false)
                        .setGone(R.id.exam_now_in, true);
            } else {
                // With sealSwitch "1" the member button stays hidden, and buy_now only switches
                // its label between the free and the ordinary sign-up text.
                if (DemoApplication.sealSwitch.equals("1")) {
                    if (item.getExamBuyStatus().isFree()) {
                        helper.setGone(R.id.open_member, false).setGone(R.id.buy_now, true).setGone(R.id.exam_now_in, false);
                        helper.setText(R.id.buy_now, "免费报名");
                    } else {
                        helper.setGone(R.id.open_member, false).setGone(R.id.buy_now, true).setGone(R.id.exam_now_in, false);
                        helper.setText(R.id.buy_now, "立即报名");
                    }
                } else {
                    // For any other sealSwitch value, the member price row is shown and filled
                    // from getMemberPrice when the member-price flag is set, and hidden otherwise.
                    if (item.getExamBuyStatus().isMemberPriceBut()) {
                        helper.setGone(R.id.member_exam_money, true)
                                .setGone(R.id.member_exam_price, true);
                        helper.setText(R.id.member_exam_money, "会员价\u327f");
                        helper.setText(R.id.member_exam_price, String.valueOf(item.getMemberPrice()));
                    } else {
                        helper.setGone(R.id.member_exam_money, false).setGone(R.id.member_exam_price, false);
                    }
                    // With sealSwitch "2", members get buy_now labelled for member sign-up, and
                    // non-members see only the open-member button.
                    if (DemoApplication.sealSwitch.equals("2")) {
                        if (item.getExamBuyStatus().isMember()) {
                            helper.setGone(R.id.open_member, false).setGone(R.id.buy_now, true).setGone(R.id.exam_now_in, false);
                            helper.setText(R.id.buy_now, "会员免费报名");
                        } else {
                            helper.setGone(R.id.open_member, true).setGone(R.id.buy_now, false).setGone(R.id.exam_now_in, false);
                        }
                    } else {
                        // For the remaining sealSwitch values, the three checks below run in
                        // sequence and each overwrites what the earlier ones set. The isMember
                        // check resets open_member, and the isFree check gives buy_now its final
                        // label, so a member whose paper is not free ends with the ordinary
                        // sign-up label. Reordering these blocks changes which buttons appear.
                        if (item.getExamBuyStatus().isMemberBut()) {
                            helper.setGone(R.id.open_member, true);
                        } else {
                            helper.setGone(R.id.open_member, false);
                        }
                        if (item.getExamBuyStatus().isMember()) {
                            helper.setGone(R.id.open_member, false).setGone(R.id.buy_now, true).setGone(R.id.exam_now_in, false);
                            helper.setText(R.id.buy_now, "会员免费报名");
                        } else {
                            helper.setGone(R.id.open_member, true).setGone(R.id.buy_now, false).setGone(R.id.exam_now_in, false);
                        }
                        if (item.getExamBuyStatus().isFree()) {
                            helper.setGone(R.id.open_member, false).setGone(R.id.buy_now, true).setGone(R.id.exam_now_in, false);
                            helper.setText(R.id.buy_now, "免费报名");
                        } else {
                            helper.setGone(R.id.buy_now, true).setGone(R.id.exam_now_in, false);
                            helper.setText(R.id.buy_now, "立即报名");
                        }
                    }
                }
            }
        } else {
            // Outside sale 1, bought papers show the enter button and all others show buy_now with
            // the free sign-up label, whatever the member or price flags say.
            if (item.getExamBuyStatus().isBuy()) {
                helper.setGone(R.id.open_member, false).setGone(R.id.buy_now, false).setGone(R.id.exam_now_in, true);
            } else {
                helper.setGone(R.id.open_member, false).setGone(R.id.buy_now, true).setGone(R.id.exam_now_in, false);
                helper.setText(R.id.buy_now, "免费报名");
            }
        }
    }
}
