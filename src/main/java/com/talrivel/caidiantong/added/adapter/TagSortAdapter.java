/*
 * Lists tags for sorting by showing each tag's name in an item_tag_sort row; the data starts null
 * and is set later.
 */
package com.talrivel.caidiantong.added.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.TagBean;

public class TagSortAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {


    public TagSortAdapter() {
        super(R.layout.item_tag_sort, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean item) {
        helper.setText(R.id.tv_type, item.getName());
    }
}
