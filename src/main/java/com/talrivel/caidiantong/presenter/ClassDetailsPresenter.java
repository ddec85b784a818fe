/*
 * Drives the class detail screen through four signed requests: class details, one page of class
 * topics, joining a class and course info. Each method follows the same steps. It reads the stored
 * user id, checks connectivity, resets and fills the ParameterUtils parameters, and signs the
 * resulting sorted map. It then subscribes to the model's observable with that signature and the
 * map's own timestamp entry, and registers the subscription through addSubscription. Results and
 * errors go to view state calls. The isMore flag carries paging state from topic list responses to
 * whoever drives the next page.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.ClassDetailsContract;
import com.talrivel.caidiantong.entity.AddClassEntity;
import com.talrivel.caidiantong.entity.ClassDetailEntity;
import com.talrivel.caidiantong.entity.ClassTopicListEntity;
import com.talrivel.caidiantong.entity.CourseDetailEntity;
import com.talrivel.caidiantong.model.ClassDetailsModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * Presenter for the class detail screen: loads class info, the class topic list and course info,
 * and handles joining a class, each gated on NetWorkUtils.isNetworkConnected.
 */
public class ClassDetailsPresenter extends BasePresenter<ClassDetailsContract.View> implements ClassDetailsContract.Presenter {

    /**
     * Source of the observables that every request here subscribes to.
     */
    private ClassDetailsModel model;

    /**
     * True only when the last topic list response reported more pages than the page asked for,
     * e.g. pages 3 with currentPage 2 gives true, and pages 3 with currentPage 3 gives false; a
     * missing entity clears it.
     */
    public boolean isMore;

    /**
     * Used for the connectivity check before each request.
     */
    private Context mContext;

    /**
     * Overwritten at the start of every request with the stored integer user id converted to a
     * string.
     */
    private String userId;

    public ClassDetailsPresenter(Context context) {
        this.mContext = context;
        model = new ClassDetailsModel();
    }

