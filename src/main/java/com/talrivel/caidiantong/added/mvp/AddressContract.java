/*
 * Pairs the address screen's view callbacks with the presenter operations that feed them. In
 * AddressPresenter each operation ends either in its matching show method or, for a rejected
 * response or a thrown error, in showDataError. None of the presenter methods takes a user id,
 * because the presenter reads it from preferences itself.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.AddressBean;
import com.talrivel.caidiantong.added.bean.AddressListBean;
import com.talrivel.caidiantong.added.bean.AreaListBean;
import com.talrivel.caidiantong.base.BaseViewI;

/**
 * 为每个界面创建一个Contract
 * 定义Model、View、Presenter。通过一个Contract类来组织一个view匹配哪些presenter的操作和model的更新动作
 */
public interface AddressContract {
    /**
     * showDeleteAddressResult gets back the same position that was given to deleteUserAddressById,
     * together with the server message, so the view knows which row the result belongs to.
     */
    public interface View extends BaseViewI<Object> {
        /**
         * 设置获取到的用户地址集合
         *
         * @param data
         */
        void showUserAddressList(AddressListBean data);

        /**
         * 设置用户的默认收货地址
         *
         * @param addressBean
         */
        void showDefaultAddress(AddressBean addressBean);
        /**
         * 设置地址详情
         *
         * @param addressBean
         */
        void showAddressDetail(AddressBean addressBean);

        /**
         * 新增/修改地址的结果
         * @param addressBean
         */
        void showSaveAddressResult(AddressBean addressBean);

        /**
         * 修改地址的状态的结果
         * @param msg
         */
        void showUpdateAddressStatusResult(String msg);

        /**
         * 删除地址的结果
         * @param msg
         */
        void showDeleteAddressResult(String msg,int position);

        /**
         * 获取省市县三级列表统一回调
         */
        void showAreaList(AreaListBean addressLevels);

    }

    /**
     * saveUserAddress sends addressId as the request's "id" for both adding and editing, and
     * queryAreaListByParentId serves every level of the area list through the single showAreaList
     * callback, with parentId and areaType choosing the level.
     */
    public interface Presenter {
        /**
         * 获取地址列表
         */
        void getUserAddressList();

        /**
         * 查询用户地址详情
         * @param addressId
         */
        void queryUserAddressById(String addressId);

        /**
         * 新增/修改收获地址
         */
        void saveUserAddress(String addressId, String receiver, String address, String mobile, String provinceId, String cityId, String townId, String status);

        /**
         * 删除收货地址
         * @param addressId
         */
        void deleteUserAddressById(String addressId,int position);

        /**
         * 修改收货地址状态 （是否为默认地址）
         * @param addressId
         */
        void updateDefaultAddress(String addressId);

        /**
         * 获取省市县三级列表
         */
        void queryAreaListByParentId(String parentId,String areaType);

    }
}
