/*
 * Drives a course and class search screen: each request method fetches one server resource through
 * a model and turns the reply into calls on mView. Each request follows the same order: read the
 * user id from preferences, reset the shared ParameterUtils parameters, add this request's fields,
 * sign the resulting map, and send that signature with the timestamp taken from the same map. The
 * returned stream is registered through addSubscription. Its success and error consumers choose
 * between the content, empty, error, retry and end-of-loading states of the view.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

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

/**
 * 课程列表页面
 */
public class
SearchCoursePresenter extends BasePresenter<CourseListContract.View> implements CourseListContract.Presenter {
    /**
     * Model for the paged course list. The other two models serve the category list and the class
     * search and join requests.
     */
    private CourseListModel courseListModel;
    private Context mContext;
    // 缓存
    private String userId;
    private CLClassificationFragmentModel clClassificationFragmentModel;
    private ClassAllListModel classAllListModel;

    /**
     * Keeps the context for preference reads and connectivity checks, and builds the three models
     * once for the presenter's lifetime.
     */
    public SearchCoursePresenter(Context context) {
        this.mContext = context;
        courseListModel = new CourseListModel();
        clClassificationFragmentModel = new CLClassificationFragmentModel();
        classAllListModel = new ClassAllListModel();
    }

    /**
     * Loads one page of courses. Null filters are left out of the signed parameters, while
     * isNotTypeKey is always signed as 0. currentPage must be a decimal integer, or
     * Integer.parseInt throws before any request is built.
     */
    @Override
    public void getCourseListData(String currentPage, String orderType, String courseName, String subjectIds, String teacherIds, String courseTypeKey) {
        // Re-read on every call so the cached id follows whichever user id is currently stored.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if(!NetWorkUtils.isNetworkConnected(mContext)){
            mView.showNetErrorView();
        }
        // Reset before adding fields so the signature covers only this request's parameters.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage", currentPage);
        // Parsed once here so the success consumer can tell the first page from later ones.
        int page = Integer.parseInt(currentPage);
        if(orderType!=null){
            ParameterUtils.putParams("orderType", orderType);
        }
        if(courseName!=null){
            ParameterUtils.putParams("courseName", courseName);
        }
        if(subjectIds!=null){
            ParameterUtils.putParams("subjectIds", subjectIds);
        }
        if(teacherIds!=null){
            ParameterUtils.putParams("year", teacherIds);
        }
        if(courseTypeKey!=null){
            ParameterUtils.putParams("courseTypeKey", courseTypeKey);
        }
        ParameterUtils.putParams("isNotTypeKey", "0");
        // The signature and the timestamp both come from this one map, so they describe the same
        // parameter set.
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(courseListModel.getCourseListData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP),currentPage,orderType,courseName,subjectIds,teacherIds,courseTypeKey )
                .subscribe(new Consumer<CourseListEntity>() {
                    @Override
                    public void accept(CourseListEntity courseListEntity) throws Exception {
                        // A failed reply or a missing entity goes straight to showDataError with
                        // the server message, whatever the page.
                        if(courseListEntity.isSuccess()&&courseListEntity.getEntity()!=null){
                            mView.showContentView();
                            // Page 1 with no rows means the search found nothing, so the empty
                            // view is shown. On a later page, say currentPage "3", an empty or
                            // null list only calls applyResult and does not switch to the empty
                            // view.
                            if(page==1){
                                if(courseListEntity.getEntity().getList()!=null&&!courseListEntity.getEntity().getList().isEmpty()){
                                    mView.showDataSuccess(courseListEntity);
                                }else{
                                    mView.showEmptyView("没有相应的课程,请稍后再来");
                                }
                            }else{
                                if(courseListEntity.getEntity().getList()!=null&&!courseListEntity.getEntity().getList().isEmpty()){
                                    mView.showDataSuccess(courseListEntity);
                                }else{
                                    mView.applyResult();
                                }
                            }
                        }else{
                            mView.showDataError(courseListEntity.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取课程列表---课程数据异常:" + throwable.getMessage());

                        // Transport or parsing failures are logged and answered with the retry
                        // view, on any page.
                        mView.showRetryView();
                    }
                }));

    }

    /**
     * Empty body: calling it sends nothing and updates no view.
     */
    @Override
    public void getFaceGiveTeacher() {

    }


    /**
     * Loads the category list. It takes no filters, so after the reset the map is filled only
     * through noParams before signing.
     */
    @Override
    public void getVocationData() {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(clClassificationFragmentModel.getVocationData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP))
                .subscribe(new Consumer<VocationNewEntity>() {
                    @Override
                    public void accept(VocationNewEntity vocationNewEntity) throws Exception {
                        if (vocationNewEntity.getSuccess()) {
                            mView.showVocationData(vocationNewEntity);

                        } else {
                            mView.showDataError(vocationNewEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取课程列表---分类数据异常:" + throwable.getMessage());

                        // Connectivity is checked only after a failure. With no network the user
                        // gets a text error; otherwise the view simply returns to its content
                        // state with no message.
                        if (!NetWorkUtils.isNetworkConnected(mContext)) {
                            mView.showDataError("没有网络连接,请检查网络!");
                        } else {
                            mView.showContentView();
                        }
                    }
                }));

    }

    /**
     * Searches classes by name, one page at a time. Both fields are signed, the map holding the
     * page as a string while the model receives it as an int.
     */
    @Override
    public void getClassAllList(String className, int page) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("className", className);
        ParameterUtils.putParams("currentPage", String.valueOf(page));
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(classAllListModel.getClassAllList(Address.AUTHORIZATION_CODE
                ,ParameterUtils.getSign(map)
                ,map.get(Constant.TIME_STAMP)
                ,className
                , page)
                .subscribe(new Consumer<ClassAllEntity>() {
                    @Override
                    public void accept(ClassAllEntity classAllEntity) throws Exception {
                        // Non-empty result: rows are shown, then the content view, then
                        // applyResult.
                        if (classAllEntity.isSuccess()
                                && classAllEntity.getEntity() != null
                                && classAllEntity.getEntity().getList() != null
                                && classAllEntity.getEntity().getList().size() != 0) {
                            mView.showClassListData(classAllEntity);
                            mView.showContentView();
                            mView.applyResult();
                        } else if (classAllEntity.isSuccess()
                                && classAllEntity.getEntity() == null
                                && page != 1) {
                            //此时getEntity==null为上拉加载更多返回数据为空
                            mView.applyResult();
                        } else if (classAllEntity.isSuccess()
                                && (classAllEntity.getEntity() == null||classAllEntity.getEntity().getList().size() == 0)
                                && page == 1) {
                            // Reached on page 1 when the entity is missing or its list is empty. A
                            // successful reply with an entity but an empty list on page 2 or later
                            // matches no earlier branch and falls through to showDataError.
                            mView.showEmptyView("没有找到对应的班级");
                            mView.applyResult();
                        } else {
                            mView.showDataError(classAllEntity.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Every failure path ends with applyResult. The network check only picks
                        // between the network error view and the logged retry view.
                        if (!NetWorkUtils.isNetworkConnected(mContext)) {
                            mView.showNetErrorView();
                            mView.applyResult();
                        } else {
                            Log.e("zqerror", "获取查找班级列表异常:" + throwable.getMessage());
                            mView.showRetryView();
                            mView.applyResult();
                        }
                    }
                }));

    }

    /**
     * Joins the current user to a class. Without a network it reports an error and sends nothing;
     * otherwise userId and classId are both signed and sent.
     */
    @Override
    public void addClass(String classId) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if(!NetWorkUtils.isNetworkConnected(mContext)){
            mView.showDataError("当前无网络");
        }else{
            ParameterUtils.resetParams();
            ParameterUtils.putParams("userId", userId);
            ParameterUtils.putParams("classId", classId);
            TreeMap<String, String> map = ParameterUtils.getParamsMap();
            addSubscription(classAllListModel.addClass(Address.AUTHORIZATION_CODE
                            ,ParameterUtils.getSign(map)
                            ,map.get(Constant.TIME_STAMP)
                            ,userId
                            ,classId)
                    .subscribe(new Consumer<AddClassEntity>() {
                        @Override
                        public void accept(AddClassEntity addClassEntity) throws Exception {
                            // Only a successful reply reaches onAddClassSuccess; any other reply
                            // shows the server message.
                            if(addClassEntity.isSuccess()){
                                mView.onAddClassSuccess(addClassEntity);
                            }else{
                                mView.showDataError(addClassEntity.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A thrown error returns the view to its content state and logs the
                            // message, showing no error text to the user.
                            mView.showContentView();
                            Log.e("zqerror", "加入班级异常:"+throwable.getMessage());
                        }
                    }));
        }
    }
}
