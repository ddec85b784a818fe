/*
 * Drives the offline course comment screen: it loads comment pages, posts new comments, and saves,
 * deletes or checks the user's favourite for the course. Each method asks a model for an
 * Observable, subscribes with a success consumer and an error consumer, and registers the
 * subscription through addSubscription from BasePresenter. Success callbacks check the response's
 * isSuccess flag and route to mView methods. Server failures show the server message, and thrown
 * errors show a fixed text. Comment calls go through FaceGiveCommentModel, and favourite calls go
 * through CollectionModel.
 */
package com.talrivel.caidiantong.added.mvp;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.talrivel.caidiantong.added.bean.FaceGiveCommentBean;
import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

public class FaceGiveCommentPresenter extends
        BasePresenter<FaceGiveCommentContract.View> implements FaceGiveCommentContract.Presenter
{
    /**
     * Kept only to read the stored user id from preferences under Constant.USERIDKEY.
     */
    private Context context;
    private FaceGiveCommentModel faceGiveCommentModel;
    private CollectionModel collectionModel;

    public FaceGiveCommentPresenter(Context context)
    {
        this.context = context;
        faceGiveCommentModel = new FaceGiveCommentModel();
        collectionModel = new CollectionModel();
    }

    /**
     * 获取面授评论列表*/
    @Override
    public void getOfflineCommentList(String currentPage, String courseOfflineId)
    {
        // Parsed before the request is made, so a non-numeric page throws NumberFormatException
        // and nothing is sent; the parsed value is captured by the callback below.
        int page = Integer.valueOf(currentPage);
        addSubscription(faceGiveCommentModel.getOfflineCommentList(currentPage,courseOfflineId)
                .subscribe(new Consumer<FaceGiveCommentBean>()
                {
                    @Override
                    public void accept(FaceGiveCommentBean faceGiveCommentBean) throws Exception
                    {
                        // A response with isSuccess true but a null entity falls to the error
                        // branch and shows the server message.
                        if (faceGiveCommentBean.isSuccess()&&faceGiveCommentBean.getEntity()!=null)
                        {
                            // Page 1 with an empty or null list still passes the bean to
                            // showDataSuccess and then calls applyResult; a later page with an
                            // empty list calls only applyResult. For example, page "1" empty gives
                            // showDataSuccess then applyResult, while page "3" empty gives only
                            // applyResult.
                            if (page==1){
                                if (faceGiveCommentBean.getEntity().getList()==null||faceGiveCommentBean.getEntity().getList().isEmpty()){
                                    mView.showDataSuccess(faceGiveCommentBean);
                                    mView.applyResult();
                                }else {
                                    mView.showDataSuccess(faceGiveCommentBean);
                                }
                            }else {
                                if (faceGiveCommentBean.getEntity().getList()==null||faceGiveCommentBean.getEntity().getList().isEmpty()){
                                    mView.applyResult();
                                }else {
                                    mView.showDataSuccess(faceGiveCommentBean);
                                }
                            }
                        }else {
                            mView.showDataError(faceGiveCommentBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        Logger.i(throwable.getMessage());
                        mView.showDataError("获取数据失败");
                    }
                }));
    }

    /**
     * 添加评论*/
    @Override
    public void addOfflineComment(String courseOfflineId, String comment)
    {
        // The stored int user id is turned into a string for the request; the caller supplies only
        // the course id and the comment text.
        addSubscription(faceGiveCommentModel.addOfflineComment(String.valueOf(PreferencesUtils.getInt(context,Constant.USERIDKEY)),courseOfflineId,comment)
                .subscribe(new Consumer<FaceGiveCommentBean>()
                {
                    @Override
                    public void accept(FaceGiveCommentBean faceGiveCommentBean) throws Exception
                    {
                        // On success the view only gets a signal, not the returned bean.
                        if (faceGiveCommentBean.isSuccess())
                        {
                            mView.showAddResult();
                        }else
                            {
                            mView.showDataError(faceGiveCommentBean.getMessage());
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
     * 收藏课程*/
    @Override
    public void saveCollection(String courseId)
    {
        // Favourite calls send the stored user id with the course id to CollectionModel; each
        // error consumer shows its own fixed text.
        String userId = String.valueOf(PreferencesUtils.getInt(context,Constant.USERIDKEY));
        addSubscription(collectionModel.saveCollection(userId,courseId).subscribe(entity -> {
                    if (entity.isSuccess()) {
                        mView.showSaveResult();
                    }else {
                        mView.showDataError(entity.getMessage());
                    }
                },
                new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        mView.showDataError("收藏失败");
                    }
                }));
    }


    /**
     * 删除收藏的课程*/
    @Override
    public void deleteCollection(String courseId)
    {
        // Mirrors saveCollection but reports success through showDeleteResult.
        String userId = String.valueOf(PreferencesUtils.getInt(context,Constant.USERIDKEY));
        addSubscription(collectionModel.deleteCollection(userId,courseId)
                .subscribe(entity -> {
                            if (entity.isSuccess()) {
                                mView.showDeleteResult();
                            }else {
                                mView.showDataError(entity.getMessage());
                            }

                        },
                        new Consumer<Throwable>()
                        {
                            @Override
                            public void accept(Throwable throwable) throws Exception
                            {
                                mView.showDataError("删除失败");
                            }
                        }));
    }

    /**
     * 查询面授课程是否收藏*/
    @Override
    public void findOfflineCollectionIsCollection(String courseOfflineId)
    {
        String userId = String.valueOf(PreferencesUtils.getInt(context,Constant.USERIDKEY));
        addSubscription(collectionModel.findOfflineCollectionIsCollection(userId,courseOfflineId)
                .subscribe(entity -> {
                            if (entity.isSuccess()) {
                                mView.showCollection(entity.getEntity().isIsCollection());
                            }else {
                                mView.showDataError(entity.getMessage());
                            }

                        },
                        new Consumer<Throwable>()
                        {
                            @Override
                            public void accept(Throwable throwable) throws Exception
                            {
                                mView.showDataError("获取数据失败");
                            }
                        }));
    }

}
