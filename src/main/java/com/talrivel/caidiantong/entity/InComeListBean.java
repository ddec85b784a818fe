/*
 * Wraps a list of InComeListEntity.EntityBean rows, and getList returns that same list reference.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class InComeListBean {

    private List<InComeListEntity.EntityBean> list;

    public List<InComeListEntity.EntityBean> getList() {
        return list;
    }
}
