/*
 * Binds expert question rows, showing the asker's avatar, display name, time, content, onlooker
 * count and a look button whose state depends on who is viewing. The viewer's id comes from
 * setUserId and is compared with each asker's id during convert, so it should be set before rows
 * bind. Until then it is 0. Taps on the look button are not handled here; they are reported
 * through the adapter's child-click listener.
 */
package com.talrivel.caidiantong.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.ExpertQuestionListEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

public class ExperQuestionListAdapter extends BaseQuickAdapter<ExpertQuestionListEntity.EntityBean.ListBean, BaseViewHolder> {

    /**
     * Id of the current viewer. A question whose asker has this id gets no look button.
     */
    private int userId;

    public ExperQuestionListAdapter() {
        super(R.layout.item_exper_question_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertQuestionListEntity.EntityBean.ListBean item) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.question_list_avatar_simg);
        // Both the user and the avatar must be present, otherwise the bundled default avatar is
        // shown.
        if (item.getUser() != null && item.getUser().getAvatar() != null) {
            simpleDraweeView.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getUser().getAvatar() + ""));
        } else {
            simpleDraweeView.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
        }
        if (item.getUser() != null) {
            String nickname = item.getUser().getNickname();
            String email = item.getUser().getEmail();
            String mobile = item.getUser().getMobile();
            // The name falls back from nickname to mobile to email, taking the first one that is
            // not empty. Email is used even when it is empty.
            if (!TextUtils.isEmpty(nickname)) {
                helper.setText(R.id.question_item_username, item.getUser().getNickname());
            } else if (!TextUtils.isEmpty(mobile)) {
                helper.setText(R.id.question_item_username, mobile);
            } else {
                helper.setText(R.id.question_item_username, email);
            }
            // setGone(id, false) hides the view, so the viewer's own questions show no look
            // button. Others show "已围观" when isAttender is true and the 1元 label otherwise.
            if (userId == item.getUser().getId()) {
                helper.setGone(R.id.question_list_payone_look, false);
            } else {
                if (item.isAttender()) {
                    helper.setGone(R.id.question_list_payone_look, true)
                            .setText(R.id.question_list_payone_look, "已围观");
                } else {
                    helper.setGone(R.id.question_list_payone_look, true)
                            .setText(R.id.question_list_payone_look, "1元围观");
                }

            }
        }
        helper.setText(R.id.question_item_comment_time, item.getCreateTime());
        helper.setText(R.id.question_list_content, item.getContext());
        helper.setText(R.id.question_list_onlook_num, String.valueOf(item.getAttendNum()));
        helper.addOnClickListener(R.id.question_list_payone_look);//监听
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