    /**
     * Success shows the data and the content view, a failure response shows the retry view with
     * the server message, and a thrown error shows the retry view and logs; applyResult is called
     * on each of these paths and on the no-network path.
     */
    @Override
    public void getClassDetails(String classId) {
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));

        if (NetWorkUtils.isNetworkConnected(mContext)) {
            // Clears parameters left by any earlier request, so the signature covers only the
            // userId and classId put next.
            ParameterUtils.resetParams();
            ParameterUtils.putParams("userId", userId);
            ParameterUtils.putParams("classId", classId);

            TreeMap<String, String> map = ParameterUtils.getParamsMap();
            // The signature is computed over the key-sorted TreeMap, and the timestamp sent with
            // it is read back from that same map so the two stay consistent.
            String sign = ParameterUtils.getSign(map);
            addSubscription(
                    model.getClassDetails(
                            Address.AUTHORIZATION_CODE,
                            sign,
                            map.get(Constant.TIME_STAMP),
                            userId,
                            classId
                    ).subscribe(new Consumer<ClassDetailEntity>() {
                        @Override
                        public void accept(ClassDetailEntity entity) throws Exception {
                            if (entity.isSuccess()) {
                                mView.showDataSuccess(entity);
                                mView.showContentView();
                                mView.applyResult();
                            } else {
                                // The retry view is shown before the message so the user can
                                // request the details again.
                                mView.showRetryView();
                                mView.showDataError(entity.getMessage());
                                mView.applyResult();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.showRetryView();//显示RetryView
                            mView.applyResult();

                            Log.e("zqerror", "获取班级详情异常:" + throwable.getMessage());
                        }
                    }));

        } else {
            // Without a connection no request is made; the network error view replaces the
            // content.
            mView.showNetErrorView();
            mView.applyResult();
        }

    }

    /**
     * Unlike the other requests here, only classId and currentPage are signed and sent; the stored
     * user id is refreshed but not used by this request.
     */
    @Override
    public void getClassTopicList(String classId, int currentPage) {
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));

        if (NetWorkUtils.isNetworkConnected(mContext)) {
            ParameterUtils.resetParams();
            ParameterUtils.putParams("classId", classId);
            ParameterUtils.putParams("currentPage", String.valueOf(currentPage));

            TreeMap<String, String> map = ParameterUtils.getParamsMap();
            String sign = ParameterUtils.getSign(map);
            addSubscription(
                    model.getClassTopicList(
                            Address.AUTHORIZATION_CODE,
                            sign,
                            map.get(Constant.TIME_STAMP),
                            classId,
                            currentPage
                    ).subscribe(new Consumer<ClassTopicListEntity>() {
                        @Override
                        public void accept(ClassTopicListEntity entity) throws Exception {

                            // isMore is settled before the view is told anything, so the view
                            // already sees the new paging state while it handles the result.
                            if (entity.getEntity() != null && entity.getEntity().getPages() > currentPage) {
                                isMore = true;
                            } else {
                                isMore = false;
                            }

                            // A successful response with a non-empty list is the only case that
                            // delivers topics to the view.
                            if (entity.isSuccess() && entity.getEntity() != null && entity.getEntity().getList() != null && entity.getEntity().getList().size() != 0) {
                                mView.onTopicListResult(entity);
                                mView.showContentView();
                                mView.applyResult();
                            } else if (entity.isSuccess() && entity.getEntity() == null && currentPage != 1) {
                                mView.applyResult();
                                isMore = false;
                            } else if (entity.isSuccess() && (entity.getEntity() == null
                                    || entity.getEntity().getList() == null || entity.getEntity().getList().size() == 0) && currentPage == 1) {
                                mView.showContentView();
                                mView.onEmpty();
                            } else {
                                mView.showContentView();//显示层级页面
                                mView.showDataError(entity.getMessage());
                                mView.applyResult();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors keep the content view rather than a retry view, so the class
                            // details above the topic list stay on screen.
                            mView.showContentView();//显示层级页面
                            mView.applyResult();
                            Log.e("zqerror", "获取班级详情话题列表异常:" + throwable.getMessage());
                        }
                    }));

        } else {
            // With no network the topic list simply stops loading; the content view stays, and no
            // network error view is shown.
            mView.showContentView();
            mView.applyResult();

        }

    }

    @Override
    public void addClass(String classId, final int type) {
        // The request signs and sends userId and classId, the same pair as getClassDetails.
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        if (NetWorkUtils.isNetworkConnected(mContext)) {
            ParameterUtils.resetParams();
            ParameterUtils.putParams("userId", userId);
            ParameterUtils.putParams("classId", classId);

            TreeMap<String, String> map = ParameterUtils.getParamsMap();
            String sign = ParameterUtils.getSign(map);
            addSubscription(
                    model.addClass(
                            Address.AUTHORIZATION_CODE,
                            sign,
                            map.get(Constant.TIME_STAMP),
                            userId,
                            classId
                    ).subscribe(new Consumer<AddClassEntity>() {
                        @Override
                        public void accept(AddClassEntity entity) throws Exception {
                            // The content view is restored first on every response, whether the
                            // join succeeded or not.
                            mView.showContentView();//显示层级页面
                            if (entity.isSuccess()) {
                                mView.onAddClassSuccess(entity);
                            } else {
                                // These two server messages (class full, already joined another
                                // class of the course) are shown as a toast; any other failure
                                // message goes to onAddClassFailed instead.
                                if (entity.getMessage().equals("满班班级，无法再加入学员") || entity.getMessage().equals("已加入同课程其他班级"))
                                    ToastUtil.showShort(entity.getMessage());
                                else {
                                    mView.onAddClassFailed();
                                }
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A thrown error only restores the content view and logs; the view
                            // gets no failure callback.
                            mView.showContentView();//显示层级页面
                            Log.e("zqerror", "加入班级异常:" + throwable.getMessage());
                        }
                    }));

        } else {
            // Lack of network is reported as a data error message, so the current screen stays in
            // place.
            mView.showDataError("当前无网络");
        }
    }

    /**
     * Signs userId and courseId; the content view is shown on every response, and a failure
     * response shows its message.
     */
    @Override
    public void getCourseInfo(String courseId) {
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        if (NetWorkUtils.isNetworkConnected(mContext)) {
            ParameterUtils.resetParams();
            ParameterUtils.putParams("userId", userId);
            ParameterUtils.putParams("courseId", courseId);

            TreeMap<String, String> map = ParameterUtils.getParamsMap();
            String sign = ParameterUtils.getSign(map);
            addSubscription(
                    model.getCourseDetail(
                            Address.AUTHORIZATION_CODE,
                            sign,
                            map.get(Constant.TIME_STAMP),
                            userId,
                            courseId
                    ).subscribe(new Consumer<CourseDetailEntity.DetailEntity>() {
                        // The response is the nested DetailEntity type, which carries the success
                        // flag and message itself.
                        @Override
                        public void accept(CourseDetailEntity.DetailEntity entity) throws Exception {
                            mView.showContentView();
                            if (entity.isSuccess()) {
                                mView.onCourseInfoSuccess(entity);
                            } else {
                                mView.showDataError(entity.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.showContentView();
                            Log.e("zqerror", "获取课程详情的方法异常:" + throwable.getMessage());
                        }
                    }));
        } else {
            // As in addClass, no network is only reported as a message.
            mView.showDataError("当前无网络");
        }
    }
}
