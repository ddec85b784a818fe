/*
 * Fills one feedback row per list item with the reviewer's avatar, nickname, date, comment and
 * star rating, using the context handed to the constructor. When an item has no user data, every
 * field is cleared, so a recycled row shows nothing left from an earlier item.
 */
package com.talrivel.caidiantong.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.CourseDetailEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class  CourseDetailFeedBackAdapter extends BaseQuickAdapter<CourseDetailEntity.FeedBackEntity.EntityBean.ListBean,BaseViewHolder> {

    public CourseDetailFeedBackAdapter(@LayoutRes int layoutResId, @Nullable List<CourseDetailEntity.FeedBackEntity.EntityBean.ListBean> data,Context context) {
        super(layoutResId, data);
        // mContext is assigned here from the argument, so it is available as soon as the adapter
        // exists.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailEntity.FeedBackEntity.EntityBean.ListBean item) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.feedback_userpic_simg);
        // 有用户信息时才填充
        if (item.getUser() != null){
            // Appending "" turns the avatar into a string, so a null avatar becomes the text
            // "null" before it is passed to UriUtils.getUri with Constant.ONLINEPIC.
            simpleDraweeView.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, item.getUser().getAvatar() + ""));
            helper.setText(R.id.feedback_userName_tv,item.getUser().getNickname())
            .setText(R.id.feedback_comment_date,item.getCreateTime())
            .setText(R.id.feedback_content_tv,item.getComment());
            MaterialRatingBar materialRatingBar = helper.getView(R.id.feedback_rating_bar);
            // The multiple value is cast to float because the rating bar takes a float.
            materialRatingBar.setRating((float)item.getMultiple());
        } else {
            // The cast picks the Uri overload of setImageURI, so passing null is not ambiguous.
            simpleDraweeView.setImageURI((Uri) null);
            helper.setText(R.id.feedback_userName_tv, "")
            .setText(R.id.feedback_comment_date, "")
            .setText(R.id.feedback_content_tv, "");
            MaterialRatingBar materialRatingBar = helper.getView(R.id.feedback_rating_bar);
            materialRatingBar.setRating(0f);
        }



    }
}
