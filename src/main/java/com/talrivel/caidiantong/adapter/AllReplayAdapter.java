/*
 * Binds one reply per row: the replier's avatar, the replier's and recipient's display names, the
 * time and the reply text. Each display name falls back from nickname to mobile to email, and then
 * to the fixed anonymous label. A tap on either name reaches the OnNickNameClickListener set
 * through setOnNickNameClickListener, which receives the shown name and that user's id. The
 * listener must be set before a name can be tapped.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.AllReplyEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

import java.util.List;

/**
 * 微信课堂  微信圈  回复
 */

public class AllReplayAdapter extends BaseQuickAdapter <AllReplyEntity.EntityBean.ListBean, BaseViewHolder> {
    private OnNickNameClickListener listener;

    public AllReplayAdapter(@LayoutRes int layoutResId, @Nullable List<AllReplyEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AllReplyEntity.EntityBean.ListBean item) {
        SimpleDraweeView user_avatar = helper.getView(R.id.user_avatar);
        // An avatar string is loaded from the online image base. When the user map exists but the
        // avatar string is empty, the bundled default avatar is used instead. With no user map
        // neither branch runs, and a recycled row keeps whatever image it last showed.
        if (item.getUserMap() != null && !TextUtils.isEmpty("" +item.getUserMap().getAvatar())){
            user_avatar.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,"" +item.getUserMap().getAvatar()));
        }else if (item.getUserMap() != null && TextUtils.isEmpty("" +item.getUserMap().getAvatar())){
            user_avatar.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));

        }
        //第1个人名
        String nameOne = item.getUserMap() != null ? item.getUserMap().getNickname() : null;

        String mobile = item.getUserMap() != null ? item.getUserMap().getMobile() : null;
        String email = item.getUserMap() != null ? item.getUserMap().getEmail() : null;

        // Fallback order for the replier's name: nickname, then mobile, then email, then the
        // anonymous label. Example: an empty nickname, an empty mobile and a set email give the
        // email.
        if (TextUtils.isEmpty(nameOne)) {
            if (TextUtils.isEmpty(nameOne) && !TextUtils.isEmpty(mobile)) {
                nameOne = mobile;
            } else if (TextUtils.isEmpty(nameOne) && TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(email)) {
                nameOne = email;
            } else {
                nameOne = "匿名学员";
            }
        }
        //第2个人名
        String nameTwo = item.getToUserMap().getNickname();

        String toMobile = item.getToUserMap().getMobile();
        String toEmail = item.getToUserMap().getEmail();

        // Same fallback order for the recipient's name, read from the to-user map.
        if (TextUtils.isEmpty(nameTwo)) {
            if (TextUtils.isEmpty(nameTwo) && !TextUtils.isEmpty(toMobile)) {
                nameTwo = toMobile;
            } else if (TextUtils.isEmpty(nameTwo) && TextUtils.isEmpty(toMobile) && !TextUtils.isEmpty(toEmail)) {
                nameTwo = toEmail;
            } else {
                nameTwo = "匿名学员";
            }
        }

        helper.setText(R.id.all_reply_name,nameOne)
                .setText(R.id.all_reply_to_name,nameTwo)
                .setText(R.id.all_reply_date,item.getCreateTime())
                .setText(R.id.all_reply_content,item.getReplyContext())
                .addOnClickListener(R.id.all_reply_name)
                .addOnClickListener(R.id.all_reply_to_name);

        // nameOne is reassigned above, so it is not effectively final and cannot be captured by
        // the anonymous listener directly.
        final String finalNameOne = nameOne;
        ((TextView)helper.getView(R.id.all_reply_name)).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Log.i("zq","点击第一个人名");
                // Passes the displayed name, after fallback, together with the replier's id.
                listener.onNickNameClick(finalNameOne,item.getUserMap().getId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        final String finalNameTwo = nameTwo;
        ((TextView)helper.getView(R.id.all_reply_to_name)).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Log.i("zq","点击第2个人名");
                // Same for the recipient, with the to-user id.
                listener.onToNickNameClick(finalNameTwo,item.getToUserMap().getId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
    public void setOnNickNameClickListener(OnNickNameClickListener listener){
        this.listener = listener;
    }
    /**
     * Callbacks for taps on the replier's name and on the recipient's name; each gets the shown
     * name and that user's id.
     */
    public interface OnNickNameClickListener{
        void onNickNameClick(String nameOne,int userId);
        void onToNickNameClick(String nameTwo,int userId);

    }
}
