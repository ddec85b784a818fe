/*
 * Sends two signed requests for the guide screen and routes their results to the view: one posts
 * the chosen parent and child subject ids, the other fetches the child subjects under a parent id.
 * Each method first checks the network and its input. It then clears and refills the shared
 * ParameterUtils map, signs it, and passes the signature and the map's timestamp to a model call
 * whose subscription is registered through addSubscription. A successful subject post writes the
 * returned session id, user id and nickname to preferences and also sets the global login token.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talrivel.caidiantong.DemoApplication;
import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.GuideChooseLessonContract;
import com.talrivel.caidiantong.entity.AllChildSubjectEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.model.GuideChooseLessonModel;
import com.talrivel.caidiantong.model.LearningModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * 引导页选择课程commit
 */
public class GuideChooseLessonPresenter extends BasePresenter<GuideChooseLessonContract.View> implements GuideChooseLessonContract.Presenter {


    private LearningModel learningModel;//课程model
    private GuideChooseLessonModel guideChooseLessonModel;


    private String sessionId;
    private Context mContext;
    private String userId;

    public GuideChooseLessonPresenter(Context context) {
        this.mContext = context;
        this.guideChooseLessonModel = new GuideChooseLessonModel();//model层
        this.learningModel = new LearningModel();//model层
        // The session id is read from preferences only here, once per presenter. The success
        // handler below writes a new session id to preferences but not to this field, so later
        // calls on the same presenter still send the value read at construction.
        sessionId = String.valueOf(PreferencesUtils.getString(mContext, Constant.SESSIONID));
    }

    @Override
    public void setUserSubjectData(String parentId, String childIds) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));

        // With no network, the content view is restored and an error is shown before returning, so
        // no request is sent and no subscription is added.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showContentView();
            mView.showDataError("无网络连接!");
            return;
        }
        // An empty or null child id list ends the call before any request is made. The parent id
        // is not checked here.
        if (TextUtils.isEmpty(childIds)) {
            mView.showContentView();
            mView.showDataError("您还没有选择任何课程!");
            return;
        }

        // ParameterUtils is used through static calls, so its parameter map is shared. Resetting
        // first keeps keys from an earlier request, such as userId from querySubjectByParentIds,
        // out of this map and out of its signature.
        ParameterUtils.resetParams();

        ParameterUtils.putParams("sessionId", sessionId);
        ParameterUtils.putParams("parentId", parentId);
        ParameterUtils.putParams("childIds", childIds);//字典列表  科目id列表
        // The signature and the timestamp are both taken from this one map, so the timestamp sent
        // with the request is the one that was signed.
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(guideChooseLessonModel.setUserSubjectData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), sessionId, parentId, childIds).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity entity) throws Exception {
                if (entity.isSuccess()) {
                    /**
                     * 登录成功
                     */
                    PreferencesUtils.putString(mContext, Constant.SESSIONID, entity.getSessionId());
                    //保存用户的数据
                    //保存用户信息
                    PreferencesUtils.putInt(mContext, Constant.USERIDKEY, entity.getEntity().getId());
                    // The returned user id is also passed to the SensorsDataAPI login as a string,
                    // so id 1024 becomes "1024". This ties analytics events to that user after the
                    // preference write above.
                    int id = entity.getEntity().getId();
                    SensorsDataAPI.sharedInstance().login(String.valueOf(id));
                    PreferencesUtils.putString(mContext, Constant.USER_NAME_KEY, entity.getEntity().getNickname());

                    //存储用户Token
                    PreferencesUtils.putString(mContext, Constant.USER_LOGIN_TOKEN, entity.getSessionId());
                    // The USER_LOGIN_TOKEN preference and the static
                    // DemoApplication.userLoginToken both receive the same session id string.
                    // After this call, the stored session id, the stored token and the in-memory
                    // token are all equal.
                    DemoApplication.userLoginToken = entity.getSessionId();//记录登陆token
                    mView.showDataSuccess(entity);
                    mView.showContentView();
                } else {
                    // A failure response shows the empty view and then the server message. No
                    // preference or token is written on this path.
                    mView.showEmptyView("该专业下还没有课程呢");
                    mView.showDataError(entity.getMessage());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An error from the stream shows the message with a prefix and switches to the
                // retry view, then logs it under the "zqerror" tag.
                mView.showDataError("获取专业下课程异常:" + throwable.getMessage());
                mView.showRetryView();
                Log.e("zqerror", "获取用户定制专业异常:" + throwable.getMessage());
            }
        }));
    }

    @Override
    public void querySubjectByParentIds(String parentId) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));

        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showContentView();
            mView.showDataError("无网络连接!");
            return;
        }
        // An empty or null parent id ends the call before any request is made, after the content
        // view is restored.
        if (TextUtils.isEmpty(parentId)) {
            mView.showContentView();
            mView.showDataError("您还没有选择任何科目!");
            return;
        }

        ParameterUtils.resetParams();

        // Unlike the subject post, this request signs and sends the stored user id as a string, so
        // a stored 57 is sent as "57".
        ParameterUtils.putParams("userId", userId);
        // The single parent id string is sent under the plural key parentIds.
        ParameterUtils.putParams("parentIds", parentId);//字典列表
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(learningModel.querySubjectByParentIds(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, parentId).subscribe(new Consumer<AllChildSubjectEntity>() {
            @Override
            public void accept(AllChildSubjectEntity entity) throws Exception {
                // On success, the data reaches the view before it is switched to the content view.
                // On failure, the empty view is shown followed by the server message.
                if (entity.isSuccess()) {
                    mView.showAllChildData(entity);
                    mView.showContentView();
                } else {
                    mView.showEmptyView("该专业下还没有课程呢");
                    mView.showDataError(entity.getMessage());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showDataError("获取专业下课程异常:" + throwable.getMessage());
                mView.showRetryView();
                Log.e("zqerror", "获取用户专业定制课程异常:" + throwable.getMessage());
            }
        }));
    }
}
