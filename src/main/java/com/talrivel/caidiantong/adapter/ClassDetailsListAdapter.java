/*
 * Binds one class topic per row: author avatar and nickname, time, the class name passed in,
 * title, plain-text content and a nine-photo grid. replaceHtml strips the HTML from the content,
 * and the comma-separated image string is split into the grid's URL list. The adapter acts as the
 * grid's delegate and forwards photo taps to the OnImageClickListener when one is set.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.ClassTopicListEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ClassDetailsListAdapter extends BaseQuickAdapter<ClassTopicListEntity.EntityBean.ListBean, BaseViewHolder> implements BGANinePhotoLayout.Delegate {
    /**
     * Class name shown on each row as the topic source when it is not empty; it is set once in the
     * constructor.
     */
    private String className;
    private OnImageClickListener onImageClickListener;

    public ClassDetailsListAdapter(int layoutResId, @Nullable List<ClassTopicListEntity.EntityBean.ListBean> data,String className) {
        super(layoutResId, data);
        this.className = className;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassTopicListEntity.EntityBean.ListBean item) {
        SimpleDraweeView topicAvatar = helper.getView(R.id.topic_user_icon);
        // Without a creator, the avatar and nickname views are left untouched.
        if (item.getCreateUser() != null){
            topicAvatar.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,item.getCreateUser().getAvatar()));
            helper.setText(R.id.topic_user_name,item.getCreateUser().getNickname());
        }
        helper.setText(R.id.topic_put_time,item.getCreateTime());
        // A null or empty class name leaves the source view unchanged.
        if (!TextUtils.isEmpty(className)){
            helper.setText(R.id.topic_from,className);
        }
        helper.setText(R.id.topic_title,item.getTitle());
        helper.setText(R.id.topic_content,replaceHtml(item.getContent()));
        String imgList = item.getTopicImages();
        // Example: "a.jpg,b.jpg" gives two URLs. A null or empty string sets an empty list instead
        // of leaving a recycled row's URLs in place.
        if (!TextUtils.isEmpty(imgList)){
            ArrayList<String> urls = new ArrayList<>();
             urls.addAll(Arrays.asList(imgList.split(",")));
             BGANinePhotoLayout layout = helper.getView(R.id.topic_pic);
             layout.setDelegate(this);
             layout.setData(urls);
        }else {
            BGANinePhotoLayout layout = helper.getView(R.id.topic_pic);
            layout.setDelegate(this);
            layout.setData(new ArrayList<String>());
        }
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Taps are ignored when no listener is set. The listener receives the whole grid, not the
        // tapped position.
        if (onImageClickListener != null){
            onImageClickListener.onImageClick(ninePhotoLayout);
        }
    }
    public void setOnImageClickListener(OnImageClickListener onImageClickListener){
        this.onImageClickListener = onImageClickListener;
    }
    public interface OnImageClickListener{
        void onImageClick(BGANinePhotoLayout ninePhotoLayout);
    }


    /**
     * Formats epoch milliseconds as month-day and 24-hour hour:minute in the default locale and
     * time zone.
     */
    private String timeFormat(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        String timeString = format.format(new Date(time));
        return timeString;
    }

    /**
     * Strips attributes, then tags, then "&nbsp;", then line breaks and tabs, and trims. Example:
     * "<p class=\"x\">Hi&nbsp;</p>" becomes "Hi". Null or empty input returns "".
     */
    public String replaceHtml(String html) {
        String regEx = "\\s\\w+=\"[^\"]+\"";//过滤标签得正则表达式
        String regFilter = "</?[^>]+>";//过滤再次干净
        String regSpace = "&nbsp;";//去除

        if (!TextUtils.isEmpty(html)) {
            // Attributes are removed first, so a quoted value containing '>' cannot cut a tag
            // short for the tag pattern. The "&nbsp;" step is a literal replace, not a regex.
            return html.replaceAll(regEx, "").replaceAll(regFilter, "").replace(regSpace, "").replaceAll("[\\r\\n\\t]", "").trim();
        } else {
            return "";
        }
    }

}
