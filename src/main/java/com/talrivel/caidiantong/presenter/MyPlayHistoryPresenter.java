/*
 * Requests one page of the stored user's records through MyPlayHistoryModel and hands the outcome
 * to the view. Each call reads the user id from preferences and builds a signed parameter set. The
 * resulting subscription is registered with addSubscription. The success consumer updates isLoad
 * before the view receives the data, so a caller reading isLoad from showDataSuccess knows whether
 * a further page exists.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.MyPlayHistoryContract;
import com.talrivel.caidiantong.entity.MyPlayHistoryEntity;
import com.talrivel.caidiantong.model.MyPlayHistoryModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class MyPlayHistoryPresenter extends BasePresenter<MyPlayHistoryContract.View> implements MyPlayHistoryContract.Presenter {
    private MyPlayHistoryModel changeUserInfoModel = new MyPlayHistoryModel();
    /**
     * True when the server reports more pages than the one just loaded. It is written only on a
     * successful reply and keeps its previous value after a failed reply or a stream error.
     */
    public boolean isLoad;
    private Context mContext;
    private String userId;

    public MyPlayHistoryPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getDataList(final String page) {
        // Read on every call rather than once, so an id changed in preferences is used by the next
        // page request.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));

        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", page);
        TreeMap<String, String> parameterMap = ParameterUtils.getParamsMap();
        // The timestamp is read back from the same map that was signed, so the timestamp sent
        // matches the one in the sign. The page string goes to the model unchanged.
        addSubscription(changeUserInfoModel.getDataList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(parameterMap), parameterMap.get(Constant.TIME_STAMP), userId, page)
                .subscribe(new Consumer<MyPlayHistoryEntity>() {
                    @Override
                    public void accept(MyPlayHistoryEntity entity) throws Exception {


                        if (entity.isSuccess()) {
                            // Example: pages 4 with page "2" sets isLoad true, while page "4" sets
                            // it false. page must parse as an int.
                            if (entity.getEntity().getPages() > Integer.parseInt(page)) {
                                isLoad = true;
                            } else {
                                isLoad = false;
                            }
                            mView.showContentView();
                            mView.showDataSuccess(entity);
                        } else {
                            mView.showEmptyView(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Connectivity is checked only after a failure, to choose between the
                        // no-network message and one carrying the throwable's message. Only the
                        // second branch also restores the content view.
                        if (!NetWorkUtils.isNetworkConnected(mContext)) {
                            mView.showDataError("没有网络连接,请检查网络!");
                        } else {
                            mView.showDataError("学习记录异常:" + throwable.getMessage());
                            mView.showContentView();
                            Log.e("zqerror", "学习记录异常:" + throwable.getMessage());
                        }
                    }
                }));
    }
}
