/*
 * Binds hot class groups into list rows. Each row shows the group's name and an image whose URI
 * comes from UriUtils, given Constant.ONLINEPIC and the Address.IMAGE prefix joined to the item's
 * image path.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.entity.HotClassList;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

import java.util.List;

public class HotClassAdapter extends BaseQuickAdapter<HotClassList.Entity.HotGroupList, BaseViewHolder> {

    public HotClassAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotClassList.Entity.HotGroupList item) {
        SimpleDraweeView classAdavater = helper.getView(R.id.classAdavater);
        // The item's image path is appended straight after the IMAGE prefix, so it must not repeat
        // that prefix.
        classAdavater.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, Address.IMAGE + item.getImageUrl()));
        helper.setText(R.id.className,item.getName());
    }

    /**
     * At most five groups are shown whatever the data size; header, footer and loading views are
     * counted as usual.
     */
    @Override
    public int getItemCount() {
        // With one header and eight groups, super returns 9, so 9 - 8 + 5 = 6 rows. With three
        // groups the count stays at 1 + 3 = 4.
        return super.getItemCount() - getData().size() + Math.min(getData().size(), 5);
    }
}
