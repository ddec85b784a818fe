/*
 * Loads a user's paged exam history and restarts a past exam for the history view. Each request
 * checks connectivity first. It then fills the static ParameterUtils set in order (reset, put each
 * field, read the map), signs that map, and passes the sign and the map's timestamp entry with the
 * plain arguments to a model call. The subscribe callbacks report the outcome to the view.
 */
package com.talrivel.caidiantong.exam.presenter;

import android.content.Context;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.exam.contract.ExamMyHistoryContract;
import com.talrivel.caidiantong.exam.model.ExamMyHistoryModel;
import com.talrivel.caidiantong.exam.model.ExamReportModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import java.util.TreeMap;

public class ExamMyHistoryPresenter extends BasePresenter<ExamMyHistoryContract.View> implements ExamMyHistoryContract.Presenter {
    private final Context mContext;
    private final ExamMyHistoryModel examMyHistoryModel = new ExamMyHistoryModel();
    private final ExamReportModel examReportModel = new ExamReportModel();
    /**
     * Read once in the constructor, with the default constant used when nothing is stored, so an
     * id stored after this presenter is built is not picked up.
     */
    private final String userId;

    public ExamMyHistoryPresenter(Context context) {
        mContext = context;
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    @Override
    public void getExamHistory(String currentPage, int order, int type) {
        // Offline, no request is made and a message goes to showDataError, whereas startAgainExam
        // shows the network error view instead.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("网络连接错误,请检查网络");
            return;
        }
        String orderStr = String.valueOf(order);
        String typeStr = String.valueOf(type);
        // The reset comes first so that keys from an earlier request do not enter this sign. Sign
        // and timestamp are taken from the map before any other request can reset it.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        ParameterUtils.putParams("order", orderStr);
        ParameterUtils.putParams("type", typeStr);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(examMyHistoryModel.getExamHistory(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), userId, currentPage, orderStr, typeStr)
                .subscribe(entity -> {
                    mView.showContentView();
                    if (!entity.isSuccess()) {
                        mView.showDataError(entity.getMessage());
                    } else if (entity.getEntity() != null && entity.getEntity().getList() != null && !entity.getEntity().getList().isEmpty()) {
                        mView.showDataSuccess(entity);
                    } else {
                        // Success with a null or empty list lands here. applyResult lets the view
                        // stop paging, and only page "1" also shows the empty view, so an empty
                        // page "3" just ends loading more.
                        mView.applyResult();
                        if ("1".equals(currentPage)) {
                            mView.showEmptyView("暂无考试记录");
                        }
                    }
                }, e -> mView.showDataError("获取考试记录异常")));
    }

    @Override
    public void startAgainExam(String examRecordId) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("examRecordId", examRecordId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(examReportModel.startAgainExam(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), userId, examRecordId)
                .subscribe(entity -> {
                    // Success passes the whole entity to showExam. A failed response shows the
                    // server message, and a thrown error shows e.getMessage(), which a Throwable
                    // may leave null.
                    if (entity.isSuccess()) {
                        mView.showExam(entity);
                    } else {
                        mView.showDataError(entity.getMessage());
                    }
                }, e -> mView.showDataError(e.getMessage())));
    }
}
