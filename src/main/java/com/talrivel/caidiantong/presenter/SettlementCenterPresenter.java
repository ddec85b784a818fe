/*
 * Loads the paged settlement list for one agent and maps each reply to the list, empty,
 * end-of-loading or error state on the view. With no network it shows the network error view and
 * sends nothing. Otherwise it signs agentId and currentPage through the shared ParameterUtils
 * fields and registers the model's stream with addSubscription.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.SettlementCenterContract;
import com.talrivel.caidiantong.entity.SettlementListEntity;
import com.talrivel.caidiantong.model.SettlementCenterModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class SettlementCenterPresenter extends BasePresenter<SettlementCenterContract.View> implements SettlementCenterContract.Presenter {
    private Context mContext;
    private SettlementCenterModel settlementCenterModel;


    public SettlementCenterPresenter(Context context) {
        this.mContext = context;
        settlementCenterModel= new SettlementCenterModel();
    }

    /**
     * currentPage must be a decimal integer: it is parsed before the request is sent, and
     * Integer.parseInt throws on anything else.
     */
    @Override
    public void querySettlementList(String agentId, String currentPage) {
        if(!NetWorkUtils.isNetworkConnected(mContext)){
            mView.showNetErrorView();
        }else{
            ParameterUtils.resetParams();
            ParameterUtils.putParams("agentId", agentId);
            ParameterUtils.putParams("currentPage", currentPage);
            // Final so the anonymous consumer below can read it to tell the first page from later
            // ones.
            final int page = Integer.parseInt(currentPage);
            TreeMap<String, String> map = ParameterUtils.getParamsMap();
            addSubscription(settlementCenterModel.querySettlementList(Address.AUTHORIZATION_CODE
                    ,ParameterUtils.getSign(map)
                    ,map.get(Constant.TIME_STAMP)
                    ,agentId
                    ,currentPage).subscribe(new Consumer<SettlementListEntity>() {
                @Override
                public void accept(SettlementListEntity entity) throws Exception {
                    // Branch order matters. A non-empty list is shown first. An empty or null list
                    // calls applyResult on later pages (for example page 2) and shows the empty
                    // view on page 1. Any reply that is not successful goes to showDataError.
                    if(entity.isSuccess() && entity.getEntity().getSettlementList()!=null && entity.getEntity().getSettlementList().size()!=0){
                        mView.showContentView();
                        mView.showDataSuccess(entity);
                    }else if(entity.isSuccess() && (entity.getEntity().getSettlementList()==null || entity.getEntity().getSettlementList().size()==0) && page!=1){
                        //此时getSettlementList()==null为上拉加载更多返回数据为空
                        mView.applyResult();
                    }else if(entity.isSuccess() && (entity.getEntity().getSettlementList()==null || entity.getEntity().getSettlementList().size()==0) && page==1){
                        mView.showEmptyView("没有累计结算的明细");
                    }else {
                        mView.showDataError(entity.getMessage());

                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                    // A thrown error is shown and logged, and the view is then returned to its
                    // content state.
                    mView.showDataError("查询累计结算周期列表异常:"+throwable.getMessage());
                    Log.e("zqerror", "查询累计结算周期列表异常:"+throwable.getMessage());
                    mView.showContentView();
                }
            }));

        }
    }
}
