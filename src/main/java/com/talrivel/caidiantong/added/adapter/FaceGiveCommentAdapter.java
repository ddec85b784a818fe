/*
 * Shows comments on a face-to-face course in item_face_give_comment rows. Each row has a round
 * avatar and a nickname from the commenting user when one is present, plus the formatted creation
 * time and the comment text.
 */
package com.talrivel.caidiantong.added.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.thunder413.datetimeutils.DateTimeUtils;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.FaceGiveCommentBean;
import com.talrivel.caidiantong.util.GlideUtil;

public class FaceGiveCommentAdapter extends BaseQuickAdapter<FaceGiveCommentBean.EntityBean.ListBean, BaseViewHolder> {

    public FaceGiveCommentAdapter() {
        super(R.layout.item_face_give_comment, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceGiveCommentBean.EntityBean.ListBean item) {
        // Any exception during binding is ignored and leaves the fields after it unset.
        try {
            // With no user, the avatar and name are not set, so a recycled row keeps the previous
            // commenter's values.
            if (item.getCusUser() != null) {
                ImageView ivAvatar = helper.getView(R.id.iv_avatar);
                GlideUtil.loadCircleHeadImage(mContext, item.getCusUser().getAvatar(), ivAvatar);
                helper.setText(R.id.tv_name, item.getCusUser().getNickname());
            }
            helper.setText(R.id.tv_date, DateTimeUtils.formatWithPattern(item.getCreateTime(), "yyyy.MM.dd HH:mm"));
            helper.setText(R.id.tv_content, item.getComment());
        } catch (Exception e) {
        }
    }
}
