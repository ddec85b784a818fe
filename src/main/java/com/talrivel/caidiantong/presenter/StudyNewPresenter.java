/*
 * Loads the data for a study home screen and passes each result to the attached view: live and
 * course lists, majors, free lives, banner images, last playback, unread-message count, user
 * profile and a paged message list. Every request method takes the same path. It checks
 * connectivity, rebuilds the request parameters through ParameterUtils, signs them, and calls a
 * model method with the authorization code, the signature and the timestamp. The resulting
 * subscription is registered with addSubscription. Each success consumer forwards the entity to a
 * view method when isSuccess() is true and otherwise hands the server message to showDataError,
 * while each error consumer logs the throwable.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.StudyNewContract;
import com.talrivel.caidiantong.entity.LastPlayHistoryEntity;
import com.talrivel.caidiantong.entity.MsgEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.StudyNewEntity;
import com.talrivel.caidiantong.entity.StudyNewFreeLiveEntity;
import com.talrivel.caidiantong.entity.StudyNewMajorEntity;
import com.talrivel.caidiantong.entity.UserUnreadMsgEntity;
import com.talrivel.caidiantong.model.ChooseLessonRecommendModel;
import com.talrivel.caidiantong.model.StudyNewModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * Implements StudyNewContract.Presenter on BasePresenter; mView and addSubscription are not
 * declared here and are inherited, and every callback reaches the view only through mView.
 */
