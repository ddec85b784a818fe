/*
 * Drives the past-paper screen. It fetches the subject classification, pages the paper list by
 * subject, year and order, starts a paper and creates a free order, each through its own model.
 * Every call follows the same order: network check; reset and fill the shared ParameterUtils set;
 * sign it; pass sign, timestamp and raw arguments to the model; then route success or failure to
 * the view in the subscribe callbacks. The user id is read from preferences once, at construction.
 */
package com.talrivel.caidiantong.exam.presenter;

import android.content.Context;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.exam.contract.ExamRealTopicContract;
import com.talrivel.caidiantong.exam.model.ExamMainModel;
import com.talrivel.caidiantong.model.CLClassificationFragmentModel;
import com.talrivel.caidiantong.model.CourseDetailModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import java.util.TreeMap;

public class ExamRealTopicPresenter extends BasePresenter<ExamRealTopicContract.View> implements ExamRealTopicContract.Presenter {
    private final Context mContext;
    private final ExamMainModel examMainModel = new ExamMainModel();
    private final CLClassificationFragmentModel classificationModel = new CLClassificationFragmentModel();
    private final CourseDetailModel courseDetailModel = new CourseDetailModel();
    private final String userId;

    public ExamRealTopicPresenter(Context context) {
        mContext = context;
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    @Override
    public void getVocationData() {
        // This is the only call here that shows the network error view when offline; the others
        // report through showDataError.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        // With no business fields to send, noParams is called between the reset and reading the
        // map, so the sign still comes from a freshly built set.
        ParameterUtils.noParams();
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(classificationModel.getVocationData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP))
                .subscribe(entity -> {
                    // This entity reports success through getSuccess rather than isSuccess.
                    if (entity.getSuccess()) {
                        mView.showVocationData(entity);
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, e -> mView.showDataError("获取科目数据异常")));
    }

    @Override
    public void getExamListData(String currentPage, String order, String subjectIds, String year) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("网络连接错误,请检查网络");
            return;
        }
        // The map is a TreeMap, so its iteration follows key order rather than the order of these
        // put calls.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage", currentPage);
        ParameterUtils.putParams("order", order);
        ParameterUtils.putParams("subjectIds", subjectIds);
        ParameterUtils.putParams("year", year);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(examMainModel.getExamListData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), currentPage, order, subjectIds, year, userId)
                .subscribe(entity -> {
                    mView.showContentView();
                    if (!entity.isSuccess()) {
                        mView.showDataError(entity.getMessage());
                    } else if (entity.getEntity() != null && entity.getEntity().getList() != null && !entity.getEntity().getList().isEmpty()) {
                        mView.showDataSuccess(entity);
                    } else {
                        // An empty success lets the view stop paging through applyResult, and only
                        // page "1" also shows the empty view, so an empty later page just ends
                        // loading more.
                        mView.applyResult();
                        if ("1".equals(currentPage)) {
                            mView.showEmptyView("暂无真题试卷");
                        }
                    }
                }, e -> mView.showDataError("获取真题列表异常")));
    }

    @Override
    public void startTrueExam(String examId) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("网络连接错误,请检查网络");
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("examId", examId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(examMainModel.startTrueExam(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), userId, examId)
                .subscribe(entity -> {
                    // Success passes the entity to showTrueExam. Failures show the server message
                    // or the thrown error's message, which may be null.
                    if (entity.isSuccess()) {
                        mView.showTrueExam(entity);
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, e -> mView.showDataError(e.getMessage())));
    }

    @Override
    public void createFreeOrder(String recordId, String payType, String shopData, String orderForm) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("网络连接错误,请检查网络");
            return;
        }
        // Goes through CourseDetailModel. On success the server's message goes to freeJoinSuccess,
        // while a thrown error shows a fixed failure message rather than its own text.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("payType", payType);
        ParameterUtils.putParams("shopData", shopData);
        ParameterUtils.putParams("orderForm", orderForm);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(courseDetailModel.createFreeOrder(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), userId, payType, shopData, orderForm)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        mView.freeJoinSuccess(entity.getMessage());
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, e -> mView.showDataError("请求失败")));
    }
}
