/*
 * Fetches an information list keyed by an article id and hands it to the fragment view. The method
 * checks the network, rebuilds and signs the shared ParameterUtils map with the article id, and
 * registers the model subscription through addSubscription.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.InformationListFragmentContract;
import com.talrivel.caidiantong.entity.InformationListEntity;
import com.talrivel.caidiantong.model.InformationListFragmentModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class InformationListFragmentPresenter extends BasePresenter<InformationListFragmentContract.View> implements InformationListFragmentContract.Presenter {

    private Context mContext;
    private InformationListFragmentModel informationListModel;

    public InformationListFragmentPresenter(Context mContext) {
        this.mContext = mContext;
        this.informationListModel = new InformationListFragmentModel();//model层
    }

    @Override
    public void getInformationList(String articleId) {
        // When offline, the net-error view is shown and the method returns before any parameters
        // are built or any request is sent.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }


        // The static parameter map is shared with other presenters, so it is cleared before the
        // article id is put. Otherwise their keys would be signed too.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("articleId", articleId);

        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(informationListModel.getInformationListData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), articleId).subscribe(new Consumer<InformationListEntity>() {
            @Override
            public void accept(InformationListEntity entity) throws Exception {
                // On success, the content view is shown before the data. A failure response shows
                // only the server message and leaves the current view state as it is.
                if (entity.isSuccess()) {
                    mView.showContentView();
                    mView.showDataSuccess(entity);
                } else {
                    mView.showDataError(entity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A stream error is logged and the retry view is shown. No error text reaches the
                // view.
                Log.e("zqerror", "查询学业信息异常:"+throwable.getMessage());
                mView.showRetryView();
            }
        }));
    }
}
