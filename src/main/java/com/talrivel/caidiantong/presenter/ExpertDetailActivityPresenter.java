/*
 * Drives a teacher detail screen: the teacher's profile, the teacher's questions page by page, the
 * teacher's course list page by page, and a question-and-answer count. The first three methods
 * share one path. Each reads the user id and stops with an error if NetWorkUtils reports no
 * connection. Each then rebuilds and signs the static ParameterUtils map, subscribes to the model
 * call and routes the result to showContentView plus a matching success method, or to
 * showDataError. The values put into the signed map are passed again as request arguments, so one
 * cannot change without the other; getTeacherQACount skips both signing and the network check.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.ExpertDetailActivityContract;
import com.talrivel.caidiantong.model.ExpertDetailActivityModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ExpertDetailActivityPresenter extends BasePresenter<ExpertDetailActivityContract.View> implements ExpertDetailActivityContract.Presenter {
    private Context mContext;
    private ExpertDetailActivityModel expertDetailActivityModel;
    /**
     * Int copy of the stored user id, reread at the start of each request.
     */
    private int userId;

    public ExpertDetailActivityPresenter(Context context) {
        mContext = context;
        expertDetailActivityModel = new ExpertDetailActivityModel();
    }

    @Override
    public void getExperDetailData(String teacherId, String currentPage) {
        userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY);
        // Checked before any parameter work, so an offline call leaves ParameterUtils untouched
        // and sends nothing.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("没有网络连接,请检查网络");
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("teacherId", teacherId);
        ParameterUtils.putParams("userId", String.valueOf(userId));
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(expertDetailActivityModel.getExperQuestionByTeacherId(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), teacherId, String.valueOf(userId), currentPage)
                .subscribe(expertQuestionListEntity -> {
                    // Parsed inside the success consumer; in RxJava 2 a NumberFormatException
                    // here, for example from currentPage "abc", is passed to the error consumer
                    // below and shown as a detail-loading error.
                    int page = Integer.parseInt(currentPage);
                    // Both a success flag and a non-null entity are required; a successful
                    // response with a null entity goes to showDataError with the server message.
                    if (expertQuestionListEntity.isSuccess() && expertQuestionListEntity.getEntity() != null) {
                        mView.showContentView();
                        // Pages differ only when the list is null or empty: on page 1 the view
                        // gets applyResult and also showDataSuccess with the empty result so it
                        // can replace what it showed, while on page 2 or later only applyResult is
                        // called and the loaded items stay.
                        if (page == 1) {
                            if (expertQuestionListEntity.getEntity().getList() != null && !expertQuestionListEntity.getEntity().getList().isEmpty()) {
                                mView.showDataSuccess(expertQuestionListEntity);
                            } else {
                                //数据为空
                                mView.applyResult();
                                mView.showDataSuccess(expertQuestionListEntity);
                            }
                        } else {
                            if (expertQuestionListEntity.getEntity().getList() != null && !expertQuestionListEntity.getEntity().getList().isEmpty()) {
                                mView.showDataSuccess(expertQuestionListEntity);
                            } else {
                                mView.applyResult();
                            }
                        }
                    } else {
                        mView.showDataError(expertQuestionListEntity.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("获取讲师详情异常:" + throwable.getMessage());
                        Log.e("zqerror", "获取讲师详情异常:" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getExperInfoData(String teacherId) {
        userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY);
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("没有网络连接,请检查网络");
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("teacherId", teacherId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(expertDetailActivityModel.getTeacherInfoData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), teacherId)
                .subscribe(teacherInfoEntity -> {
                    // Same rule as the question list: success with a null entity is treated as an
                    // error and reported with the server message.
                    if (teacherInfoEntity.isSuccess() && teacherInfoEntity.getEntity() != null) {
                        mView.showContentView();
                        mView.showTeacherInfoSuccess(teacherInfoEntity);
                    } else {
                        mView.showDataError(teacherInfoEntity.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("获取讲师详情数据异常:" + throwable.getMessage());
                        Log.e("zqerror", "获取讲师详情数据异常:" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getTeacherCourseListData(String teacherId, String currentPage) {
        userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY);
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("没有网络连接,请检查网络");
            return;
        }
        ParameterUtils.resetParams();
        // The key here is teacherIds, and isNotTypeKey is fixed to "false"; the literal "false"
        // passed to getCourseListData below must match it so the signature covers what is sent.
        ParameterUtils.putParams("teacherIds", teacherId);
        ParameterUtils.putParams("isNotTypeKey", "false");
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(expertDetailActivityModel.getCourseListData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), teacherId, "false", currentPage)
                .subscribe(courseListEntity -> {
                    // Logging only; the null checks keep a missing entity or list from throwing
                    // before the success check.
                    if (courseListEntity.getEntity() != null && courseListEntity.getEntity().getList() != null) {
                        Log.e("---课程数据---", "" + courseListEntity.getEntity().getList().size());
                    }
                    // Unlike the other calls, the success flag alone is enough, so a successful
                    // response with a null entity is still handed to showTeacherCourseListSuccess
                    // and the view has to cope with it.
                    if (courseListEntity.isSuccess()) {
                        mView.showContentView();
                        mView.showTeacherCourseListSuccess(courseListEntity);
                    } else {
                        mView.showDataError(courseListEntity.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("获取讲师课程列表数据异常:" + throwable.getMessage());
                        Log.e("zqerror", "获取讲师课程列表数据异常:" + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getTeacherQACount(int teacherId) {
        // Calls the model with only the id as a string and no signature or network check;
        // teacherId is handed back to showTeacherQACount so the view receives the id the count was
        // requested for.
        addSubscription(expertDetailActivityModel.getTeacherQACount(String.valueOf(teacherId))
                .subscribe(qaCountEntity -> {
                    if (qaCountEntity.isSuccess()) {
                        mView.showTeacherQACount(qaCountEntity, teacherId);
                    } else {
                        mView.showDataError(qaCountEntity.getMessage());
                    }
                }, throwable -> {
                    // The throwable's message is dropped, and the view always gets the same
                    // generic text.
                    mView.showDataError("获取数据异常");
                }));
    }
}
