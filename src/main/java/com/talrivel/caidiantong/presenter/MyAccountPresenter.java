/*
 * Loads one page of balance change records for the account screen and records whether more pages
 * remain. The request takes the stored user id and the page position directly, with no signed
 * parameter map. The response decides among the data view, the empty view and the retry view, and
 * sets isLoad for the caller's paging.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.contract.MyAccountContract;
import com.talrivel.caidiantong.entity.MyAccountDataEntity;
import com.talrivel.caidiantong.model.MyAccountModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

public class MyAccountPresenter extends BasePresenter<MyAccountContract.View> implements MyAccountContract.Presenter {
    private String userId;
    private Context mContext;

    /**
     * Read by the caller to decide whether to request another page; it is set only on a successful
     * response.
     */
    public boolean isLoad;

    private MyAccountModel myAccountModel;

    public MyAccountPresenter(Context context) {
        mContext = context;
        myAccountModel = new MyAccountModel();
    }

    @Override
    public void requestMyAccountData(String currentPosition) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));

        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("网络已经断开,请检查网络");
            return;
        }

        mView.showLoadingView();
        // currentPosition is passed as given; the page number used below comes back in the
        // response.
        addSubscription(myAccountModel.requestMyAccountData(userId,currentPosition)
                .subscribe(new Consumer<MyAccountDataEntity>() {
                    @Override
                    public void accept(MyAccountDataEntity myAccountDataEntity) throws Exception {
                        mView.showContentView();
                        // size and currentPage feed the empty-page check below.
                        int size = myAccountDataEntity.getMyAccountListEntity().getEntity().getList().size();
                        int currentPage = myAccountDataEntity.getCurrentPage();
                        if (myAccountDataEntity.getMyAccountListEntity().isSuccess())
                        {
                            // More pages remain when the total page count exceeds the current
                            // page. With pages 3 and currentPage 2 this gives true; with
                            // currentPage 3 it gives false.
                            if (myAccountDataEntity.getMyAccountListEntity().getEntity().getPages()>currentPage)
                            {
                                isLoad=true;
                            }
                            else
                            {
                                isLoad=false;
                            }
                            // Only an empty first page counts as having no records; an empty later
                            // page still goes to showDataSuccess.
                            if (currentPage==1&&size==0)
                            {
                                // applyResult is called with the empty view and the retry view,
                                // but not on the data path.
                                mView.applyResult();
                                mView.showEmptyView("暂无余额变动记录");
                            }
                            else
                            {
                                mView.showDataSuccess(myAccountDataEntity);
                            }
                        }
                        else {
                            mView.showRetryView();
                            mView.applyResult();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取我的账户异常:" + throwable.getMessage());
                        // Clears the loading view before switching to the retry view.
                        mView.showContentView();
                        mView.showRetryView();
                    }
                }));
    }

}
