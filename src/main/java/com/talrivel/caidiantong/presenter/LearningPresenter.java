/*
 * Fetches the signed-in user's academic record and saves the subjects the user picks, passing each
 * reply to the learning view. Each call first reads the user id from preferences into userId, then
 * checks the connection, rebuilds and signs the ParameterUtils parameters, and subscribes to the
 * matching LearningModel request through addSubscription. Errors are handled differently: a failed
 * record load shows the retry view, while a failed save shows a message and returns to the content
 * view.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.LearningContract;
import com.talrivel.caidiantong.entity.LearningEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.model.LearningModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class LearningPresenter extends BasePresenter<LearningContract.View> implements LearningContract.Presenter {

    private LearningModel learningModel;
    private Context mContext;
    /**
     * Both methods reload this from preferences at the start of each call, so it matches the id
     * stored at that moment.
     */
    private String userId;

    public LearningPresenter(Context context) {
        this.mContext = context;
        learningModel = new LearningModel();
    }

    @Override
    public void myAcademic() {
        // The id is stored as an int and sent as text, so a stored 42 becomes "42". It is read
        // before the network check, so the field is updated even when no request goes out.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The same userId string is signed in the parameter map and also passed to the model, so
        // the signed value and the sent value match.
        addSubscription(learningModel.myAcademic(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), userId).subscribe(new Consumer<LearningEntity>() {
            @Override
            public void accept(LearningEntity learningEntity) throws Exception {
                if (learningEntity.isSuccess()) {
                    mView.showContentView();
                    mView.showDataSuccess(learningEntity);
                } else {
                    mView.showDataError(learningEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "查询学业信息异常:" + throwable.getMessage());
                mView.showRetryView();
            }
        }));

    }

    @Override
    public void userAddSubject(String subjectIds) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("subjectIds", subjectIds);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The model takes subjectIds before userId, which is the reverse of the order they were
        // put into the parameters.
        addSubscription(learningModel.userAddSubject(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), subjectIds, userId).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {
                if (publicEntity.isSuccess()) {
                    mView.showContentView();
                    mView.showSaveAddSuccessData(publicEntity);
                } else {
                    mView.showDataError(publicEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The message is both logged and shown. The content view is then restored, so the
                // screen leaves its loading state instead of offering a retry.
                Log.e("zqerror", "保存学业信息异常:" + throwable.getMessage());
                mView.showDataError("保存学业信息异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }
}
