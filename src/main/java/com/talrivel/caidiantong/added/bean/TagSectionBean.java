/*
 * List row that is either a header with a title and an int headId, or an item wrapping a TagBean;
 * only the three-argument constructor sets headId, so other rows read 0.
 */
package com.talrivel.caidiantong.added.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TagSectionBean extends SectionEntity<TagBean> {

    private int headId;

    public TagSectionBean(boolean isHeader, String header, int headId) {
        super(isHeader, header);
        this.headId = headId;
    }

    public TagSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TagSectionBean(TagBean tagBean) {
        super(tagBean);
    }

    public int getHeadId() {
        return headId;
    }

    public void setHeadId(int headId) {
        this.headId = headId;
    }
}
