/*
 * Connects the address view to AddressModel. Each operation subscribes to a model Observable and
 * registers the subscription with addSubscription. A response whose isSuccess is true goes to the
 * matching view method; a rejected response shows its server message through showDataError, and a
 * thrown error shows the fixed text "获取数据失败". Since the model delivers on the main thread, these
 * callbacks run there, and they use mView without a null check, so a view must be set before any
 * response arrives.
 */
package com.talrivel.caidiantong.added.mvp;

import android.content.Context;

import com.talrivel.caidiantong.added.bean.AddressBean;
import com.talrivel.caidiantong.added.bean.AddressListBean;
import com.talrivel.caidiantong.added.bean.AreaListBean;
import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

/**
 * 地址接口
 */
public class AddressPresenter extends BasePresenter<AddressContract.View> implements AddressContract.Presenter {

    /**
     * Created once in the constructor and shared by every operation of this presenter.
     */
    private AddressModel addressModel;
    public AddressPresenter(Context context) {
        // The context is kept for reading the user id from preferences.
        this.context = context;
        addressModel = new AddressModel();
    }

    @Override
    public void getUserAddressList() {
        // The user id is stored as an int and sent as a decimal string, e.g. 42 becomes "42".
        String userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        addSubscription(addressModel.getUserAddressList(userId)
                .subscribe(new Consumer<AddressListBean>() {
                    @Override
                    public void accept(AddressListBean bean) {
                        // isSuccess false means the server answered but rejected the request, so
                        // its own message is shown.
                        if (bean.isSuccess()) {
                            mView.showUserAddressList(bean);
                        } else {
                            mView.showDataError((bean.getMessage()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The throwable is discarded, and any network or parsing failure shows the
                        // same fixed text.
                        mView.showDataError("获取数据失败");
                    }
                }));
    }

    @Override
    public void queryUserAddressById(String addressId) {
        addSubscription(addressModel.queryUserAddressById(addressId)
                .subscribe(new Consumer<AddressBean>() {
                    @Override
                    public void accept(AddressBean bean) {
                        if (bean.isSuccess()) {
                            mView.showAddressDetail(bean);
                        } else {
                            mView.showDataError((bean.getMessage()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showDataError("获取数据失败");
                    }
                }));
    }

    @Override
    public void saveUserAddress(String id, String receiver, String address, String mobile, String provinceId, String cityId, String townId, String status) {
        // The user id comes from preferences, so callers pass only the address fields, with id
        // first.
        String userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        addSubscription(addressModel.saveUserAddress(id,userId,receiver,address,mobile,provinceId,cityId,townId,status)
                .subscribe(new Consumer<AddressBean>() {
                    @Override
                    public void accept(AddressBean bean) {
                        if (bean.isSuccess()) {
                            mView.showSaveAddressResult(bean);
                        } else {
                            mView.showDataError((bean.getMessage()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showDataError("获取数据失败");
                    }
                }));
    }

    @Override
    public void deleteUserAddressById(String addressId,int position) {
        // No user id is needed to delete; the address id alone is signed and sent.
        addSubscription(addressModel.deleteUserAddressById(addressId)
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity bean) {
                        if (bean.isSuccess()) {
                            // position is captured from the method argument and returned
                            // unchanged, so the view can match the result to its row.
                            mView.showDeleteAddressResult(bean.getMessage(),position);
                        } else {
                            mView.showDataError((bean.getMessage()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showDataError("获取数据失败");
                    }
                }));
    }

    @Override
    public void updateDefaultAddress(String addressId) {
        // userId is handed to the model along with the address id.
        String userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        addSubscription(addressModel.updateDefaultAddress(addressId,userId)
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity bean) {
                        if (bean.isSuccess()) {
                            mView.showUpdateAddressStatusResult(bean.getMessage());
                        } else {
                            mView.showDataError((bean.getMessage()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showDataError("获取数据失败");
                    }
                }));
    }

    @Override
    public void queryAreaListByParentId(String parentId, String areaType) {
        // Every level of the area list goes to the one showAreaList callback.
        addSubscription(addressModel.queryAreaListByParentId(parentId, areaType)
                .subscribe(new Consumer<AreaListBean>() {
                    @Override
                    public void accept(AreaListBean bean) {
                        if (bean.isSuccess()) {
                            mView.showAreaList(bean);
                        } else {
                            mView.showDataError(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showDataError("获取数据失败");
                    }
                }));
    }
}
