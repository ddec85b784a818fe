/*
 * Builds the chapter directory of a course for the play screen, checks whether a chapter may be
 * played, and fetches play codes. getCourseDirectory first loads the course. For a package it
 * requests the directory of every contained course, runs those requests in order with concat and
 * joins the replies by position with the package list; otherwise getCatalogList requests the
 * single course's directory. Both paths wrap the result in a DirectoryEntity with one entry per
 * course, number the chapters through workingData and pass it to showCourseDirData.
 * getCourseDirectory and checkPlay refresh userId from preferences, and getCatalogList reuses it.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.CourseDirPlayContract;
import com.talrivel.caidiantong.entity.CourseDetailEntity;
import com.talrivel.caidiantong.model.CourseDirPlayModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CourseDirPlayPresenter extends BasePresenter<CourseDirPlayContract.View> implements CourseDirPlayContract.Presenter {
    private CourseDirPlayModel courseDirPlayModel;
    private Context mContext;
    private String userId;
    public CourseDirPlayPresenter(Context mContext) {
        this.mContext=mContext;
        courseDirPlayModel=new CourseDirPlayModel();
    }

    @Override
    public void getCourseDirectory(String courseId, String catalogId) {
        userId=String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        if(!NetWorkUtils.isNetworkConnected(mContext)){
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId",courseId);
        ParameterUtils.putParams("userId",userId);
        TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(courseDirPlayModel.getPackageCourseLit(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                (String) paramsMap.get(Constant.TIME_STAMP), courseId,userId).subscribe(entity -> {
            // A successful reply with an entity shows the course detail first and then chooses the
            // directory requests by course type; an unsuccessful reply or a null entity ends with
            // an error and an empty directory.
            if (entity.isSuccess() && entity.getEntity() != null) {
                mView.showCourseDetail(entity.getEntity());
                if (Constant.PACKAGE.equals(entity.getEntity().getCourseTypeKey())){
                    List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean> packageCourseList = entity.getEntity().getPackageCourseList();
                    // observables and beanList are filled in step, one entry per package course,
                    // so index i in both refers to the same course.
                    List<Observable<CourseDetailEntity.DirectoryNewCatalogEntity>> observables=new ArrayList<>();
                    List<CourseDetailEntity.DirectoryEntity.EntityBean> beanList=new ArrayList<>();
                    for (CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean bean:packageCourseList){
                        String packageCourseId=String.valueOf(bean.getCourse().getId());
                        // The shared buffer is reset for each course, so each signature covers
                        // only that course's id, the package id as buyCourseId and the user id;
                        // getSign runs here, before the next iteration resets the buffer.
                        ParameterUtils.resetParams();
                        ParameterUtils.putParams("courseId",packageCourseId);
                        ParameterUtils.putParams("buyCourseId",courseId);
                        ParameterUtils.putParams("userId", userId);
                        TreeMap<String, String> params = ParameterUtils.getParamsMap();
                        observables.add(courseDirPlayModel.getCourseDirectory(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params),
                                (String) params.get(Constant.TIME_STAMP), packageCourseId,courseId,userId));
                        // Each course gets a fresh EntityBean keyed by its id and holding the
                        // course object from the package list; its chapter list is attached once
                        // all replies are in.
                        CourseDetailEntity.DirectoryEntity.EntityBean newBean=new CourseDetailEntity.DirectoryEntity.EntityBean();
                        newBean.setId(bean.getCourse().getId());
                        newBean.setCourse(bean.getCourse());
                        beanList.add(newBean);
                    }
                    // An empty package list sends no requests and shows an empty directory
                    // together with the content view.
                    if (!observables.isEmpty()){
                        // concat subscribes to the requests one after another, so replies keep the
                        // order of beanList, and toList gathers them into one list. If any request
                        // fails, the chain ends in the throwable handler below.
                        addSubscription(Observable.concat(observables).toList().subscribe(entities -> {
                            // The join works by position only: if the number of replies differs
                            // from the number of courses, for example 2 replies for 3 courses, no
                            // chapters are assigned and the view gets an error and an empty
                            // directory.
                            if (entities!=null&&entities.size()==beanList.size()){
                                if (!entities.isEmpty()) {
                                    CourseDetailEntity.DirectoryEntity entity1=new CourseDetailEntity.DirectoryEntity();
                                    entity1.setSuccess(true);
                                    for(int i=0;i<beanList.size();i++){
                                        // Each reply's entity is the chapter list of the course at
                                        // the same index; the course object is the one taken from
                                        // the package list, so it is updated in place.
                                        beanList.get(i).getCourse().setCatalogList(entities.get(i).getEntity());
                                    }
                                    entity1.setEntity(beanList);
                                    // Chapter indices are assigned before the view receives the
                                    // data.
                                    workingData(entity1);
                                    mView.showCourseDirData(entity1);
                                    mView.showContentView();
                                }else{
                                    mView.showCommentEmptyView();
                                }
                            }else{
                                mView.showDataError("获取目录失败");
                                mView.showCourseDirData(null);
                                mView.showContentView();
                            }
                        }, throwable -> {
                            mView.showDataError("获取课程详情目录异常:"+throwable.getMessage());
                            mView.showCourseDirData(null);
                            mView.showContentView();
                        }));
                    }else{
                        mView.showCourseDirData(null);
                        mView.showContentView();
                    }
                }else{
                    //非套餐课程
                    getCatalogList(entity.getEntity(),courseId);
                }
            } else {
                mView.showDataError(entity.getMessage());
                mView.showCourseDirData(null);
                mView.showContentView();
            }
        },e->{
            // The outer failure shows the error and the content view but does not call
            // showCourseDirData.
            mView.showDataError("获取课程详情目录异常:"+e.getMessage());
            mView.showContentView();
        }));
    }
    /**
     * 根据购买的课程查询相关的目录
     * */
    private void getCatalogList(CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean bean, String buyCourseId) {
        // bean is the course from the first request; its id serves both as courseId and as the id
        // of the single EntityBean built below, while buyCourseId is the id the directory was
        // requested for.
        String courseId=String.valueOf(bean.getId());
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("buyCourseId",buyCourseId);
        // userId is the field just refreshed by getCourseDirectory, the only caller of this
        // method.
        ParameterUtils.putParams("userId", userId);
        TreeMap params = ParameterUtils.getParamsMap();
        addSubscription(courseDirPlayModel.getCourseDirectory(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params),
                (String) params.get(Constant.TIME_STAMP), courseId,buyCourseId,userId)
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        if (entity.getEntity() != null) {
                            CourseDetailEntity.DirectoryEntity entity1=new CourseDetailEntity.DirectoryEntity();
                            entity1.setSuccess(entity.isSuccess());
                            entity1.setMessage(entity.getMessage());
                            List<CourseDetailEntity.DirectoryEntity.EntityBean> beans=new ArrayList<>();
                            // The single course is wrapped in a one-element list so the view
                            // receives the same shape as for a package.
                            beans.add(new CourseDetailEntity.DirectoryEntity.EntityBean());
                            beans.get(0).setCourse(bean);
                            beans.get(0).setId(bean.getId());
                            // The chapter list is attached to the CourseBean the caller passed in,
                            // so that object also holds the chapters afterwards.
                            beans.get(0).getCourse().setCatalogList(entity.getEntity());
                            entity1.setEntity(beans);
                            workingData(entity1);
                            mView.showCourseDirData(entity1);
                            mView.showContentView();
                        }else{
                            // A successful reply without chapters shows an empty directory rather
                            // than an error.
                            mView.showCourseDirData(null);
                            mView.showContentView();
                        }
                    }else{
                        mView.showDataError(entity.getMessage());
                        mView.showCourseDirData(null);
                        mView.showContentView();
                    }
                },e->{
                    Log.e("zqerror","获取课程详情目录异常:"+e.getMessage());
                    mView.showDataError("获取课程详情目录异常:"+e.getMessage());
                    mView.showCourseDirData(null);
                    mView.showContentView();
                }));
    }
    /**
     * 处理目录章节数据，记录章节的索引
     * */
    private void workingData(CourseDetailEntity.DirectoryEntity entity){
        // Indices restart for each course. With two chapters, the second holding three
        // sub-chapters, the chapters get catalogIndex 0 and 1, and the sub-chapters get
        // catalogIndex 0, 1 and 2, parentCatalogIndex 1 and the second chapter's name as
        // parentName. Courses without a course object or chapter list are skipped, as are chapters
        // without sub-chapters.
        if (entity.getEntity() != null) {
            for (CourseDetailEntity.DirectoryEntity.EntityBean bean : entity.getEntity()) {
                if (bean.getCourse()!=null&&bean.getCourse().getCatalogList()!=null){
                    List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean> catalogList = bean.getCourse().getCatalogList();
                    for (int i = 0; i < catalogList.size(); i++) {
                        catalogList.get(i).setCatalogIndex(i);
                        if ( catalogList.get(i).getSubCatalogList()!=null){
                            for (int j = 0; j < catalogList.get(i).getSubCatalogList().size(); j++) {
                                catalogList.get(i).getSubCatalogList().get(j).setCatalogIndex(j);
                                catalogList.get(i).getSubCatalogList().get(j).setParentName(catalogList.get(i).getCatalogName());
                                Log.i("zqin","设置父类章节索引--setParentCatalogIndex"+i+"子节点索引---setCatalogIndex"+j);
                                catalogList.get(i).getSubCatalogList().get(j).setParentCatalogIndex(i);
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Sends the play sign under the parameter name palySign and passes a successful reply to
     * onPlayCodeSuccess. No network check is made, and an exception only returns the view to its
     * content view, without an error message.
     */
    @Override
    public void getVideoPlayCode(String playSign) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("palySign", playSign);
        TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(courseDirPlayModel.getVideoPlayCode(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                (String) paramsMap.get(Constant.TIME_STAMP), playSign).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.onPlayCodeSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        },e->{
            Log.i("wtf","获取课程播放码异常:"+e.getMessage());
            mView.showContentView();
        }));
    }

    /**
     * Asks the server whether a chapter may be played, given the purchased course id and the
     * previous chapter id, and passes a successful reply to checkPlaySuccess; an exception is only
     * logged and the view gets no callback.
     */
    @Override
    public void checkPlay(String courseId, String catalogId, String buyCourseId, String prevCatalogId) {
        userId=String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        // Without a network connection the check stops before any request and shows the network error view.
        if(!NetWorkUtils.isNetworkConnected(mContext)){
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        ParameterUtils.putParams("courseId",courseId);
        ParameterUtils.putParams("catalogId",catalogId);
        ParameterUtils.putParams("buyCourseId",buyCourseId);
        ParameterUtils.putParams("prevCatalogId",prevCatalogId);
        TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(courseDirPlayModel.getVideoPlaySign(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                (String) paramsMap.get(Constant.TIME_STAMP), courseId,catalogId,userId,buyCourseId,prevCatalogId).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.checkPlaySuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        },e->{
            Log.i("wtf","检查播放异常");
        }));
    }
}
