/*
 * Bundles an account summary, a page of account history and a page number into one mutable holder,
 * with a plain setter for each part so the parts can be set one at a time. Nothing ties the page
 * number to the list beside it.
 */
package com.talrivel.caidiantong.entity;

public class MyAccountDataEntity {

    private MyAccountEntity myAccountEntity;
    private MyAccountListEntity myAccountListEntity;
    private int currentPage;

    public MyAccountEntity getMyAccountEntity() {
        return myAccountEntity;
    }

    public void setMyAccountEntity(MyAccountEntity myAccountEntity) {
        this.myAccountEntity = myAccountEntity;
    }

    public MyAccountListEntity getMyAccountListEntity() {
        return myAccountListEntity;
    }

    public void setMyAccountListEntity(MyAccountListEntity myAccountListEntity) {
        this.myAccountListEntity = myAccountListEntity;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
