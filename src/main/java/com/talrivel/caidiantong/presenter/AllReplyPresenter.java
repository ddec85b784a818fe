/*
 * Loads a page of child replies under a reply and posts a comment on a question, reporting results
 * to an AllReplyContract view. The reply list request is built by AllReplyModel, then passed
 * through its local wrapper with the page and user id before subscribing; comments go through
 * QuestionDetailModel. Both methods re-read the user id, falling back to the default id, and stop
 * when offline. They sign a freshly reset ParameterUtils map whose timestamp is sent alongside the
 * signature, and their subscriptions go to addSubscription.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.AllReplyContract;
import com.talrivel.caidiantong.entity.AllReplyEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.model.AllReplyModel;
import com.talrivel.caidiantong.model.QuestionDetailModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class AllReplyPresenter extends BasePresenter<AllReplyContract.View> implements AllReplyContract.Presenter {
    private AllReplyModel allReplyModel;
    private QuestionDetailModel questionDetailModel;
    private Context mContext;
    private  String userId;

    public AllReplyPresenter(Context mContext) {
        this.mContext = mContext;
        allReplyModel = new AllReplyModel();
        questionDetailModel = new QuestionDetailModel();
    }

    @Override
    public void getChildReplyListByReplyId(String replyId, String currentPage) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("replyId", replyId);
        ParameterUtils.putParams("currentPage", currentPage);
        // currentPage must be numeric: it is parsed before any request is made, so a non-numeric
        // page throws here instead of reaching the error consumer. The parsed page decides which
        // branch handles an empty result.
        final int page =Integer.parseInt(currentPage);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The signed parameters hold only replyId and currentPage; userId is given to the local
        // wrapper alone and is not part of the signature.
        Observable<AllReplyEntity> childReplyListByReplyId = allReplyModel.getChildReplyListByReplyId(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), replyId, currentPage);
        Disposable subscribe = allReplyModel.getLocalChildReplyListByReplyId(childReplyListByReplyId,currentPage,userId).subscribe(new Consumer<AllReplyEntity>() {
            @Override
            public void accept(AllReplyEntity entity) throws Exception {
                // Worked cases: a successful non-empty list shows content, and page 3 with a null
                // entity calls applyResult. Page 1 with a null entity or empty list shows the
                // empty text. A successful empty list on page 2, like any unsuccessful response,
                // ends in showDataError.
                if (entity.isSuccess()&&entity.getEntity()!=null&&entity.getEntity().getList().size()!=0) {
                   mView.showContentView();
                    mView.showDataSuccess(entity);
                }else if (entity.isSuccess()&&entity.getEntity()==null&&page!=1){
                    mView.applyResult();
                }else if (entity.isSuccess()&&(entity.getEntity()==null||entity.getEntity().getList().size()==0)&&page==1){
                    mView.showEmptyView("暂时没有更多回复了");
                } else {
                    mView.showDataError(entity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.e("zqerror", "获取回复列表异常" + e.getMessage());
                        mView.showRetryView();
                    }
                }
        );
        addSubscription(subscribe);
    }

    @Override
    public void comment(String qaId, String content, String parentId, String toUserId) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("当前网络断开,请稍后重试");
            return;
        }
        // Only null content is rejected here. The length check uses StringUtils.signTextLength, so
        // content measuring over 200 is refused and the content view is restored.
        if (content==null){
            mView.showDataError("提问内容不能为空");
            return;
        }else if (StringUtils.signTextLength(content)>200){
            mView.showDataError("提问内容不能超过300个字符哦~~~");
            mView.showContentView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("qaId", qaId);
        ParameterUtils.putParams("context", content);
        // parentId and toUserId join the signed parameters only when non-null, yet they are always
        // passed to the model. A top-level comment therefore signs just userId, qaId and the
        // content under the key "context".
        if (parentId!=null){
            ParameterUtils.putParams("parentId",parentId);
        }
        if (toUserId!=null){
            ParameterUtils.putParams("toUserId",toUserId);
        }
        TreeMap<String, String> treeMap = ParameterUtils.getParamsMap();
        Disposable subscribe = questionDetailModel.comment(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(treeMap),
                treeMap.get(Constant.TIME_STAMP), userId, qaId, content, parentId, toUserId).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity entity) throws Exception {
                if (entity.isSuccess()) {
                    mView.showCommentSuccess(entity);
                } else {
                    mView.showDataError(entity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // A failed request shows the throwable's message to the user, then restores the
                // content view, and logs the error.
                mView.showDataError(e.getMessage());
                mView.showContentView();
                Log.e("zqerror", "提问异常:" + e.getMessage());
            }
        });
        addSubscription(subscribe);
    }

}
