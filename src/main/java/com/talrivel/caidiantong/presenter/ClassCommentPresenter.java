/*
 * Loads pages of comments under a topic and a root comment, and posts new comments, reporting each
 * reply to ClassCommentContract.View. Both methods first store the current user id in the userId
 * field. Next they check the network, then clear, fill and sign the shared static ParameterUtils
 * map before subscribing. The comment-list callback keeps the public isMore flag in step with the
 * reply's page count. Every path through getAllComment, including offline, server error and
 * failure, ends in applyResult.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.ClassCommentContract;
import com.talrivel.caidiantong.entity.AllCommentEntity;
import com.talrivel.caidiantong.entity.TopicCommentEntity;
import com.talrivel.caidiantong.model.ClassCommentModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ClassCommentPresenter extends BasePresenter<ClassCommentContract.View> implements ClassCommentContract.Presenter {

    private Context mContext;

    private ClassCommentModel model;

    /**
     * Starts as true so the first page can be requested. After each successful list reply it stays
     * true only while the page count is greater than the page requested. For example, 5 pages
     * after page 5 gives false.
     */
    public boolean isMore = true;

    private String userId;

    public ClassCommentPresenter(Context mContext) {
        this.mContext = mContext;
        this.model = new ClassCommentModel();
    }

    @Override
    public void getAllComment(String topicId, String rootId, int currentPage) {
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("当前无网络");
            mView.applyResult();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("topicId", topicId);
        ParameterUtils.putParams("rootId", rootId);
        // The topic, the root and the page number are all part of the signed parameters, and they
        // match the arguments passed to the model.
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap<String, String> treeMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(treeMap);
        String timeStamp = treeMap.get(Constant.TIME_STAMP);
        addSubscription(model.getAllComment(Address.AUTHORIZATION_CODE, sign, timeStamp, topicId, rootId, currentPage).subscribe(new Consumer<AllCommentEntity>() {
            @Override
            public void accept(AllCommentEntity allCommentEntity) throws Exception {
                if (allCommentEntity.isSuccess()) {
                    // getEntity and getList are used here without null checks, so a successful
                    // reply must carry both an entity and a list.
                    if (allCommentEntity.getEntity().getPages() > currentPage) {
                        isMore = true;
                    } else {
                        isMore = false;
                    }
                    // An empty page only calls applyResult, on page 1 and on later pages alike; no
                    // empty view is shown.
                    if (allCommentEntity.getEntity().getList().size() == 0 && currentPage == 1) {
                        mView.applyResult();
                    } else if (allCommentEntity.getEntity().getList().size() == 0 && currentPage != 1) {
                        mView.applyResult();
                    } else {
                        // A non-empty page shows the rows, switches to the content view and then
                        // calls applyResult, in that order.
                        mView.showDataSuccess(allCommentEntity);
                        mView.showContentView();
                        mView.applyResult();
                    }
                } else {
                    mView.showDataError(allCommentEntity.getMessage());
                    mView.applyResult();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the throwable's own message is shown, and applyResult is still
                // called.
                mView.showDataError(throwable.getMessage());
                mView.applyResult();
                Log.e("zqerror", "获取话题全部评论列表异常" + throwable.getMessage());
            }
        }));
    }

    @Override
    public void commentTopic(String topicId, long targetId, String content, long rootId) {
        // The user id is read again on each post and sent as userId with the comment.
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("当前无网络");
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("topicId", topicId);
        // The numeric ids are converted to text for signing, while the model receives them as long
        // values.
        ParameterUtils.putParams("targetId", String.valueOf(targetId));
        ParameterUtils.putParams("content", content);
        ParameterUtils.putParams("rootId", String.valueOf(rootId));
        TreeMap<String, String> treeMap = ParameterUtils.getParamsMap();
        String sign = ParameterUtils.getSign(treeMap);
        String timeStamp = treeMap.get(Constant.TIME_STAMP);
        addSubscription(model.commentTopic(Address.AUTHORIZATION_CODE, sign, timeStamp, userId, topicId, targetId, content, rootId).subscribe(new Consumer<TopicCommentEntity>() {
            @Override
            public void accept(TopicCommentEntity topicCommentEntity) throws Exception {
                if (topicCommentEntity.isSuccess()) {
                    // On success, the server's message is passed to onCommentSuccess rather than
                    // the entity.
                    mView.onCommentSuccess(topicCommentEntity.getMessage());
                } else {
                    mView.showDataError(topicCommentEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed post shows a message prefixed with the error label, switches to the
                // content view and logs the same text.
                mView.showDataError("话题评论异常:" + throwable.getMessage());
                mView.showContentView();
                Log.e("zqerror", "话题评论异常:" + throwable.getMessage());
            }
        }));
    }
}
