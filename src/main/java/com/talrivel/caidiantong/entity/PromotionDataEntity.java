/*
 * A mutable holder that groups a page number with an ExtensionEntity and a PublicEntity, each set
 * through its own setter. Nothing links the three, so callers keep them consistent.
 */
package com.talrivel.caidiantong.entity;

public class PromotionDataEntity {

    private int currentPage;
    private ExtensionEntity extensionEntity;
    private PublicEntity publicEntity;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public ExtensionEntity getExtensionEntity() {
        return extensionEntity;
    }

    public void setExtensionEntity(ExtensionEntity extensionEntity) {
        this.extensionEntity = extensionEntity;
    }

    public PublicEntity getPublicEntity() {
        return publicEntity;
    }

    public void setPublicEntity(PublicEntity publicEntity) {
        this.publicEntity = publicEntity;
    }
}
