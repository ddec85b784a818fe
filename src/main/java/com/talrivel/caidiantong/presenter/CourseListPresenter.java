/*
 * Drives a course-list screen backed by four models: a filtered, paged course search, vocation
 * categories, a paged class list, face-to-face teachers, and joining a class. Most calls build a
 * signed parameter set through the shared ParameterUtils, using reset, put, getParamsMap and
 * getSign, and pass the sign and timestamp to the model; getFaceGiveTeacher sends none. Responses
 * become data, empty, end-of-list (applyResult) or error outcomes on the view. Transport failures
 * show the retry view, except in addClass, which only logs them.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.caidiantong.added.bean.FaceGiveTeacherBean;
import com.talrivel.caidiantong.added.mvp.FaceGiveListModel;
import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.CourseListContract;
import com.talrivel.caidiantong.entity.AddClassEntity;
import com.talrivel.caidiantong.entity.ClassAllEntity;
import com.talrivel.caidiantong.entity.CourseListEntity;
import com.talrivel.caidiantong.entity.VocationNewEntity;
import com.talrivel.caidiantong.model.CLClassificationFragmentModel;
import com.talrivel.caidiantong.model.ClassAllListModel;
import com.talrivel.caidiantong.model.CourseListModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class CourseListPresenter extends BasePresenter<CourseListContract.View> implements CourseListContract.Presenter {

    /**
     * One model per endpoint group; classAllListModel serves both the class list and addClass.
     */
    private CourseListModel courseListModel = new CourseListModel();
    private String userId;
    private CLClassificationFragmentModel clClassificationFragmentModel = new CLClassificationFragmentModel();
    private ClassAllListModel classAllListModel = new ClassAllListModel();
    private FaceGiveListModel faceGiveListModel = new FaceGiveListModel();
    /**
     * Used only by addClass for its connectivity check.
     */
    private Context mContext;

    public CourseListPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getCourseListData(final String currentPage, final String orderType,final String courseName,
                                  final String subjectIds,final String teacherIds,final String courseTypeKey) {
        // userId is refreshed here but is neither signed nor sent by this request.
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage",currentPage);
        // currentPage must be a decimal integer string: Integer.parseInt throws
        // NumberFormatException for values such as "" or null, before any request is made.
        final int page = Integer.parseInt(currentPage);
        if (orderType!=null) {
            ParameterUtils.putParams("orderType",orderType);
        }
        if (courseName!=null) {
            ParameterUtils.putParams("courseName",courseName);
        }
        if (subjectIds!=null) {
            ParameterUtils.putParams("subjectIds",subjectIds);
        }
        if (teacherIds!=null) {
            ParameterUtils.putParams("teacherIds",teacherIds);
        }
        if (courseTypeKey!=null) {
            ParameterUtils.putParams("courseTypeKey",courseTypeKey);
        }
        ParameterUtils.putParams("isNotTypeKey",String.valueOf(0));
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(courseListModel.getCourseListData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP),currentPage,orderType,courseName,subjectIds,teacherIds,courseTypeKey)
                .subscribe(new Consumer<CourseListEntity>() {
                    @Override
                    public void accept(CourseListEntity courseListEntity) throws Exception {
                        // A success flag with a null entity falls through to showDataError with
                        // the server message.
                        if (courseListEntity.isSuccess() && courseListEntity.getEntity() != null) {
                            mView.showContentView();
                            // Page 1 with no items is an empty result and gets the empty view; a
                            // later page with no items marks the end of the list and is signalled
                            // through applyResult instead.
                            if(page == 1){
                                if(courseListEntity.getEntity().getList() != null && !courseListEntity.getEntity().getList().isEmpty()){
                                    mView.showDataSuccess(courseListEntity);
                                }else{
                                    mView.showEmptyView("没有相应的课程,请稍后再来");
                                }
                            }else{
                                if(courseListEntity.getEntity().getList() != null && !courseListEntity.getEntity().getList().isEmpty()){
                                    mView.showDataSuccess(courseListEntity);
                                }else{
                                    mView.applyResult();
                                }
                            }
                        } else {
                            mView.showDataError(courseListEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any transport or mapping error in the course search leaves the view on
                        // its retry state; the throwable is not shown.
                        mView.showRetryView();
                    }
                }));
    }

    @Override
    public void getVocationData() {
        ParameterUtils.resetParams();
        // noParams follows resetParams for this argument-free request; the sign and timestamp
        // still come from the resulting map.
        ParameterUtils.noParams();
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(clClassificationFragmentModel.getVocationData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP))
                .subscribe(new Consumer<VocationNewEntity>() {
                    @Override
                    public void accept(VocationNewEntity vocationNewEntity) throws Exception {
                        // Success is read through getSuccess here rather than isSuccess, and on
                        // success only the categories are pushed, with no content-view call.
                        if (vocationNewEntity.getSuccess()) {
                            mView.showVocationData(vocationNewEntity);
                        } else {
                            mView.showDataError(vocationNewEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showRetryView();
                    }
                }));

    }

    @Override
    public void getClassAllList(final String className, final int currentPage) {
        ParameterUtils.resetParams();
        if (!TextUtils.isEmpty(className)) {
            ParameterUtils.putParams("className",className);
        }
        ParameterUtils.putParams("page.currentPage",String.valueOf(currentPage));
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(classAllListModel.getClassAllList(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), className, currentPage)
                .subscribe(new Consumer<ClassAllEntity>() {
                    @Override
                    public void accept(ClassAllEntity classAllEntity) throws Exception {
                        // Branches are tried in order: a non-empty list shows data, the content
                        // view and applyResult; a null entity after page 1 only calls applyResult;
                        // any empty result on page 1 shows the empty view plus applyResult;
                        // everything else goes to showDataError. For example, page 3 with an
                        // entity whose list is empty matches none of the first three and ends in
                        // showDataError.
                        if (classAllEntity.isSuccess() && classAllEntity.getEntity() != null && classAllEntity.getEntity().getList() != null && classAllEntity.getEntity().getList().size() != 0) {
                            mView.showClassListData(classAllEntity);
                            mView.showContentView();
                            mView.applyResult();
                        } else if (classAllEntity.isSuccess() && classAllEntity.getEntity() == null && currentPage != 1) {
                            mView.applyResult();
                        } else if(classAllEntity.isSuccess() && (classAllEntity.getEntity() == null || classAllEntity.getEntity().getList() == null || classAllEntity.getEntity().getList().size() == 0) && currentPage ==1 ){
                            mView.showEmptyView("没有找到对应的班级");
                            mView.applyResult();
                        }else{
                            mView.showDataError(classAllEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showRetryView();
                    }
                }));

    }

    @Override
    public void getFaceGiveTeacher() {
        // Unsigned request: the model method takes no arguments and no ParameterUtils state is
        // touched.
        addSubscription(faceGiveListModel.getFaceGiveTeacher()
                .subscribe(new Consumer<FaceGiveTeacherBean>() {
                    @Override
                    public void accept(FaceGiveTeacherBean bean) {
                        // A failed flag shows the server message, while a transport error shows
                        // the retry view.
                        if (bean.isSuccess()) {
                            mView.showFaceGiveTeacherSucc(bean);
                        } else {
                            mView.showDataError(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showRetryView();
                    }
                }));
    }

    @Override
    public void addClass(String classId) {
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        // When offline this reports a message instead of changing the view, and no request is
        // made.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("当前无网络");
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        ParameterUtils.putParams("classId",classId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(classAllListModel.addClass(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), userId,classId)
                .subscribe(new Consumer<AddClassEntity>() {
                    @Override
                    public void accept(AddClassEntity addClassEntity) throws Exception {
                        // Only a successful response reaches onAddClassSuccess; an unsuccessful
                        // one shows the server message.
                        if (addClassEntity.isSuccess()) {
                            mView.onAddClassSuccess(addClassEntity);
                        } else {
                            mView.showDataError(addClassEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A transport error is only logged, so the view gets no callback for it.
                        Log.e("zqerror", "加入班级异常:" + throwable.getMessage());
                    }
                }));
    }
}
