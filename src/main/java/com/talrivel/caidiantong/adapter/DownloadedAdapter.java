/*
 * Binds one row per downloaded course, showing its name, how many of its items have been
 * downloaded and a cover image.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.DownloadedEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

import java.util.List;

public class DownloadedAdapter extends BaseQuickAdapter<DownloadedEntity, BaseViewHolder> {
    public DownloadedAdapter(@LayoutRes int layoutResId, @Nullable List<DownloadedEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadedEntity item) {
        helper.setText(R.id.downloaded_courseName,item.getCourseName())
                .setText(R.id.downloaded_num,String.valueOf(item.getHasDownloadNum()));
        SimpleDraweeView imgUrl=helper.getView(R.id.download_img);
        // The image address is built by UriUtils from Constant.ONLINEPIC and the entity's image
        // url.
        imgUrl.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,item.getImgUrl()));
    }
}
