/*
 * Renders first-level replies to a question, each with its author and a collapsible list of
 * second-level replies. convert builds a CommentInfo for every child reply and hands the list to a
 * CommentListTextView. The view's nickname and view-all taps are forwarded to the
 * CommentClickListener stored through setOnCommentClickListener. The reply-button tap uses the
 * adapter's child-click listener instead.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.QuestionListEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;
import com.talrivel.caidiantong.widget.CommentListTextView;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailAdapter extends BaseQuickAdapter<QuestionListEntity.EntityBean.ListBean, BaseViewHolder> {
    /**
     * The callbacks below call this field directly, so it must be set before any nickname or
     * view-all tap occurs.
     */
    private CommentClickListener commentClickListener;

    /**
     * Starts with no data list; rows appear once data is given to the adapter.
     */
    public QuestionDetailAdapter(@LayoutRes int layoutResId) {
        super(layoutResId, null);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, final QuestionListEntity.EntityBean.ListBean item) {

        // A fresh list is built on every bind, so a recycled view never keeps the children of
        // another reply.
        List<CommentListTextView.CommentInfo> list = new ArrayList<>();
        SimpleDraweeView question_list_userAvatar = baseViewHolder.getView(R.id.question_list_userAvatar);
        final QuestionListEntity.EntityBean.ListBean.UserMapBean userMap = item.getUserMap();
        final List<QuestionListEntity.EntityBean.ListBean.ChildListBean> listBean = item.getChildList();
        // Concatenating with "" turns a null avatar into the text "null", which is not empty, so
        // that case takes the online branch. With no user map, the image is left as it was.
        if (userMap != null && !TextUtils.isEmpty("" + item.getUserMap().getAvatar())) {
            question_list_userAvatar.setImageURI((UriUtils.getUri(Constant.ONLINEPIC, "" + item.getUserMap().getAvatar())));
        } else if (userMap != null && TextUtils.isEmpty("" + item.getUserMap().getAvatar())) {
            question_list_userAvatar.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
        }
        // Name lookup order is nickname, then mobile, then email, then the anonymous-student
        // label.
        String userName = "";
        // A null user map falls through to the anonymous-student label, as the avatar step
        // tolerated it.
        if (userMap != null && !TextUtils.isEmpty(item.getUserMap().getNickname())) {
            userName = item.getUserMap().getNickname();
        } else if (userMap != null && TextUtils.isEmpty(item.getUserMap().getNickname()) && !TextUtils.isEmpty(item.getUserMap().getMobile())) {
            userName = item.getUserMap().getMobile();
        } else if (userMap != null && TextUtils.isEmpty(item.getUserMap().getNickname()) && TextUtils.isEmpty(item.getUserMap().getMobile()) && !TextUtils.isEmpty(item.getUserMap().getEmail())) {
            userName = item.getUserMap().getEmail();
        } else {
            userName = "匿名学员";
        }
        baseViewHolder.setText(R.id.question_list_userName, userName).setText(R.id.question_list_commnet_date, item.getCreateTime())
                .setText(R.id.question_list_commnet_content, item.getReplyContext());
        //二级回复列表
        if (listBean != null) {
            baseViewHolder.setGone(R.id.question_detail_child_list, true);
            CommentListTextView question_detail_child_list = baseViewHolder.getView(R.id.question_detail_child_list);
            // The adapter position is stored as a tag so the nested view can be matched to its
            // row.
            question_detail_child_list.setTag(baseViewHolder.getAdapterPosition());
            // Collapses to two lines, with the look-more string as the expander text.
            question_detail_child_list.setMaxlines(2);
            question_detail_child_list.setMoreStr(mContext.getResources().getString(R.string.look_more));
            question_detail_child_list.setNameColor(mContext.getResources().getColor(R.color.col_999999));
            question_detail_child_list.setCommentColor(mContext.getResources().getColor(R.color.black));
            question_detail_child_list.setTalkStr(mContext.getResources().getString(R.string.replay));
            question_detail_child_list.setTalkColor(mContext.getResources().getColor(R.color.black));

            // These are declared outside the loop, so a child without a user map or to-user map
            // reuses the previous child's name and id. A first child without one gets null and 0.
            String commentName = null;
            int nickId = 0;
            String toCommentName = null;
            int toNickId = 0;
            for (int i = 0; i < item.getChildList().size(); i++) {
                if (item.getChildList().get(i).getUserMap() != null) {
                    nickId = item.getChildList().get(i).getUserMap().getId();
                    // Within a child, the name falls back from nickname to mobile to email. There
                    // is no anonymous label here, so it may end up null.
                    if (TextUtils.isEmpty(item.getChildList().get(i).getUserMap().getNickname())) {
                        commentName = item.getChildList().get(i).getUserMap().getMobile();
                        if (TextUtils.isEmpty(commentName)) {
                            commentName = item.getChildList().get(i).getUserMap().getEmail();
                        }
                    } else {
                        commentName = item.getChildList().get(i).getUserMap().getNickname();
                    }

                }
                if (item.getChildList().get(i).getToUserMap() != null) {
                    toNickId = item.getChildList().get(i).getToUserMap().getId();
                    if (TextUtils.isEmpty(item.getChildList().get(i).getToUserMap().getNickname())) {
                        toCommentName = item.getChildList().get(i).getToUserMap().getMobile();
                        if (TextUtils.isEmpty(toCommentName)) {
                            toCommentName = item.getChildList().get(i).getToUserMap().getEmail();
                        }
                    } else {
                        toCommentName = item.getChildList().get(i).getToUserMap().getNickname();
                    }
                }
                CommentListTextView.CommentInfo commentInfo = new CommentListTextView.CommentInfo();
                commentInfo.setComment(item.getChildList().get(i).getReplyContext()).setNickname(commentName).setTonickname(toCommentName);
                commentInfo.setNickNameId(nickId);
                commentInfo.setTonickNameId(toNickId);
                list.add(commentInfo);
            }
            question_detail_child_list.setData(list);
            // The name is copied to a final local so the anonymous listener can capture it.
            final String finalUserName = userName;
            question_detail_child_list.setonCommentListener(new CommentListTextView.onCommentListener() {
                @Override
                public void onNickNameClick(int position, CommentListTextView.CommentInfo commentInfo) {
                    // Passes the commenter's name, this reply's id and the commenter's user id.
                    commentClickListener.onNickNameClick(commentInfo.getNickname(), item.getId(), commentInfo.getNickNameId());

                }

                @Override
                public void onCommentItemClick(int position, CommentListTextView.CommentInfo commentInfo) {
                }

                @Override
                public void onToNickNameClick(int position, CommentListTextView.CommentInfo commentInfo) {
                    // Passes the replied-to user's name, this reply's id and that user's id.
                    commentClickListener.onToNickNameClick(commentInfo.getTonickname(), item.getId(), commentInfo.getTonickNameId());
                }

                @Override
                public void onCheckAllClick() {
                    // Opens the full thread with the parent reply's details, sending an empty
                    // avatar string when the avatar is empty. With no user map, no callback is
                    // made.
                    if (userMap != null && !TextUtils.isEmpty("" + item.getUserMap().getAvatar())) {
                        commentClickListener.onCheckAllCommentClick(finalUserName, item.getCreateTime(), "" + item.getUserMap().getAvatar(), item.getReplyContext(), item.getId(), item.getUserMap().getId());
                    } else if (userMap != null && TextUtils.isEmpty("" + item.getUserMap().getAvatar())) {
                        commentClickListener.onCheckAllCommentClick(finalUserName, item.getCreateTime(), "", item.getReplyContext(), item.getId(), item.getUserMap().getId());
                    }
                }


                @Override
                public void onOtherClick() {

                }
            });
        } else {
            baseViewHolder.setGone(R.id.question_detail_child_list, false);

        }
        // The level-one reply button uses the adapter's child-click listener, not
        // CommentClickListener.
        baseViewHolder.addOnClickListener(R.id.replay_level_1);
    }

    /**
     * Implemented by the hosting screen to react to taps inside the nested reply list.
     */
    public interface CommentClickListener {
        /**
         * 姓名点击
         */
        void onNickNameClick(String userName, int mQuestionId, int id);

        /**
         * 被回复人姓名点击
         */
        void onToNickNameClick(String toUserName, int mQuestionId, int id);

        /**
         * 查看更多回复
         */
        void onCheckAllCommentClick(String nickname, String createTime, String avatar, String replyContext,
                                    int replyId, int userId);
    }

    //设置评论点击监听
    public void setOnCommentClickListener(CommentClickListener listener) {
        // Replaces any earlier listener. Only one listener is kept for all rows.
        this.commentClickListener = listener;
    }

}
