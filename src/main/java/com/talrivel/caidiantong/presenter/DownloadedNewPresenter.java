/*
 * Loads a course's catalog tree for the view. getCourseDirectory first requests the course list. A
 * PACKAGE course fans out into one signed directory request per bundled course, run together and
 * joined back in order, while any other course goes through getCatalogList as a single directory
 * request. Both paths wrap the result in a DirectoryEntity whose entries carry a course with its
 * catalog list attached, number the catalogs through workingData, and pass the result to
 * showDataSuccess. The userId field set by getCourseDirectory is shared with getCatalogList.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.DownloadedNewContract;
import com.talrivel.caidiantong.entity.CourseDetailEntity;
import com.talrivel.caidiantong.model.CourseDirPlayModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class DownloadedNewPresenter extends BasePresenter<DownloadedNewContract.View>
        implements DownloadedNewContract.Presenter {
    private Context mContext;
    private CourseDirPlayModel courseDirPlayModel;
    /**
     * Set by getCourseDirectory and reused by getCatalogList as the string form of the stored int
     * id.
     */
    private String userId;

    public DownloadedNewPresenter(Context mContext) {
        this.mContext = mContext;
        courseDirPlayModel = new CourseDirPlayModel();
    }

    @Override
    public void getCourseDirectory(String courseId, String buyCourseId) {
        // Read before the connectivity check, so it is updated even when the call ends offline.
        userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        //构建参数
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // Asks for the requested course's type and, for packages, its bundled course list.
        Disposable subscription = courseDirPlayModel.getPackageCourseLit(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), courseId, userId)
                .subscribe(directoryEntity -> {
                    if (directoryEntity.isSuccess()) {
                        // Only the exact key PACKAGE takes the fan-out path. Any other value,
                        // including null, goes to getCatalogList with the reply entity as the
                        // single course.
                        if ("PACKAGE".equals(directoryEntity.getEntity().getCourseTypeKey())) {
                            List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean> packageCourseList = directoryEntity.getEntity().getPackageCourseList();
                            List<Observable<CourseDetailEntity.DirectoryNewCatalogEntity>> oList = new ArrayList<>();
                            List<CourseDetailEntity.DirectoryEntity.EntityBean> beanList = new ArrayList<>();
                            // Each bundled course adds one directory Observable and one bean, so
                            // oList and beanList stay index-aligned.
                            for (CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean entityBean : packageCourseList) {

                                String _courseId = String.valueOf(entityBean.getCourse().getId());

                                //构建参数
                                ParameterUtils.resetParams();
                                ParameterUtils.putParams("courseId", _courseId);
                                // buyCourseId is the outer package id, so every bundled course is
                                // looked up under the package purchase.
                                ParameterUtils.putParams("buyCourseId", courseId);
                                ParameterUtils.putParams("userId", userId);
                                // Sign and timestamp are computed as call arguments before the
                                // next iteration resets ParameterUtils, so each Observable keeps
                                // its own values.
                                TreeMap<String, String> paramsMaps = ParameterUtils.getParamsMap();
                                /**此方法默认是组装课程对应的目录*/
                                Observable<CourseDetailEntity.DirectoryNewCatalogEntity> cList = courseDirPlayModel.getCourseDirectory(Address.AUTHORIZATION_CODE,
                                        ParameterUtils.getSign(paramsMaps),
                                        paramsMaps.get(Constant.TIME_STAMP),
                                        _courseId,
                                        courseId,
                                        userId
                                );
                                oList.add(cList);
                                // The bean reuses the course object from the reply, so setting its
                                // catalog list later also changes that object.
                                CourseDetailEntity.DirectoryEntity.EntityBean entity = new CourseDetailEntity.DirectoryEntity.EntityBean();
                                entity.setId(entityBean.getCourse().getId());
                                entity.setCourse(entityBean.getCourse());
                                beanList.add(entity);
                            }
                            // concatEager subscribes to the directory requests together but emits
                            // replies in source order, which is what lets result i match beanList
                            // i. Failed replies are dropped by the filter before toList.
                            Disposable disposable = Observable.concatEager(oList)
                                    .filter(CourseDetailEntity.DirectoryNewCatalogEntity::isSuccess).toList()
                                    .subscribe(directoryNewCatalogEntities -> {
                                        // Any dropped reply makes the sizes differ. With three
                                        // bundled courses and one failure, the list has two items
                                        // against three beans, so the whole package is reported as
                                        // failed rather than shown partly.
                                        if (null == directoryNewCatalogEntities || directoryNewCatalogEntities.size() != beanList.size()) {
                                            mView.showDataError("获取目录失败");
                                            mView.showContentView();
                                            return;
                                        }
                                        // Since the sizes matched, the list is empty only when the
                                        // package had no bundled courses; that case shows the
                                        // empty view without showContentView.
                                        if (!directoryNewCatalogEntities.isEmpty()) {
                                            CourseDetailEntity.DirectoryEntity entity = new CourseDetailEntity.DirectoryEntity();
                                            entity.setSuccess(true);
                                            for (int i = 0; i < beanList.size(); i++) {
                                                // Index i is valid because the sizes matched above
                                                // and concatEager kept the order.
                                                beanList.get(i).getCourse().setCatalogList(directoryNewCatalogEntities.get(i).getEntity());
                                            }
                                            entity.setEntity(beanList);
                                            workingData(entity);
                                            mView.showDataSuccess(entity);
                                            mView.showContentView();
                                        } else {
                                            mView.showCommentEmptyView();
                                        }

                                    }, throwable -> {
                                        mView.showDataError("获取课程详情目录异常:" + throwable.getMessage());
                                        mView.showContentView();
                                    });

                            // The inner subscription is registered separately from the outer one
                            // added below.
                            addSubscription(disposable);

                        } else {
                            // A non-package course becomes its own single entry, with the
                            // requested id as buyCourseId.
                            getCatalogList(directoryEntity.getEntity(), courseId);
                        }

                    } else {
                        mView.showDataError(directoryEntity.getMessage());
                        mView.showContentView();
                    }

                }, throwable -> {
                    mView.showDataError("获取课程详情目录异常:" + throwable.getMessage());
                    mView.showContentView();
                });
        addSubscription(subscription);

    }

    /**
     * Requests one course's catalog and wraps it so the view receives the same one-entry
     * DirectoryEntity shape as the package path. It reads the userId field, so it relies on
     * getCourseDirectory having set it.
     */
    private void getCatalogList(CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean courseBean, String buyCourseId) {
        String _courseId = String.valueOf(courseBean.getId());

        //构建参数
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId", _courseId);
        ParameterUtils.putParams("buyCourseId", buyCourseId);
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> paramsMaps = ParameterUtils.getParamsMap();
        /**此方法默认是组装课程对应的目录*/
        Disposable subscription = courseDirPlayModel.getCourseDirectory(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMaps), paramsMaps.get(Constant.TIME_STAMP), _courseId, buyCourseId, userId)
                .subscribe(new Consumer<CourseDetailEntity.DirectoryNewCatalogEntity>() {
                    @Override
                    public void accept(CourseDetailEntity.DirectoryNewCatalogEntity directoryNewCatalogEntity) throws Exception {
                        if (directoryNewCatalogEntity.isSuccess()) {
                            // A successful reply with no catalog entity shows the empty view and,
                            // unlike the other branches, does not call showContentView.
                            if (null != directoryNewCatalogEntity.getEntity()) {
                                CourseDetailEntity.DirectoryEntity entity = new CourseDetailEntity.DirectoryEntity();
                                entity.setSuccess(directoryNewCatalogEntity.isSuccess());
                                entity.setMessage(directoryNewCatalogEntity.getMessage());
                                List<CourseDetailEntity.DirectoryEntity.EntityBean> entityList = new ArrayList<>();
                                entityList.add(new CourseDetailEntity.DirectoryEntity.EntityBean());
                                entityList.get(0).setCourse(courseBean);
                                entityList.get(0).setId(courseBean.getId());
                                // getCourse() returns courseBean itself, so the caller's bean gets
                                // the catalog list attached.
                                entityList.get(0).getCourse().setCatalogList(directoryNewCatalogEntity.getEntity());
                                entity.setEntity(entityList);
                                workingData(entity);
                                mView.showDataSuccess(entity);
                                mView.showContentView();
                            } else {
                                mView.showCommentEmptyView();
                            }
                        } else {
                            mView.showDataError(directoryNewCatalogEntity.getMessage());
                            mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This path both logs and shows the error, while the package path only
                        // shows it.
                        Log.e("zqerror", "获取课程详情目录异常:" + throwable.getMessage());
                        mView.showDataError("获取课程详情目录异常:" + throwable.getMessage());
                        mView.showContentView();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Numbers catalogs in place. Each top-level catalog gets its position j, and each sub-catalog
     * gets its position k plus parentCatalogIndex j. For catalogs A and B where B has subs b0 and
     * b1, A gets 0 and B gets 1; b0 gets 0 with parent 1, and b1 gets 1 with parent 1. Numbering
     * restarts for each course, so indices are unique only within one course.
     */
    private void workingData(CourseDetailEntity.DirectoryEntity directoryEntity) {
        if (null != directoryEntity.getEntity()) {
            for (CourseDetailEntity.DirectoryEntity.EntityBean entityBean : directoryEntity.getEntity()) {
                // Courses without a course object or catalog list, and catalogs without
                // sub-catalogs, are skipped rather than treated as errors.
                if (null != entityBean.getCourse() && null != entityBean.getCourse().getCatalogList()) {
                    List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean> catalogList
                            = entityBean.getCourse().getCatalogList();
                    for (int j = 0; j < catalogList.size(); j++) {
                        //第一级目录的索引位置即j,当前目录下所有二级目录的parentCatalogIndex设置为当前的j值
                        catalogList.get(j).setCatalogIndex(j);
                        if (null != catalogList.get(j).getSubCatalogList()) {
                            for (int k = 0; k < catalogList.get(j).getSubCatalogList().size(); k++) {
                                catalogList.get(j).getSubCatalogList().get(k).setCatalogIndex(k);
                                catalogList.get(j).getSubCatalogList().get(k).setParentCatalogIndex(j);
                            }
                        }
                    }

                }
            }
        }
    }
}
