/*
 * Binds one of the user's own questions per row: the asker's avatar and display name, the creation
 * date and the question text, plus a price block and a like count. Each row is filled only from
 * its ListBean in convert.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.MyQuestionEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

import java.util.List;

/**
 * Describe: 我的提问列表
 */
public class MyQuestionAdapter extends BaseQuickAdapter<MyQuestionEntity.EntityBean.ListBean, BaseViewHolder> {

    public MyQuestionAdapter(@LayoutRes int layoutResId, @Nullable List<MyQuestionEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyQuestionEntity.EntityBean.ListBean listBean) {
        SimpleDraweeView question_user_avatar = baseViewHolder.getView(R.id.question_user_avatar);
        question_user_avatar.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, String.valueOf(listBean.getUser().getAvatar()) + ""));
        // The display name is the nickname when present, otherwise the mobile number, and
        // otherwise stays an empty string.
        String mUserName = "";
        if (!TextUtils.isEmpty(listBean.getUser().getNickname())) {
            mUserName = listBean.getUser().getNickname();
        } else if (TextUtils.isEmpty(listBean.getUser().getNickname()) && !TextUtils.isEmpty(listBean.getUser().getMobile())) {
            mUserName = listBean.getUser().getMobile();
        }
        baseViewHolder.setText(R.id.question_userName, mUserName)
                .setText(R.id.question_date, listBean.getCreateTime())
                .setText(R.id.question_content, listBean.getContext());

        // Any isFree value other than 1 is treated as paid. In BaseViewHolder, setGone(id, true)
        // makes the view visible and false hides it, so the price block shows only for paid
        // questions.
        if (listBean.getIsFree() != 1) {
            baseViewHolder.setGone(R.id.question_value_ll, true)
                    .setText(R.id.question_price, String.valueOf(listBean.getPrice()));
            // The like count is written in both branches, so every row gets it whatever its price
            // state.
            baseViewHolder.setText(R.id.question_like_num, String.valueOf(listBean.getThumbNum()));
        } else {
            baseViewHolder.setGone(R.id.question_value_ll, false);
            baseViewHolder.setText(R.id.question_like_num, String.valueOf(listBean.getThumbNum()));
        }

    }
}
