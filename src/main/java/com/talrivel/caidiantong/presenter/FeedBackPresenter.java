/*
 * Submits a course evaluation for the signed-in user: course and catalog ids, quality and teaching
 * values, a free-text comment and a feel value. commentCourse checks the network, shows a loading
 * view and starts the signed parameter map. It then validates the comment, posts the request and
 * reports the outcome through showDataSuccess or showDataError. Every path after showLoadingView
 * ends in showContentView, so the loading state does not stay on screen.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.FeedBackContract;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.model.FeedBackModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class FeedBackPresenter extends BasePresenter<FeedBackContract.View> implements FeedBackContract.Presenter {
    private FeedBackModel feedBackModel;
    private Context mContext;
    /**
     * Reread from preferences each time commentCourse runs and sent both in the signed map and as
     * a request argument.
     */
    private String userId;

    public FeedBackPresenter(Context mContext){
        this.mContext=mContext;
        feedBackModel=new FeedBackModel();
    }

    @Override
    public void commentCourse(String courseId, String catalogId, String quality, String teach, String comment, String feel) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        // Offline returns before showLoadingView, so there is no loading state to clear; the
        // network error view is shown instead.
        if(!NetWorkUtils.isNetworkConnected(mContext)){
            mView.showNetErrorView();
            return;
        }
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("quality", quality);
        ParameterUtils.putParams("teach", teach);
        // Validation runs after some keys are already in ParameterUtils; an early return leaves
        // them there until the next request's resetParams clears them.
        if (TextUtils.isEmpty(comment)) {
            mView.showDataError("评价不能为空!");
            mView.showContentView();
            return;
        } else {
            // The limit admits exactly 200: a signTextLength of 200 passes and 201 is rejected.
            // The raw comment is measured, the same string that is later signed and sent.
            if (StringUtils.signTextLength(comment) > 200) {
                mView.showDataError("评价不能超过200字!");
                mView.showContentView();
                return;
            }
        }
        // comment and feel are added only after validation, so the map signed below always holds a
        // non-empty comment.
        ParameterUtils.putParams("comment", comment);
        ParameterUtils.putParams("feel", feel);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();

        addSubscription(feedBackModel.commentCourse(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                courseId, catalogId, userId, quality, teach, comment, feel)
                    .subscribe(new Consumer<PublicEntity>() {
                        @Override
                        public void accept(PublicEntity publicEntity) throws Exception {
                            // Both branches report first and then restore the content view, so the
                            // screen leaves the loading state whether the server accepts the
                            // evaluation or not.
                            if(publicEntity.isSuccess()){
                                mView.showDataSuccess(publicEntity);
                                mView.showContentView();
                            }else{
                                mView.showDataError(publicEntity.getMessage());
                                mView.showContentView();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A thrown error shows its own message to the user as well as logging
                            // it, and then the content view is restored.
                            Log.e("zqerror", "课程反馈异常:" + throwable.getMessage());
                            mView.showDataError("课程反馈异常:" + throwable.getMessage());
                            mView.showContentView();
                        }
                    }));

    }

}
