/*
 * Shows grouped tags that keep two separate selections, one for each id range. A tag id of 1000 or
 * more is checked against the first selection, and a lower id is checked against the second.
 * Headers show their text and, for a non-zero head id, a "more" arrow; they are never highlighted.
 * The setters store ids only, so callers must refresh the list afterwards.
 */
package com.talrivel.caidiantong.added.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.TagSectionBean;

public class TagSectionTwoAdapter extends BaseSectionQuickAdapter<TagSectionBean, BaseViewHolder> {

    private int selectOneId = -1;
    private int selectTwoId = -1;

    public TagSectionTwoAdapter() {
        super(R.layout.item_tag, R.layout.item_tag_section, null);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TagSectionBean item) {
        helper.setText(R.id.tv_section, item.header);
        // Head id 0 hides the "more" arrow; any other value shows it.
        helper.setGone(R.id.iv_more, item.getHeadId() != 0);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagSectionBean item) {
        helper.setText(R.id.tv_type, item.t.getName());
        TextView textView = helper.getView(R.id.tv_type);
        // The id range decides which selection applies. Tag 1003 is selected only when selectOneId
        // is 1003, and tag 12 only when selectTwoId is 12. So both groups can each show one
        // selected tag at once.
        if (item.t.getId() >= 1000) {
            textView.setSelected(selectOneId == item.t.getId());

        } else {
            textView.setSelected(selectTwoId == item.t.getId());
        }
    }

    public int getSelectOneId() {
        return selectOneId;
    }

    public void setSelectOneId(int selectOneId) {
        this.selectOneId = selectOneId;
    }

    public int getSelectTwoId() {
        return selectTwoId;
    }

    public void setSelectTwoId(int selectTwoId) {
        this.selectTwoId = selectTwoId;
    }
}
