/*
 * Loads an offline course's detail, its catalog page by page and its recommended courses, and
 * hands each result to FaceGiveDetailContract.View. Each method subscribes to an Observable from
 * FaceGiveDetailModel and registers it through addSubscription. Successful responses go to a show
 * method, and failed ones go to showDataError with the server message. Thrown errors show a fixed
 * text.
 */
package com.talrivel.caidiantong.added.mvp;

import android.content.Context;

import com.talrivel.caidiantong.added.bean.CourseAllListBean;
import com.talrivel.caidiantong.added.bean.FaceGiveCatalogBean;
import com.talrivel.caidiantong.added.bean.FaceGiveCourseDetailBean;
import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

public class FaceGiveDetailPresenter
        extends BasePresenter<FaceGiveDetailContract.View> implements FaceGiveDetailContract.Presenter
{

    /**
     * Used only to read the stored user id for the detail request.
     */
    private Context context;
    private FaceGiveDetailModel faceGiveDetailModel;

    public FaceGiveDetailPresenter(Context context)
    {
        this.context = context;
        faceGiveDetailModel = new FaceGiveDetailModel();
    }

    /**
     * 面授课程详情*/
    @Override
    public void getFaceGiveDetailData(String courseOfflineId)
    {
        // The user id is read from preferences at call time and sent as a string.
        addSubscription(faceGiveDetailModel.getFaceGiveDetail(courseOfflineId,String.valueOf(PreferencesUtils.getInt(context,Constant.USERIDKEY)))
                .subscribe(new Consumer<FaceGiveCourseDetailBean>()
                {
                    @Override
                    public void accept(FaceGiveCourseDetailBean faceGiveCourseDetailBean) throws Exception
                    {
                        // Detail success does not check the entity, unlike the catalog and
                        // recommendation paths.
                        if (faceGiveCourseDetailBean.isSuccess())
                        {
                            mView.showDataSuccess(faceGiveCourseDetailBean);
                        }else
                            {
                            mView.showDataError(faceGiveCourseDetailBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        mView.showDataError("获取数据失败");
                    }
                }));
    }

    /**
     * 面授课程目录*/
    @Override
    public void getCourseOfflineCatalog(String courseOfflineId, String currentPage)
    {
        // Parsed before subscribing, so a non-numeric page throws here and no request is made.
        int page = Integer.valueOf(currentPage);
        addSubscription(faceGiveDetailModel.getCourseOfflineCatalog(courseOfflineId,currentPage)
                .subscribe(new Consumer<FaceGiveCatalogBean>()
                {
                    @Override
                    public void accept(FaceGiveCatalogBean faceGiveCatalogBean) throws Exception
                    {
                        // A successful response with a null entity is reported as an error using
                        // the server message.
                        if (faceGiveCatalogBean.isSuccess()&&faceGiveCatalogBean.getEntity()!=null)
                        {
                            // On page 1, an empty or null list calls applyResult first and then
                            // still passes the bean to showCatalog; on later pages, an empty list
                            // calls only applyResult. For example, page "2" with an empty list
                            // never reaches showCatalog.
                            if (page==1){
                                if (faceGiveCatalogBean.getEntity().getList()==null||faceGiveCatalogBean.getEntity().getList().isEmpty()){
                                    mView.applyResult();
                                    mView.showCatalog(faceGiveCatalogBean);
                                }else {
                                    mView.showCatalog(faceGiveCatalogBean);
                                }
                            }else {
                                if (faceGiveCatalogBean.getEntity().getList()==null||faceGiveCatalogBean.getEntity().getList().isEmpty()){
                                    mView.applyResult();
                                }else {
                                    mView.showCatalog(faceGiveCatalogBean);
                                }
                            }
                        }else
                            {
                            mView.showDataError(faceGiveCatalogBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        mView.showDataError("获取数据失败");
                    }
                }));
    }

    /**
     * 查询面授推荐课程列表*/
    @Override
    public void getCourseOfflineRecommendList(String courseOfflineId)
    {
        addSubscription(faceGiveDetailModel.getCourseOfflineRecommendList(courseOfflineId)
                .subscribe(new Consumer<CourseAllListBean>()
                {
                    @Override
                    public void accept(CourseAllListBean courseAllListBean) throws Exception
                    {
                        // The recommendation list is shown only when the entity is present; its
                        // inner list is not checked, so an empty list still reaches
                        // showRecommendList.
                        if (courseAllListBean.isSuccess()&&courseAllListBean.getEntity()!=null)
                        {
                            mView.showRecommendList(courseAllListBean);
                        }else{
                            mView.showDataError(courseAllListBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        mView.showDataError("获取数据失败");
                    }
                }));
    }

}
