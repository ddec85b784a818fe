/*
 * Loads the news category list and pages of news items for one category, then sets the view's
 * loading, empty, error and retry states from the replies. Both requests take the same path: check
 * the connection, rebuild the shared ParameterUtils parameters, sign them, call
 * InformationListModel, and pass the resulting Disposable to addSubscription. The category request
 * takes no arguments, while the item request takes a page number and a category id.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.InformationListContract;
import com.talrivel.caidiantong.entity.InformationDataListEntity;
import com.talrivel.caidiantong.entity.InformationTypeListEntity;
import com.talrivel.caidiantong.model.InformationListModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.TimeUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * @Describe 资讯列表
 */
public class InformationListPresenter extends BasePresenter<InformationListContract.View> implements InformationListContract.Presenter {

    private InformationListModel informationListModel;
    private Context mContext;

    public InformationListPresenter(Context context) {
        this.mContext = context;
        informationListModel = new InformationListModel();
    }

    @Override
    public void getTypeList() {
        // Without a connection the view switches to its network-error state, and no request or
        // subscription is made.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        // ParameterUtils is reached through static calls, so the parameters are reset before each
        // request to keep keys from an earlier request out of this map and its signature.
        ParameterUtils.resetParams();
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // Both values are put into the map before getSign, so they are part of the signature. The
        // same timestamp is then read back from the map and sent with the request.
        paramsMap.put(Constant.PRIVATEKEY, Address.AUTHORIZATION_CODE);
        paramsMap.put(Constant.TIME_STAMP, TimeUtils.getCurrentTimeString());
        addSubscription(informationListModel.getTypeList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP)).subscribe(new Consumer<InformationTypeListEntity>() {
            @Override
            public void accept(InformationTypeListEntity informationTypeListEntity) throws Exception {
                if (informationTypeListEntity.isSuccess()) {
                    mView.showContentView();
                    mView.showTypeListSuccess(informationTypeListEntity);
                } else {
                    // A failure reply only shows the server's message; the retry view is shown
                    // only when an error is thrown.
                    mView.showDataError(informationTypeListEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showRetryView();
            }
        }));

    }

    @Override
    public void getDataList(String page, String typeId) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage",page);
        ParameterUtils.putParams("typeId",typeId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // Parsed before the request so the callback can tell the first page from later ones. page
        // must hold a decimal integer, or Integer.valueOf throws here before anything is sent.
        final int currentPage=Integer.valueOf(page);
        addSubscription(informationListModel.getDataList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),page,typeId).subscribe(new Consumer<InformationDataListEntity>() {
            @Override
            public void accept(InformationDataListEntity entity) throws Exception {
                if (entity.isSuccess()){
                    mView.showContentView();
                    // An empty first page (page "1") shows the empty view. An empty later page
                    // (for example page "3") calls applyResult instead, so the items already shown
                    // stay in place.
                    if (currentPage==1){
                        if (entity.getEntity().getList()==null||entity.getEntity().getList().isEmpty()){
                            mView.showEmptyView("没有相应的资讯");
                        }else {
                            mView.showDataListSuccess(entity);
                        }
                    }else {
                        if (entity.getEntity().getList()==null||entity.getEntity().getList().isEmpty()){
                            mView.applyResult();
                        }else {
                            mView.showDataListSuccess(entity);
                        }
                    }
                }else {
                    // A failure reply shows the retry view and then the server message.
                    mView.showRetryView();
                    mView.showDataError(entity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showRetryView();
            }
        }));

    }
}
