/*
 * Drives the question detail screen. Each public method reads the stored user id, stops early when
 * offline, builds a signed parameter set through the static ParameterUtils, and subscribes to one
 * QuestionDetailModel request, reporting the result to mView. The parameter map is shared static
 * state cleared by resetParams, so each method resets it, fills it and reads it, in that order,
 * before the request is built. Subscriptions are handed to addSubscription from BasePresenter.
 * Success handlers pass data on and switch to the content view, server failures show the returned
 * message, and thrown errors are both shown and logged before the content view is restored.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.QuestionDetailContract;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.QuestionAttendEntity;
import com.talrivel.caidiantong.entity.QuestionListEntity;
import com.talrivel.caidiantong.entity.QuestionTeacherDetailEntity;
import com.talrivel.caidiantong.model.QuestionDetailModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * 描述： 问题详情P
 */
public class QuestionDetailPresenter extends BasePresenter<QuestionDetailContract.View> implements QuestionDetailContract.Presenter {

    /**
     * Used only for the preference read and the connectivity check in each method.
     */
    private Context mContext;

    private QuestionDetailModel questionDetailModel;

    /**
     * Overwritten with the stored id at the start of every method except questionLike, which reads
     * into a local variable. When no id is stored, PreferencesUtils is given
     * Constant.USERDEFAULTID as the fallback.
     */
    private String userId;

    /**
     * mView is inherited from BasePresenter and is used by every method, including the offline
     * path, while the model instance is owned by this presenter alone.
     */
    public QuestionDetailPresenter(Context context) {
        this.mContext = context;
        questionDetailModel = new QuestionDetailModel();
    }

