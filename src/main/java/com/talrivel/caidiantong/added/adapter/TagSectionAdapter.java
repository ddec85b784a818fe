/*
 * Shows tags grouped under section headers. A section adapter lays out header entries with one
 * layout and tag entries with another. One selected id is used to highlight both a matching header
 * and any tag with that id. Callers change the selection through setSelectId and must then refresh
 * the list, because rows are only redrawn when they are bound again.
 */
package com.talrivel.caidiantong.added.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.TagSectionBean;

public class TagSectionAdapter extends BaseSectionQuickAdapter<TagSectionBean, BaseViewHolder> {

    /**
     * -1 means nothing is selected. It is compared with header ids and with tag ids alike, so one
     * value can highlight a header and a tag that share an id.
     */
    private int selectId = -1;

    public TagSectionAdapter() {
        // item_tag is the layout for tag entries and item_tag_section the layout for headers; the
        // data starts null and is supplied later.
        super(R.layout.item_tag, R.layout.item_tag_section, null);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TagSectionBean item) {
        helper.setText(R.id.tv_section, item.header);
        // A head id of 0 marks a header with no "more" arrow; any other id shows the arrow.
        helper.setGone(R.id.iv_more, item.getHeadId() != 0);
        // Only a non-zero head id can be highlighted. With selectId 5, a header whose headId is 5
        // takes the main color, the tinted background and the main_right arrow. A header with
        // headId 0 always takes the default grey look, even when selectId is 0.
        if (item.getHeadId() == selectId && item.getHeadId() != 0) {
            helper.setTextColor(R.id.tv_section, ContextCompat.getColor(mContext, R.color.main_color));
            helper.setBackgroundColor(R.id.ll_head, ContextCompat.getColor(mContext, R.color.col_e6fcfb));
            helper.setImageResource(R.id.iv_tag, R.color.main_color);
            helper.setImageResource(R.id.iv_more, R.drawable.main_right);
        } else {
            helper.setTextColor(R.id.tv_section, ContextCompat.getColor(mContext, R.color.col_2f2f2f));
            helper.setBackgroundColor(R.id.ll_head, ContextCompat.getColor(mContext, R.color.col_f7f7f7));
            helper.setImageResource(R.id.iv_tag, R.color.col_b3b3b3);
            helper.setImageResource(R.id.iv_more, R.drawable.right_white_arrow);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, TagSectionBean item) {
        helper.setText(R.id.tv_type, item.t.getName());
        ((TextView)helper.getView(R.id.tv_type)).setSelected(selectId == item.t.getId());
    }

    public int getSelectId() {
        return selectId;
    }

    public void setSelectId(int selectId) {
        // Changes only the stored id and redraws nothing; rows already on screen keep their old
        // look until they are bound again.
        this.selectId = selectId;
    }
}
