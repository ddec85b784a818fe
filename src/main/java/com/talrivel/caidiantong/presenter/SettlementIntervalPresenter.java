/*
 * Loads the detail of one settlement: a header record by id and a paged list of its entries. Each
 * method checks connectivity first and, when offline, shows the network error view without sending
 * anything. Otherwise it resets the shared ParameterUtils fields, adds settlementId (and
 * currentPage for the list), and signs the map. It sends the signature with the map's timestamp
 * through SettlementIntervalModel and registers the stream with addSubscription.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.SettlementIntervalContract;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.model.SettlementIntervalModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class SettlementIntervalPresenter extends BasePresenter<SettlementIntervalContract.View> implements SettlementIntervalContract.Presenter {

    private Context mContext;
    private SettlementIntervalModel settlementIntervalModel;


    /**
     * The context serves the connectivity checks; the model is built once and reused by both
     * requests.
     */
    public SettlementIntervalPresenter(Context context) {
        this.mContext = context;
        settlementIntervalModel = new SettlementIntervalModel();
    }

    /**
     * Loads one page of entries for a settlement. currentPage must parse as an int, or
     * Integer.parseInt throws before any request is sent.
     */
    @Override
    public void settlementInfoList(String settlementId, String currentPage) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
        } else {
            ParameterUtils.resetParams();
            ParameterUtils.putParams("settlementId", settlementId);
            ParameterUtils.putParams("currentPage", currentPage);
            final int page = Integer.parseInt(currentPage);
            TreeMap<String, String> map = ParameterUtils.getParamsMap();
            addSubscription(settlementIntervalModel.settlementInfoList(Address.AUTHORIZATION_CODE
                            , ParameterUtils.getSign(map)
                            , map.get(Constant.TIME_STAMP)
                            , settlementId
                            , currentPage)
                            .subscribe(bean -> {
                                        // A failed reply or a missing entity shows the server
                                        // message. Otherwise the content view is shown first, then
                                        // the rows when there are any. An empty or null list shows
                                        // the empty view on page 1 but only calls applyResult on
                                        // later pages, so with currentPage "2" and no rows the
                                        // view gets just applyResult.
                                        if (bean.isSuccess() && bean.getEntity() != null) {
                                            mView.showContentView();
                                            if (page == 1) {
                                                if (bean.getEntity().getList() != null && !bean.getEntity().getList().isEmpty()) {
                                                    mView.showSettlementListData(bean);
                                                } else {
                                                    mView.showEmptyView("没有累计结算的明细");
                                                }
                                            } else {
                                                if (bean.getEntity().getList() != null && !bean.getEntity().getList().isEmpty()) {
                                                    mView.showSettlementListData(bean);
                                                } else {
                                                    mView.applyResult();
                                                }
                                            }
                                        } else {
                                            mView.showDataError(bean.getMessage());
                                        }
                            },
                                    e -> {
                                        // Thrown errors are shown with their message and logged,
                                        // followed by showContentView.
                                        mView.showDataError("获取结算周期下列表异常:"+e.getMessage());
                                        Log.e("zqerror", "获取结算周期下列表异常:"+e.getMessage());
                                        mView.showContentView();
                            }));
        }
    }

    /**
     * Fetches the header data for one settlement. Only settlementId is signed and sent, and on
     * success the whole PublicEntity reply goes to showDataSuccess.
     */
    @Override
    public void findSettlementById(String settlementId) {
        if(!NetWorkUtils.isNetworkConnected(mContext)){
            mView.showNetErrorView();
        }else{
            ParameterUtils.resetParams();
            ParameterUtils.putParams("settlementId", settlementId);
            TreeMap<String, String> parmasMap = ParameterUtils.getParamsMap();
            addSubscription(settlementIntervalModel.findSettlementById(Address.AUTHORIZATION_CODE
            ,ParameterUtils.getSign(parmasMap)
                    ,parmasMap.get(Constant.TIME_STAMP)
            ,settlementId)
                    .subscribe(new Consumer<PublicEntity>() {
                        @Override
                        public void accept(PublicEntity publicEntity) throws Exception {
                            if(publicEntity.isSuccess()){
                                mView.showDataSuccess(publicEntity);
                            }else{
                                mView.showDataError(publicEntity.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On a thrown error the message is shown and logged before the view
                            // returns to its content state.
                            mView.showDataError("结算周期:上部数据获取异常:"+throwable.getMessage());
                            Log.e("zqerror", "结算周期:上部数据获取异常:" + throwable.getMessage());
                            mView.showContentView();
                        }
                    }));
        }
    }
}
