/*
 * Drives a topic detail screen: it loads one topic, pages through its comments, and sends
 * comments, likes and reports. It hands each server reply to a callback on the contract's view.
 * Every request follows the same path. It reads the stored user id and stops with a view message
 * if NetWorkUtils reports no connection. It then rebuilds the static ParameterUtils map with
 * resetParams followed by putParams, signs that map, and passes the model's observable to
 * addSubscription. Replies are routed by their success flag, and transport or parse failures go to
 * a separate error consumer that shows a prefixed message.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.TopicDetailsContract;
import com.talrivel.caidiantong.entity.LikeTopicEntity;
import com.talrivel.caidiantong.entity.TopicCommentEntity;
import com.talrivel.caidiantong.entity.TopicDetailsEntity;
import com.talrivel.caidiantong.entity.TopicEntity;
import com.talrivel.caidiantong.model.TopicDetailsModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class TopicDetailsPresenter extends BasePresenter<TopicDetailsContract.View> implements TopicDetailsContract.Presenter {

    private Context mContext;
    /**
     * Paging flag that only the comment-list success consumer sets. It is true when the reply's
     * page count is greater than the requested page; for example, 3 pages with currentPage 2 gives
     * true. The no-network and error paths leave it unchanged, so it keeps whatever the last
     * successful reply set.
     */
    public boolean isMore;
    /**
     * Refreshed from preferences at the start of each request as the decimal string of the stored
     * int id.
     */
    private String userId;
    private TopicDetailsModel model;

    public TopicDetailsPresenter(Context context) {
        mContext = context;
        model = new TopicDetailsModel();
    }

    @Override
    public void getTopicDetailsComment(String classId, String topicId, int currentPage) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        // When offline, no request is sent, but showContentView and applyResult are still called,
        // so the view's loading or refresh state is closed as if a reply had arrived.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUtil.showShort("\u5f53\u524d\u65e0\u7f51\u7edc");
            mView.showContentView();
            mView.applyResult();
            return;
        }
        // Only topicId and currentPage are put here, and the same values go to the model, so the
        // fields sent match the fields that were signed.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("topicId", topicId);
        ParameterUtils.putParams("currentPage", String.valueOf(currentPage));
        TreeMap<String, String> keyMaps = ParameterUtils.getParamsMap();
        // The signature and the timestamp are both read from keyMaps, so the timestamp sent is the
        // one held in the map that getSign covered.
        addSubscription(model.getTopicDetailsComment(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(keyMaps),
                keyMaps.get(Constant.TIME_STAMP), topicId, currentPage)
                .subscribe(new Consumer<TopicDetailsEntity>() {
                    @Override
                    public void accept(TopicDetailsEntity topicDetailsEntity) throws Exception {
                        // Worked case: with pages 4, currentPage 4 gives false, so loading stops
                        // on the last page. A null entity also gives false.
                        if (topicDetailsEntity.getEntity() != null && topicDetailsEntity.getEntity().getPages() > currentPage) {
                            isMore = true;
                        } else {
                            isMore = false;
                        }
                        // The branches are tested in order. A non-empty list is shown. A null
                        // entity past page 1 only ends the load and clears isMore. A missing or
                        // empty list on page 1 shows the empty state. Anything else, including a
                        // failed reply, shows the server message. For example, a successful reply
                        // with an entity but an empty list on page 2 matches none of the first
                        // three tests and reaches the last branch.
                        if (topicDetailsEntity.isSuccess() && topicDetailsEntity.getEntity() != null && topicDetailsEntity.getEntity().getList() != null && topicDetailsEntity.getEntity().getList().size() != 0) {
                            mView.showDataSuccess(topicDetailsEntity);
                            mView.showContentView();
                            mView.applyResult();
                        } else if (topicDetailsEntity.isSuccess() && topicDetailsEntity.getEntity() == null && currentPage != 1) {
                            mView.applyResult();
                            mView.showContentView();
                            isMore = false;
                        } else if (topicDetailsEntity.isSuccess() && (topicDetailsEntity.getEntity() == null || topicDetailsEntity.getEntity().getList() == null || topicDetailsEntity.getEntity().getList().size() == 0) && currentPage == 1) {
                            mView.onEmpty();
                            mView.showContentView();
                            mView.applyResult();
                        } else {
                            mView.showContentView();
                            mView.showDataError(topicDetailsEntity.getMessage());
                            mView.applyResult();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures show the throwable message with a fixed prefix and still call
                        // applyResult and showContentView, so the view leaves its loading state on
                        // this path too.
                        mView.showDataError("\u6570\u636e\u5f02\u5e38:" + throwable.getMessage());
                        mView.applyResult();
                        mView.showContentView();
                        Log.e("zqerror", "\u83b7\u53d6\u8bdd\u9898\u8be6\u60c5\u8bc4\u8bba\u5217\u8868\u5f02\u5e38:" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getTopicDetails(String topicId) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            // Unlike the comment list, the offline path here only shows a message; it neither
            // calls showContentView nor sends anything.
            mView.showDataError("\u5f53\u524d\u65e0\u7f51\u7edc");
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("topicId", topicId);
        TreeMap<String, String> keyMaps = ParameterUtils.getParamsMap();
        addSubscription(model.getTopicDetails(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(keyMaps),
                keyMaps.get(Constant.TIME_STAMP), userId, topicId)
                .subscribe(new Consumer<TopicEntity>() {
                    @Override
                    public void accept(TopicEntity topicEntity) throws Exception {
                        // Only the success flag is tested, and the whole TopicEntity is passed to
                        // onDetailsSuccess.
                        if (topicEntity.isSuccess()) {
                            mView.onDetailsSuccess(topicEntity);
                        } else {
                            mView.showDataError(topicEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("\u6570\u636e\u5f02\u5e38:" + throwable.getMessage());
                        mView.showContentView();
                        Log.e("zqerror", "\u83b7\u53d6\u8bdd\u9898\u8be6\u60c5\u5f02\u5e38:" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void commentTopic(String topicId, long targetId, String content, long rootId) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("\u5f53\u524d\u65e0\u7f51\u7edc");
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("topicId", topicId);
        // targetId and rootId are signed as decimal strings (42 becomes "42") but passed to the
        // model as longs, so any change to how one form is written needs the same change in the
        // other for the signature to match.
        ParameterUtils.putParams("targetId", String.valueOf(targetId));
        ParameterUtils.putParams("content", content);
        ParameterUtils.putParams("rootId", String.valueOf(rootId));
        TreeMap<String, String> keyMaps = ParameterUtils.getParamsMap();
        addSubscription(model.commentTopic(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(keyMaps),
                keyMaps.get(Constant.TIME_STAMP), userId, topicId, targetId, content, rootId)
                .subscribe(new Consumer<TopicCommentEntity>() {
                    @Override
                    public void accept(TopicCommentEntity commentEntity) throws Exception {
                        if (commentEntity.isSuccess()) {
                            // On success only the server message reaches the view, not the comment
                            // entity itself.
                            mView.onCommentSuccess(commentEntity.getMessage());

                        } else {
                            mView.showDataError(commentEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The comment, like and report error consumers differ only in their
                        // message prefix; each shows the error, calls showContentView and logs
                        // under the zqerror tag.
                        mView.showDataError("\u8bdd\u9898\u8bc4\u8bba\u5f02\u5e38:" + throwable.getMessage());
                        mView.showContentView();
                        Log.e("zqerror", "\u8bdd\u9898\u8bc4\u8bba\u5f02\u5e38:" + throwable.getMessage());
                    }
                }));
    }


    @Override
    public void likeTopic(String topicId) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("\u5f53\u524d\u65e0\u7f51\u7edc");
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // The like request signs only userId and topicId; the model receives the same two values.
        ParameterUtils.putParams("topicId", topicId);
        TreeMap<String, String> keyMaps = ParameterUtils.getParamsMap();
        addSubscription(model.likeTopic(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(keyMaps),
                keyMaps.get(Constant.TIME_STAMP), userId, topicId)
                .subscribe(new Consumer<LikeTopicEntity>() {
                    @Override
                    public void accept(LikeTopicEntity likeTopicEntity) throws Exception {
                        if (likeTopicEntity.isSuccess()) {
                            // The whole LikeTopicEntity is passed on, while a failed reply passes
                            // only its message.
                            mView.onLikeSuccess(likeTopicEntity);
                        } else {
                            mView.showDataError(likeTopicEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("\u8bdd\u9898\u70b9\u8d5e\u5f02\u5e38:" + throwable.getMessage());
                        mView.showContentView();
                        Log.e("zqerror", "\u8bdd\u9898\u70b9\u8d5e\u5f02\u5e38:" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void topicReport(String content, String topicId, String type) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("\u5f53\u524d\u65e0\u7f51\u7edc");
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // Four fields are signed. The model receives content before topicId, but the put order has
        // no effect on the signed map because a TreeMap keeps its keys sorted.
        ParameterUtils.putParams("content", content);
        ParameterUtils.putParams("topicId", topicId);
        ParameterUtils.putParams("type", type);
        TreeMap<String, String> keyMaps = ParameterUtils.getParamsMap();
        addSubscription(model.topicReport(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(keyMaps),
                keyMaps.get(Constant.TIME_STAMP), userId, content, topicId, type)
                .subscribe(new Consumer<TopicCommentEntity>() {
                    @Override
                    public void accept(TopicCommentEntity topicCommentEntity) throws Exception {
                        if (topicCommentEntity.isSuccess()) {
                            // The report reply reuses TopicCommentEntity, and only its message
                            // goes to onReportSuccess.
                            mView.onReportSuccess(topicCommentEntity.getMessage());
                        } else {
                            mView.showDataError(topicCommentEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("\u8bdd\u9898\u4e3e\u62a5\u5f02\u5e38:" + throwable.getMessage());
                        mView.showContentView();
                        Log.e("zqerror", "\u8bdd\u9898\u4e3e\u62a5\u5f02\u5e38:" + throwable.getMessage());
                    }
                }));
    }

}
