/*
 * Binds one of the user's classes per row with the same view ids as ClassAllListAdapter, but uses
 * the large cover image and hides the join view. The full-class marker is shown when full equals
 * 1.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.ClassAllEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

import java.util.List;

public class ClassMyListAdapter extends BaseQuickAdapter<ClassAllEntity.EntityBean.ListBean, BaseViewHolder> {
    public ClassMyListAdapter(int layoutResId, @Nullable List<ClassAllEntity.EntityBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassAllEntity.EntityBean.ListBean item) {
            // Without an image map the view is not reset, so a recycled row can keep its earlier
            // image.
            SimpleDraweeView sd = helper.getView(R.id.item_class_all_img);
        // As in ClassAllListAdapter, the image is set only when the image map and URL map are
        // present.
        if (item.getImageMap() != null && item.getImageMap().getMobileUrlMap() != null) {
            sd.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,item.getImageMap().getMobileUrlMap().getLarge()));
        }
        // setVisible hides with INVISIBLE and keeps the marker's space, while setGone below
        // removes the join view from the layout entirely.
        if(item.getFull() == 1){//如果等于1表示满员了
            helper.setVisible(R.id.item_class_all_full,true);
        }else{
            helper.setVisible(R.id.item_class_all_full,false);
        }
        helper.setText(R.id.item_class_all_name, item.getName());
        helper.setText(R.id.item_class_all_desc,item.getSummary());
        helper.setText(R.id.item_class_all_member,item.getStudentCount());
        helper.setText(R.id.item_class_all_topic,item.getTopicCount());
        // Hidden on each bind so that no recycled row shows it.
        helper.setGone(R.id.item_class_all_join,false);
    }
}
