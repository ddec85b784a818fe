/*
 * Loads one page of an agent's child promoters for a paged list. queryChildAgentUserList checks
 * the network, signs agentId and currentPage through the static ParameterUtils state, and requests
 * the page from SubordinatePromoterModel. The response and the page number decide whether the view
 * gets data, applyResult, the empty view, an error message or the retry view.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.SubordinatePromoterContract;
import com.talrivel.caidiantong.model.SubordinatePromoterModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;

import java.util.TreeMap;

public class SubordinatePromoterPresenter extends BasePresenter<SubordinatePromoterContract.View> implements SubordinatePromoterContract.Presenter {
    /**
     * Created once in the constructor and reused for every page request.
     */
    private SubordinatePromoterModel subordinatePromoterModel;
    private Context mContext;

    public SubordinatePromoterPresenter(Context mContext) {
        this.mContext = mContext;
        subordinatePromoterModel = new SubordinatePromoterModel();
    }


    @Override
    public void queryChildAgentUserList(String agentId, String currentPage) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("agentId", agentId);
        ParameterUtils.putParams("currentPage", currentPage);
        // currentPage must be a decimal integer string; otherwise parseInt throws
        // NumberFormatException before any request is subscribed. The parsed page is what
        // separates applyResult from the empty view.
        final int page = Integer.parseInt(currentPage);
        TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(subordinatePromoterModel.queryChildAgentUserList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), (String) paramsMap.get(Constant.TIME_STAMP),
                agentId, currentPage)
                .subscribe(bean -> {
                    // A non-empty list is shown as data. A null or empty list past page 1 calls
                    // applyResult. An empty or null list on page 1 shows the empty view.
                    if (bean.isSuccess() && bean.getEntity().getList() != null && bean.getEntity().getList().size() != 0) {
                        mView.showContentView();
                        mView.showDataSuccess(bean);
                    } else if (bean.isSuccess() && (bean.getEntity().getList() == null || bean.getEntity().getList().size() == 0) && page != 1) {
                        mView.applyResult();
                    } else if (bean.isSuccess() && (bean.getEntity().getList() == null || bean.getEntity().getList().size() == 0) && page == 1) {
                        mView.showEmptyView("您还没有下级推广员呢,快去推广课程吧");
                    } else {
                        // Any unsuccessful response shows the server message.
                        mView.showDataError(bean.getMessage());
                    }
                }, e -> {
                    // A thrown error is logged and the retry view shown, so the page can be
                    // requested again.
                    Log.e("zqerror", "下级推广员列表数据获取异常:" + e.getMessage());
                    mView.showRetryView();
                }));
    }
}
