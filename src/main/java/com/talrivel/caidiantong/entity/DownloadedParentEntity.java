/*
 * Mutable group row for an expandable list of downloads, holding DownloadedChildEntity children
 * through AbstractExpandableItem, which keeps the sub-item list and the expanded state. It carries
 * the same name, id, URL and flag fields as the child, except childIndex. Item type 0 and level 0
 * mark it as the top row, distinct from child type 1.
 */
package com.talrivel.caidiantong.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DownloadedParentEntity extends AbstractExpandableItem<DownloadedChildEntity> implements MultiItemEntity {

    private int parentIndex;
    private String catalogName;
    private String downloadId;
    private String url;
    private String imageUrl;
    /**
     * catalog, video, showDel, del and click are independent booleans, all false on creation; none
     * is set from another.
     */
    private boolean catalog;
    private boolean video;
    private boolean showDel;
    private boolean del;
    private boolean click;

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 places it at the top tier of the expandable hierarchy.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isCatalog() {
        return catalog;
    }

    public void setCatalog(boolean catalog) {
        this.catalog = catalog;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isShowDel() {
        return showDel;
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