    /**
     * 获取问题详情
     * @param questionId 问题id
     */
    @Override
    public void getQuestionDetailData(String questionId) {
        // The int id is converted to a string because both the signed map and the model call take
        // strings.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
        // Offline, the method returns before touching the shared parameters, so nothing is signed
        // or sent.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        //重置
        ParameterUtils.resetParams();
        //加入参数
        ParameterUtils.putParams("userId", userId);
        // The signature is computed over this map, and the timestamp passed with it is read from
        // the same map under Constant.TIME_STAMP. Both must therefore come from one getParamsMap
        // call made after all putParams calls.
        ParameterUtils.putParams("questionId", questionId);
        //获取参数
        TreeMap<String, String> treeMap = ParameterUtils.getParamsMap();
        // 添加订阅
        addSubscription(questionDetailModel.getQuestionDetailData(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(treeMap),
                treeMap.get(Constant.TIME_STAMP),
                userId,
                questionId
        )
                .subscribe(new Consumer<QuestionTeacherDetailEntity>() {
                    @Override
                    public void accept(QuestionTeacherDetailEntity questionTeacherDetailEntity) throws Exception {
                        // When isSuccess is false, the message is shown but the view is not
                        // switched; only success or a thrown error leads to showContentView.
                        if(questionTeacherDetailEntity.isSuccess()){
                            mView.showQuestionTeacherData(questionTeacherDetailEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(questionTeacherDetailEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Error text is the fixed prefix plus the throwable message, shown to the
                        // user and logged under the same tag.
                        mView.showDataError("获取问题详情异常:" + throwable.getMessage());
                        Log.e("zqerror", "获取问题详情异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                })
        );
    }

    /**
     * 获取问题回复列表
     * @param currentPage 当前页码
     * @param questionId 问题id
     */
    @Override
    public void getCommentListByQuestionId(int currentPage, String questionId) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        //重置
        ParameterUtils.resetParams();
        //加入参数
        ParameterUtils.putParams("questionId", questionId);
        // The page goes into the signed map as its decimal string but reaches the model as an int,
        // for example page 3 becomes "3" in the map and 3 in the call.
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        //获取参数
        TreeMap<String, String> treeMap = ParameterUtils.getParamsMap();
        // 添加订阅
        addSubscription(questionDetailModel.getCommentListByQuestionId(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(treeMap),
                treeMap.get(Constant.TIME_STAMP),
                questionId,
                currentPage
        )
                .subscribe(new Consumer<QuestionListEntity>() {
                    @Override
                    public void accept(QuestionListEntity questionListEntity) {
                        // Both isSuccess and a non-null entity are required. In any other case the
                        // handler does nothing, so no message appears and the view keeps its
                        // current state.
                        if (questionListEntity.isSuccess() && questionListEntity.getEntity() != null) {
                            mView.showContentView();
                            mView.showQuestionListData(questionListEntity);
                            // applyResult is called only when the entity reports no next page, and
                            // always after the list has been handed to the view.
                            if (!questionListEntity.getEntity().isHasNextPage()) {
                                mView.applyResult();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showDataError("获取问题详情回复列表异常:" + throwable.getMessage());
                        Log.e("zqerror", "获取问题详情回复列表异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                })
        );
    }

    /**
     * 获取围观列表
     * @param questionId 问题id
     */
    @Override
    public void getLookListByQuestionId(String questionId) {
        // Only questionId is put into the signed map here; the refreshed user id is not part of
        // this request.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        //重置
        ParameterUtils.resetParams();
        //加入参数
        ParameterUtils.putParams("questionId", questionId);
        //获取参数
        TreeMap<String, String> treeMap = ParameterUtils.getParamsMap();
        // 添加订阅
        addSubscription(questionDetailModel.getLookListByQuestionId(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(treeMap),
                treeMap.get(Constant.TIME_STAMP),
                questionId
        )
                .subscribe(new Consumer<QuestionAttendEntity>() {
                    @Override
                    public void accept(QuestionAttendEntity questionAttendEntity) throws Exception {
                        // Attendee data is shown before the content view, matching the order used
                        // by the detail request.
                        if(questionAttendEntity.isSuccess()){
                            mView.showAttendData(questionAttendEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(questionAttendEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("获取围观列表数据异常:" + throwable.getMessage());
                        Log.e("zqerror", "获取围观列表数据异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                })
        );
    }

    /**
     * 再次提问
     * @param questionId 问题id
     * @param content 内容
     */
    @Override
    public void againAsk(String questionId, String content) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        //重置
        ParameterUtils.resetParams();
        //加入参数
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("questionId", questionId);
        // The content check runs after userId and questionId are already in the shared map, so an
        // early return leaves them there until the next resetParams.
        if (content == null) {
            mView.showDataError("提问内容不能为空");
            return;
        } else {
            // StringUtils.signTextLength measures the text, and anything above 200 by that measure
            // is rejected before any request is built.
            if (StringUtils.signTextLength(content)> 200) {
                mView.showDataError("提问内容不能超过200个字符哦~~~");
                mView.showContentView();
                return;
            }
        }
        // The same text is signed under addContext and passed to the model as content, so both
        // carry one value.
        ParameterUtils.putParams("addContext", content);
        //获取参数
        TreeMap<String, String> treeMap = ParameterUtils.getParamsMap();
        // 添加订阅
        addSubscription(questionDetailModel.againAsk(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(treeMap),
                treeMap.get(Constant.TIME_STAMP),
                userId,
                questionId,
                content
        )
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity publicEntity) throws Exception {
                        if(publicEntity.isSuccess()){
                            mView.showAgainAskSuccess(publicEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(publicEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("提问异常:" + throwable.getMessage());
                        Log.e("zqerror", "提问异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                })
        );
    }

    /**
     * 评论
     * @param questionId
     * @param content
     * @param parentId
     * @param toUserId
     */
    @Override
    public void comment(String questionId, String content, String parentId, String toUserId) {
        // Offline is reported here as a data error message instead of the network error view.
        // Content is also validated before resetParams, so a rejected comment leaves the shared
        // map untouched.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("当前网络断开,请稍后重试");
            return;
        }
        if (content == null) {
            mView.showDataError("提问内容不能为空");
            return;
        } else {
            // Content measuring more than 200 by StringUtils.signTextLength is rejected, and the
            // content view is restored.
            if (StringUtils.signTextLength(content)> 200) {
                mView.showDataError("提问内容不能超过300个字符哦~~~");
                mView.showContentView();
                return;
            }
        }
        //重置
        ParameterUtils.resetParams();
        //加入参数
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("questionId", questionId);
        ParameterUtils.putParams("replyContext", content);
        // parentId and toUserId enter the signed map only when non-null, while the model call
        // receives them either way. Passing null for both signs only userId, questionId and
        // replyContext.
        if (parentId != null) {
            ParameterUtils.putParams("parentId", parentId);
        }
        if (toUserId != null) {
            ParameterUtils.putParams("toUserId", toUserId);
        }
        //获取参数
        TreeMap<String, String> treeMap = ParameterUtils.getParamsMap();
        // 添加订阅
        addSubscription(questionDetailModel.comment(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(treeMap),
                treeMap.get(Constant.TIME_STAMP),
                userId,
                questionId,
                content,
                parentId,
                toUserId
        )
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity publicEntity) throws Exception {
                        if(publicEntity.isSuccess()){
                            mView.showCommentSuccess(publicEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(publicEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("评论异常:" + throwable.getMessage());
                        Log.e("zqerror", "评论异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                })
        );
    }

    /**
     * 点赞
     * @param unusedQuestionId
     * @param questionId
     */
    @Override
    public void questionLike(String unusedQuestionId, String questionId) {
        // This local variable shadows the field, so a like does not update the stored userId
        // field.
        String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        //重置
        ParameterUtils.resetParams();
        //加入参数
        ParameterUtils.putParams("questionId", questionId);
        // Only questionId is used; unusedQuestionId is never read, so callers may pass anything for it.
        ParameterUtils.putParams("userId", userId);
        //获取参数
        TreeMap<String, String> treeMap = ParameterUtils.getParamsMap();
        // 添加订阅
        addSubscription(questionDetailModel.questionLike(
                Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(treeMap),
                treeMap.get(Constant.TIME_STAMP),
                userId,
                questionId

        )
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity publicEntity) throws Exception {
                        if(publicEntity.isSuccess()){
                            // A like reaches showLikeSuccess only when the server reports success;
                            // any other response shows its message.
                            mView.showLikeSuccess(publicEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(publicEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("问题点赞异常:" + throwable.getMessage());
                        Log.e("zqerror", "问题点赞异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                })
        );
    }

}
