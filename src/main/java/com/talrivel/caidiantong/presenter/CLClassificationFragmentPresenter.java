/*
 * Loads data for a category screen. The vocation list comes straight from the network, and the
 * subject list comes through a cache-aware observable keyed by user. Both methods check
 * connectivity first, reset and sign the shared parameters without request-specific fields, and
 * pass the sign and timestamp to their model. On error, each checks connectivity again to choose
 * between a no-network message and the retry view.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.cacheprovider.DynamicKeyCons;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.CLClassificationFragmentContract;
import com.talrivel.caidiantong.entity.AllSubjectEntity;
import com.talrivel.caidiantong.model.CLClassificationFragmentModel;
import com.talrivel.caidiantong.model.LearningModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * @PackageName:com.talrivel.caidiantong.presenter
 * @功能描述:沉浸式专业分类
 */

public class CLClassificationFragmentPresenter extends BasePresenter<CLClassificationFragmentContract.View> implements CLClassificationFragmentContract.Presenter{

    CLClassificationFragmentModel cLClassificationFragmentModel=new CLClassificationFragmentModel();

    private final  Context mContext;
    private final LearningModel learningModel=new LearningModel();
    private final String userId;

    public CLClassificationFragmentPresenter(Context context){
        mContext=context;
        // The user id is read once here, so a later change to the stored id is not seen by this
        // instance.
        userId=String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    @Override
    public void getVocationData() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showContentView();
            mView.showDataError("无网络连接!请检查网络!");
            return;
        }
        ParameterUtils.resetParams();
        // No request fields are added, so the sign covers only what the helper itself puts into
        // the map, including the timestamp read below.
        ParameterUtils.noParams();
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(cLClassificationFragmentModel.getVocationData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP)).subscribe(entity -> {
            // On a failed response only the message is shown; the view is not switched to content.
            if(entity.getSuccess()){
                mView.showDataSuccess(entity);
                mView.showContentView();
            }else{
                mView.showDataError(entity.getMessage());
            }
        },e->{
            Log.e("zqerror", "获取选课---分类列表异常:" + e.getMessage());
            // Connectivity is checked again at failure time: if the network dropped during the
            // request a message is shown, otherwise the retry view lets the user try again.
            if (!NetWorkUtils.isNetworkConnected(mContext)) {
                mView.showDataError("没有网络连接,请检查网络!");
            } else {
                mView.showRetryView();
            }
        }));
    }

    @Override
    public void querySubjectList() {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showContentView();
            mView.showDataError("无网络连接!请检查网络!");
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // This network observable is built but not subscribed here; queryLocalSubjectList receives
        // it with the cache key QUERY_SUBJECTLIST and userId, and the combined stream it returns
        // is what gets subscribed.
        Observable<AllSubjectEntity> observable=learningModel.querySubjectList(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),paramsMap.get(Constant.TIME_STAMP),userId);
        addSubscription(learningModel.queryLocalSubjectList(observable,DynamicKeyCons.QUERY_SUBJECTLIST,userId).subscribe(new Consumer<AllSubjectEntity>() {
            @Override
            public void accept(AllSubjectEntity allSubjectEntity) throws Exception {
                // Success hands the whole entity to showAllData before showing content; failure
                // only shows the server's message.
                if(allSubjectEntity.isSuccess()){
                    mView.showAllData(allSubjectEntity);
                    mView.showContentView();
                }else{
                    mView.showDataError(allSubjectEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "搜索一级专业异常:" + throwable.getMessage());
                if (!NetWorkUtils.isNetworkConnected(mContext)) {
                    mView.showDataError("没有网络连接,请检查网络!");
                } else {
                    mView.showRetryView();
                }
            }
        }));
    }
}
