/*
 * Builds signed Retrofit requests for the address endpoints. Each method resets the static
 * ParameterUtils map, puts its parameters, takes the map back, signs it, and passes the
 * authorization code, the signature, the timestamp read from that map and the raw arguments to the
 * API. The returned Observable runs on the io scheduler and delivers on the Android main thread.
 * Because the map is shared static state, the reset, put and sign steps for one request must
 * finish before another request starts building.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.AddressBean;
import com.talrivel.caidiantong.added.bean.AddressListBean;
import com.talrivel.caidiantong.added.bean.AreaListBean;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

/**
 * 地址信息
 */
public class AddressModel {


    public Observable<AddressListBean> getUserAddressList(String userId) {
        // Resetting first keeps parameters from an earlier request out of this signature.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The timestamp is read from the same map that was signed, so the header value and the
        // signed set agree.
        return RetrofitUtil.getDemoApi().getUserAddressList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    public Observable<AddressBean> queryUserAddressById(String addressId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("addressId", addressId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi().queryUserAddressById(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    /**
     * All nine values are put in the signed map and also passed as request arguments, so adding a
     * field means changing both places.
     */
    public Observable<AddressBean> saveUserAddress(String id, String userId, String receiver, String address, String mobile, String provinceId, String cityId, String townId, String status) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("id", id);
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("receiver", receiver);
        ParameterUtils.putParams("address", address);
        ParameterUtils.putParams("mobile", mobile);
        ParameterUtils.putParams("provinceId", provinceId);
        ParameterUtils.putParams("cityId", cityId);
        ParameterUtils.putParams("townId", townId);
        ParameterUtils.putParams("status", status);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi().saveUserAddress(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                id, userId, receiver, address, mobile, provinceId, cityId, townId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    public Observable<PublicEntity> deleteUserAddressById(String addressId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("addressId", addressId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi().deleteUserAddressById(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * status is fixed to "1" both in the signed map and in the request arguments; the two must
     * stay equal because the signature is computed over the map while the request carries the
     * arguments.
     */
    public Observable<PublicEntity> updateDefaultAddress(String addressId, String userId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("addressId", addressId);
        ParameterUtils.putParams("status", "1");
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi().updateDefaultAddress(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                addressId,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Same pattern as getUserAddressList, keyed only by userId.
     */
    public Observable<AddressBean> getDefaultAddress(String userId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi().getDefaultAddress(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * parentId and areaType are both signed and sent, and together they choose which level of the
     * area list comes back.
     */
    public Observable<AreaListBean> queryAreaListByParentId(String parentId,String areaType) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("parentId", parentId);
        ParameterUtils.putParams("areaType", areaType);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi().queryAreaListByParentId(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                parentId,areaType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
}
