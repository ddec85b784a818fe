/*
 * Binds topic comments to rows showing the author's avatar, nickname, creation time and
 * HTML-rendered content, and sends two kinds of clicks to a registered OnReplyClickListener. The
 * reply button reports the comment id as both the target and root id, as strings; a tap on the
 * whole row reports the same id twice as longs, with the two-level flag set to true. The listener
 * must be set before either is clicked, since both handlers call it without a check.
 */
package com.talrivel.caidiantong.adapter;

import android.content.Context;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.TopicDetailsEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

import java.util.List;

public class TopicDetailsListAdapter extends BaseQuickAdapter<TopicDetailsEntity.EntityBean.ListBean, BaseViewHolder> {
    private OnReplyClickListener onReplyClickListener;

    public TopicDetailsListAdapter(int layoutResId, List<TopicDetailsEntity.EntityBean.ListBean> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicDetailsEntity.EntityBean.ListBean item) {
        ((SimpleDraweeView) helper.getView(R.id.item_user_icon)).setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getUser().getAvatar()));
        // Html.fromHtml turns the stored markup into styled text, so tags in the content are
        // rendered rather than shown as text.
        helper.setText(R.id.item_user_name, item.getUser().getNickname())
                .setText(R.id.item_comment_date, item.getCreateTime())
                .setText(R.id.item_comment_content, Html.fromHtml(item.getContent()));
        // The id is converted to a string once here, and the reply handler captures that string.
        String id = String.valueOf(item.getId());
        // getAdapterPosition is read when the click happens, not at bind time, so the position
        // stays current after items move; it can be RecyclerView.NO_POSITION while the row is
        // being removed.
        helper.getView(R.id.item_reply_comment).setOnClickListener(v ->
                onReplyClickListener.onReplyClick(id, id, helper.getAdapterPosition()));
        helper.itemView.setOnClickListener(v ->
                onReplyClickListener.onCommentClick(item.getId(), item.getId(), helper.getAdapterPosition(), true));
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }

    /**
     * Callbacks for the two kinds of click; onReplyClick takes ids as strings and onCommentClick
     * takes them as longs.
     */
    public interface OnReplyClickListener {
        void onReplyClick(String targetId, String rootId, int position);

        void onCommentClick(long targetId, long rootId, int position, boolean isTwoLevelContent);
    }
}