public class StudyNewPresenter extends BasePresenter<StudyNewContract.View> implements
        StudyNewContract.Presenter{

    /**
     * Serves every request except the banner, which goes through chooseLessonRecommendModel.
     */
    private StudyNewModel studyNewModel;
    private ChooseLessonRecommendModel chooseLessonRecommendModel;
    /**
     * Used only for the connectivity checks and the preference reads of the user id.
     */
    private Context context;
    /**
     * Captured once in the constructor and used by getFreeLive, getPlayHistory and getUserInfo.
     * getUserUnReadMsg and getMsgList read the preference again at call time, so only those two
     * pick up an id that changed after construction.
     */
    private String userId;

    public StudyNewPresenter(Context context) {
        this.context = context;
        studyNewModel = new StudyNewModel();
        chooseLessonRecommendModel = new ChooseLessonRecommendModel();
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
    }

    @Override
    public void getLiveCourseListData() {
        //获取正在直播和课程列表
        if (!NetWorkUtils.isNetworkConnected(context)){
            // When offline the method returns before touching ParameterUtils, so no request is
            // made and no subscription is added.
            mView.showNetErrorView();
            return;
        }
        // resetParams comes first in every request method, so each request starts from a fresh
        // parameter set before noParams or putParams fills it.
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        // The same map is passed to getSign and is the source of the timestamp argument, so the
        // timestamp sent is the one present in the signed map.
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(studyNewModel.getLiveCourseLive(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP))
                .subscribe(new Consumer<StudyNewEntity>() {
                    @Override
                    public void accept(StudyNewEntity studyNewEntity) {
                        // The content view is shown only after a successful response has been
                        // handed to the view; a failed response leaves the current view in place
                        // and only reports the message.
                        if (studyNewEntity.isSuccess()){
                            mView.showLiveCourseListSuccess(studyNewEntity);
                            mView.showContentView();
                        }else {
                            mView.showDataError(studyNewEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The raw throwable message is both logged and shown to the user with a
                        // prefix.
                        Log.e("zqerror", "获取直播、课程列表的接口异常1:"+throwable.getMessage());
                        mView.showDataError("获取直播、课程列表的接口异常"+throwable.getMessage());
                    }
                }));

    }

    @Override
    public void getMajorList() {
        //获取专业列表
        if (!NetWorkUtils.isNetworkConnected(context)){
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // Same reset, sign and subscribe sequence as the live and course list, with no request
        // parameters beyond what noParams supplies.
        addSubscription(studyNewModel.getMajorList(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP))
                .subscribe(new Consumer<StudyNewMajorEntity>() {
                    @Override
                    public void accept(StudyNewMajorEntity studyNewMajorEntity) throws Exception {
                        // On success the majors reach the view before the content view is shown,
                        // the same ordering as the live and course list.
                        if (studyNewMajorEntity.isSuccess()){
                            mView.showMajorListSuccess(studyNewMajorEntity);
                            mView.showContentView();
                        }else {
                            mView.showDataError(studyNewMajorEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showDataError("获取公告、专业数据异常"+throwable.getMessage());
                        Log.e("zqerror", "获取公告、专业数据异常"+throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getFreeLive() {
        //获取免费直播
        if (!NetWorkUtils.isNetworkConnected(context)){
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        // userId is put into the signed parameters and is also passed as its own argument below,
        // so the value the signature covers is the value sent.
        ParameterUtils.putParams("userId",userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(studyNewModel.getFreeLive(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                userId)
                .subscribe(new Consumer<StudyNewFreeLiveEntity>() {
                    @Override
                    public void accept(StudyNewFreeLiveEntity studyNewFreeLiveEntity) throws Exception {
                        // A successful response shows the free lives and then the content view; an
                        // unsuccessful one only reports the server message.
                        if (studyNewFreeLiveEntity.isSuccess()){
                            mView.showFreeLiveSuccess(studyNewFreeLiveEntity);
                            mView.showContentView();
                        }else {
                            mView.showDataError(studyNewFreeLiveEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取免费直播的接口异常2:"+throwable.getMessage());
                        mView.showDataError("获取免费直播的接口异常"+throwable.getMessage());
                    }
                }));

    }

    @Override
    public void getBanner() {
        //获取轮播图
        if (!NetWorkUtils.isNetworkConnected(context)){
            // Unlike most methods here, going offline shows a message and keeps the content view
            // instead of switching to the network-error view, so the rest of the screen stays
            // usable without banners.
            mView.showDataError("网络错误,请检查网络!");
            mView.showContentView();
            return;
        }
        String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)).equals("-1");
        ParameterUtils.resetParams();
        ParameterUtils.noParams();

        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The banner comes from chooseLessonRecommendModel, and its success branch does not call
        // showContentView, so showing the page is left to the other requests.
        addSubscription(chooseLessonRecommendModel.getBanner(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP))
                .subscribe(bannerEntity -> {
                    if (bannerEntity.isSuccess()){
                        mView.showBannerSuccess(bannerEntity);
                    }else {
                        mView.showDataError(bannerEntity.getMessage());
                    }
                }, throwable -> {
                    Log.e("zqerror", "banner异常:"+throwable.getMessage());
                    mView.showDataError("banner数据异常"+throwable.getMessage());
                }));



    }

    @Override
    public void getPlayHistory() {
        //获取最后播放记录
        if (!NetWorkUtils.isNetworkConnected(context)){
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // Signs and sends the user id captured at construction, the same pattern as the free-live
        // request.
        addSubscription(studyNewModel.getLastHistory(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                userId)
                .subscribe(new Consumer<LastPlayHistoryEntity>() {
                    @Override
                    public void accept(LastPlayHistoryEntity lastPlayHistoryEntity) throws Exception {
                        // On success the content view is shown after the history callback; an
                        // unsuccessful response only reports its message.
                        if (lastPlayHistoryEntity.isSuccess()){
                            if (lastPlayHistoryEntity != null){
                                mView.showHistorySuccess(lastPlayHistoryEntity);
                            }else {
                                mView.showHistoryError();
                            }
                            mView.showContentView();
                        }else mView.showDataError(lastPlayHistoryEntity.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The log text carries the tag, a "4" and the throwable message, while the
                        // user sees the same prefix without the "4".
                        Log.e("zqerror", "获取最后播放记录异常:"+"4"+throwable.getMessage());
                        mView.showDataError("获取最后播放记录异常"+throwable.getMessage());
                    }
                }));

    }

    @Override
    public void getUserUnReadMsg() {
        //获取用户未读消息
        if (!NetWorkUtils.isNetworkConnected(context)){
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        // The user id is read from preferences here and again for the argument below, instead of
        // using the field, so the current stored id is both signed and sent.
        ParameterUtils.putParams("userId",String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(studyNewModel.getUserUnreadMsg(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY)))
                .subscribe(new Consumer<UserUnreadMsgEntity>() {
                    @Override
                    public void accept(UserUnreadMsgEntity userUnreadMsgEntity) throws Exception {
                        if (userUnreadMsgEntity.isSuccess()){
                            // Success updates only the unread-message display and does not call
                            // showContentView.
                            mView.showUserUnReadMsg(userUnreadMsgEntity);
                        }else {
                            mView.showDataError(userUnreadMsgEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取用户未读消息异常"+throwable.getMessage());
                        mView.showDataError("获取用户未读消息异常"+throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getUserInfo() {
        //获取个人信息
        if (!NetWorkUtils.isNetworkConnected(context)){
            // Offline handling matches getBanner: a message plus the content view, not the
            // network-error view.
            mView.showDataError("网络连接错误,请检查网络");
            mView.showContentView();
            return;
        }
        ParameterUtils.resetParams();
        // userId is already a String, so String.valueOf returns an equal string and the signed
        // value matches the argument sent.
        ParameterUtils.putParams("userId", String.valueOf(userId));
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(studyNewModel.getPersonalData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP),
                String.valueOf(userId))
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity publicEntity) throws Exception {
                        if (publicEntity.isSuccess()){
                            // shoeUserInfo is the view method that receives the profile entity.
                            mView.shoeUserInfo(publicEntity);
                            mView.showContentView();
                        }else {
                            // The content view is shown before the error message, so a failed
                            // profile request still leaves the page visible.
                            mView.showContentView();
                            mView.showDataError(publicEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取个人数据异常:"+throwable.getMessage());
                        // A thrown error is only logged and the content view restored; no message
                        // reaches the user for this request.
                        mView.showContentView();
                    }
                }));
    }

    @Override
    public void getMsgList(String currentPage) {
        //获取我的消息列表
        if (!NetWorkUtils.isNetworkConnected(context)) {
            // Offline only reports a message; the view state is left unchanged and no retry or
            // network-error view is shown.
            mView.showDataError("没有网络连接,请检查网络!");
            return;
        }
        // This local shadows the field, so the message list always uses the id stored at call
        // time.
        String userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        // parseInt runs before any parameters are reset, so a non-numeric page such as "a" throws
        // NumberFormatException and no request is made. A page of "2" parses to 2, which later
        // sends an empty result to applyResult rather than the empty view.
        final int page = Integer.parseInt(currentPage);

        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // currentPage is signed and sent as the original string, while the parsed int is used only
        // to pick the empty-result branch.
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(studyNewModel.getMsgList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), userId, currentPage)
                .subscribe(new Consumer<MsgEntity>() {
                    @Override
                    public void accept(MsgEntity msgEntity) throws Exception {
                        // Four outcomes, tested in order. A non-empty list on a successful
                        // response is shown. A null entity or empty list past page 1 ends pull-up
                        // loading. A null entity or empty list on page 1 shows the empty view and
                        // then reports "no_msg" through the error callback. Anything else reports
                        // the server message. An
                        // entity whose getList() returns null throws here and ends in the
                        // throwable consumer.
                        if (msgEntity.isSuccess() && msgEntity.getEntity() != null
                                && msgEntity.getEntity().getList().size() != 0) {
                            //数据成功,显示主视图
                            mView.showContentView();
                            mView.showMsgInfo(msgEntity);
                        } else if (msgEntity.isSuccess() && (msgEntity.getEntity() == null ||
                                msgEntity.getEntity().getList().size() == 0) && page != 1) {
                            //上拉加载结束
                            mView.applyResult();
                        } else if (msgEntity.isSuccess() && (msgEntity.getEntity() == null ||
                                msgEntity.getEntity().getList().size() == 0) && page == 1) {
                            //数据请求成功,但没有消息,空视图
                            mView.showEmptyView("系统没有给您发过任何消息哦~~~");
                            // The empty view is set first, and "no_msg" then goes through
                            // showDataError as its text, in place of a server message.
                            mView.showDataError("no_msg");
                        } else {
                            //数据请求失败,失败原因
                            mView.showDataError(msgEntity.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Logged before the connectivity recheck, so every failure is recorded
                        // whichever view is chosen.
                        Log.e("zqerror", "获取我的消息列表异常:"+throwable.getMessage());

                        // Connectivity is checked again when the request fails, to choose between
                        // the network-error view and the retry view. For example, losing the
                        // network mid-request gives the network-error view, while a server failure gives
                        // retry.
                        if (!NetWorkUtils.isNetworkConnected(context)) {
                            mView.showNetErrorView();
                        } else {
                            mView.showRetryView();
                        }
                    }
                }));


    }
}
