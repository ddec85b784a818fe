/*
 * Binds one comment per row with the author's avatar, nickname, creation time and content, using
 * the fixed item_all_comment_layout row. Taps on the reply button go to the adapter's item-child
 * click listener and are not handled here.
 */
package com.talrivel.caidiantong.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.AllCommentEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

/**
 * 微信课堂  微信圈 评论
 */

public class AllCommentAdapter extends BaseQuickAdapter<AllCommentEntity.EntityBean.ListBean, BaseViewHolder> {
    public AllCommentAdapter() {

        super(R.layout.item_all_comment_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCommentEntity.EntityBean.ListBean item) {
        SimpleDraweeView userIcon = helper.getView(R.id.item_user_icon);
        userIcon.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,item.getUser().getAvatar()));
        helper.setText(R.id.item_user_name,item.getUser().getNickname());
        helper.setText(R.id.item_comment_date,item.getCreateTime());
        // Content is parsed as HTML, so markup in the comment is rendered as styled text instead
        // of being shown as tags.
        helper.setText(R.id.item_comment_content, Html.fromHtml(item.getContent()));
        helper.addOnClickListener(R.id.item_reply_comment);

    }
}
