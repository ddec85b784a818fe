/*
 * Binds one circle topic per row: a nine-grid of image URLs, a circular avatar, the author's
 * nickname, the time, the title and the tag-stripped content. Taps on the join button, the
 * comment-count area and the like-count area go to the adapter's item-child click listener for the
 * host screen to handle.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.entity.ClassHomePageTopic;
import com.talrivel.caidiantong.util.GlideUtil;
import com.talrivel.caidiantong.util.HtmlUtils;
import com.talrivel.caidiantong.widget.NineGridLayout;

import java.util.List;

/***
 * 微信圈
 */
public class ClassHomePageTopicAdapter extends BaseQuickAdapter<ClassHomePageTopic.Entity.Topics,BaseViewHolder> {
      public ClassHomePageTopicAdapter(int layoutResId, @Nullable List<ClassHomePageTopic.Entity.Topics> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassHomePageTopic.Entity.Topics item) {
        // Child click ids are registered on every bind because rows are recycled.
        helper.addOnClickListener(R.id.join_class);
        helper.addOnClickListener(R.id.pinlun_count_layout);
        helper.addOnClickListener(R.id.liked_count_layout);

        NineGridLayout nineGridLayout=helper.getView(R.id.layout_nine_grid);
                nineGridLayout.setIsShowAll(false);

        List<String> urlList = item.getHtmlImagesList();
        //加载网络图片显示数据
              nineGridLayout.setUrlList(urlList);

        //1、加载头像
        GlideUtil.loadCircleHeadImage(mContext, Address.IMAGE + item.getAvatar(),
                (ImageView) helper.getView(R.id.group_detail_topic_avatar));
        //2、加载名字
        helper.setText(R.id.group_detail_topic_author_name,item.getNickName());
        //3、加载时间
        helper.setText(R.id.group_detail_topic_createTime,item.getCreateTime());
        //4、加载标题
        helper.setText(R.id.group_detail_topic_title,item.getTitle());
        //5、加载内容
        helper.setText(R.id.group_detail_topic_content,  HtmlUtils.delHTMLTag(item.getContent()));
    }

}
