/*
 * Wraps DownloadingNewEntity in the adapter library's SectionEntity, so a sectioned list mixes
 * header titles with download rows.
 */
package com.talrivel.caidiantong.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class DownloadingSection extends SectionEntity<DownloadingNewEntity> {

    public DownloadingSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public DownloadingSection(DownloadingNewEntity t) {
        super(t);
    }
}
