/*
 * Fetches a play code for a course resource in two chained requests. The first is a signed request
 * for a play sign (palySign) built from the course, catalog, purchase and previous-catalog ids;
 * the second is a signed request that trades that sign for the code. A missing entity or sign in
 * the first reply aborts the chain by throwing, so the user sees a toast followed by the error
 * consumer's message.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.widget.Toast;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.DownloadSelectContract;
import com.talrivel.caidiantong.model.CourseDirPlayModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.TreeMap;

public class DownloadSelectPresenter extends BasePresenter<DownloadSelectContract.View>
        implements DownloadSelectContract.Presenter {
    private Context context;
    private CourseDirPlayModel courseDirPlayModel;
    /**
     * Refreshed at the start of every getResDownloadCode call and used both in the signed set and
     * as a request argument.
     */
    private String userId;

    public DownloadSelectPresenter(Context context) {
        this.context = context;
        courseDirPlayModel = new CourseDirPlayModel();
        
    }

    @Override
    public void getResDownloadCode(String courseId, String catalogId,
                                   String buyCourseId,String prevCatalogId) {
        // Read before the connectivity check, so the field changes even when the call then stops
        // offline.
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(context)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        ParameterUtils.putParams("courseId",courseId);
        ParameterUtils.putParams("catalogId",catalogId);
        ParameterUtils.putParams("buyCourseId",buyCourseId);
        ParameterUtils.putParams("prevCatalogId",prevCatalogId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // flatMap chains the code request onto the sign request, so the second call starts only
        // after the first reply arrives.
        Disposable disposable = courseDirPlayModel.getVideoPlaySign(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), courseId, catalogId,userId,buyCourseId,prevCatalogId)
                .flatMap(play -> {
                    //播放凭证Sign
                    if (play.getEntity() == null) {
                        ToastUtil.show(play.getMessage(), Toast.LENGTH_SHORT);
                        // Throwing ends the chain in the error consumer, so this toast is followed
                        // by the prefixed message from showDataError.
                        throw new Exception(play.getMessage());
                    }
                    String palySign = play.getEntity().getSign();
                    if (palySign == null) {
                        ToastUtil.show(play.getMessage(), Toast.LENGTH_SHORT);
                        throw new Exception(play.getMessage());
                    }
                    //构建参数
                    ParameterUtils.resetParams();
                    // The first map and sign were already passed as arguments, so this reset only
                    // affects the second request, whose signed set holds just palySign.
                    ParameterUtils.putParams("palySign", palySign);
                    //用播放凭证请求播放码
                    TreeMap<String, String> paramsMap2 = ParameterUtils.getParamsMap();
                    return courseDirPlayModel.getVideoPlayCode(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap2), paramsMap2.get(Constant.TIME_STAMP), palySign);
                }).subscribe(info -> {
                    // Neither branch calls showContentView; only the error consumer does.
                    if(info.isSuccess()){
                        mView.onCodeSuccess(info);
                    }else{
                        mView.showDataError(info.getMessage());
                    }
                }, e -> {
                    mView.showDataError("获取课程播放码异常:"+e.getMessage());
                    mView.showContentView();
                });
        addSubscription(disposable);
    }
}
