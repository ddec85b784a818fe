/*
 * Response wrapper that adds a list of AddressBean entries to ResultBean's fields.
 */
package com.talrivel.caidiantong.added.bean;

import java.util.List;

public class AddressListBean extends ResultBean {

    private List<AddressBean.EntityBean> entity;

    public List<AddressBean.EntityBean> getEntity() {
        return entity;
    }
}
