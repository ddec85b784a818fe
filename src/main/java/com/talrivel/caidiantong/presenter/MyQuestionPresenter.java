/*
 * Loads one page of the stored user's question list, filtered by queryType, and maps the reply
 * onto one of four view outcomes. Connectivity is checked first; when offline, the network-error
 * view is shown and nothing is sent. Errors in the stream itself always end in the retry view.
 * isLoad tells callers whether a later page exists.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.MyQuestionContract;
import com.talrivel.caidiantong.entity.MyQuestionEntity;
import com.talrivel.caidiantong.model.MyQuestionModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class MyQuestionPresenter extends BasePresenter<MyQuestionContract.View> implements MyQuestionContract.Presenter {
    private Context mContext;
    private MyQuestionModel myQuestionModel;
    /**
     * Set by every reply that reaches the success consumer, by comparing the server's page count
     * with currentPage.
     */
    public boolean isLoad;
    private String userId;


    public MyQuestionPresenter(Context mContext) {
        this.mContext = mContext;
        myQuestionModel = new MyQuestionModel();
    }

    @Override
    public void getMyQuestionData(final String currentPage, String queryType) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }

        // Parsed before the request is built, so a non-numeric currentPage throws here rather than
        // inside the consumer. The number is used only to tell the first page from later ones.
        final int  page = Integer.parseInt(currentPage);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        ParameterUtils.putParams("queryType", queryType);
        TreeMap<String, String> parameterMap = ParameterUtils.getParamsMap();

        addSubscription(myQuestionModel.getMyQuestionList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(parameterMap),
                parameterMap.get(Constant.TIME_STAMP), userId, currentPage, queryType)
                .subscribe(new Consumer<MyQuestionEntity>() {
                    @Override
                    public void accept(MyQuestionEntity entity) throws Exception {
                        // Example: pages 3 with currentPage "1" gives isLoad true, while
                        // currentPage "3" gives false.
                        if (entity.getEntity().getPages() > Integer.parseInt(currentPage)) {
                            isLoad = true;
                        } else {
                            isLoad = false;
                        }
                        // A successful reply with a non-empty list is shown as content. A null
                        // list on a page after the first goes to applyResult. A null or empty list
                        // on page 1 shows the empty view. Any other reply shows the server message
                        // as an error.
                        if (entity.isSuccess() && entity.getEntity().getList() != null && entity.getEntity().getList().size() != 0) {
                            mView.showContentView();
                            mView.showDataSuccess(entity);
                        } else if (entity.isSuccess() && entity.getEntity().getList() == null && page != 1) {
                            mView.applyResult();
                        } else if (entity.isSuccess() && (entity.getEntity().getList() == null ||
                                entity.getEntity().getList().size() == 0) && page == 1) {
                            mView.showEmptyView("没有相应的问答数据");
                        } else {
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取我的问答数据异常:" + throwable.getMessage());
                        // Stream errors do not check connectivity; the retry view is shown
                        // whatever the cause.
                        mView.showRetryView();
                    }
                }));


    }


}
