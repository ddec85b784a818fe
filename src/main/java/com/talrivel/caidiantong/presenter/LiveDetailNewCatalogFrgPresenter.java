/*
 * Loads the chapter catalog of a live course for a given user and course and passes it to the
 * catalog view. It checks the connection, puts both ids into the freshly reset ParameterUtils
 * parameters, signs them, and subscribes to LiveDetailNewCatalogFrgModel through addSubscription.
 * A success reply goes to showDataSuccess and a failure reply to showDataError.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.LiveDetailNewCatalogFrgContract;
import com.talrivel.caidiantong.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.caidiantong.model.LiveDetailNewCatalogFrgModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class LiveDetailNewCatalogFrgPresenter extends BasePresenter<LiveDetailNewCatalogFrgContract.View> implements LiveDetailNewCatalogFrgContract.Presenter {

    private LiveDetailNewCatalogFrgModel frgModel;
    private Context mContext;

    public LiveDetailNewCatalogFrgPresenter(Context context) {
        this.mContext = context;
        frgModel = new LiveDetailNewCatalogFrgModel();
    }

    @Override
    public void getLiveCourseCatalog(int userId, int courseId) {
        // Without a connection the network-error view is shown and nothing is requested.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        // The ids are signed as strings but passed to the model as ints, so userId 7 is signed as
        // "7".
        ParameterUtils.putParams("userId", "" + userId);
        ParameterUtils.putParams("courseId", "" + courseId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(frgModel.getLiveDetailCatalogData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP),
                userId, courseId).subscribe(new Consumer<LiveCourseDetailCatalogEntity>() {
            @Override
            public void accept(LiveCourseDetailCatalogEntity entity) throws Exception {
                if (entity.isSuccess()) {
                    mView.showDataSuccess(entity);
                } else {
                    mView.showDataError(entity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A thrown error is only written to the log; no view method is called.
                Log.i("qqqqq", "获取直播详情目录错误" + throwable.getMessage());
            }
        }));
    }
}
