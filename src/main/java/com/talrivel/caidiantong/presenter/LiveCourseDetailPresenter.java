/*
 * Loads a live course's details, places a free order, and gets a video play code for a chapter,
 * reporting each result to the live course detail view. Every request rebuilds the shared
 * ParameterUtils parameters, signs them, and passes the subscription to addSubscription. Details
 * and play codes go through LiveCourseDetailModel, while the free order goes through
 * CourseDetailModel. Getting a play code takes two chained requests: a play sign is requested
 * first, and only when the reply says no purchase is needed is that sign used to request the code.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.LiveCourseDetailContract;
import com.talrivel.caidiantong.entity.LiveCourseDetailEntity;
import com.talrivel.caidiantong.model.CourseDetailModel;
import com.talrivel.caidiantong.model.LiveCourseDetailModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class LiveCourseDetailPresenter extends BasePresenter<LiveCourseDetailContract.View> implements LiveCourseDetailContract.Presenter {

    private LiveCourseDetailModel detailModel;
    private Context mContext;
    /**
     * Reloaded from preferences by createFreeOrder and getVideoPlayCode; getLiveDetailData uses
     * the id passed in instead.
     */
    private String userId;
    private CourseDetailModel courseDetailModel;

    public LiveCourseDetailPresenter(Context context) {
        this.mContext = context;
        detailModel = new LiveCourseDetailModel();
        courseDetailModel=new CourseDetailModel();
    }

    @Override
    public void getLiveDetailData(int userId, int courseId) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        // The int ids are signed as strings (userId 7 becomes "7"), while the model receives the
        // int values.
        ParameterUtils.putParams("userId", "" + userId);
        ParameterUtils.putParams("courseId", "" + courseId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(detailModel.getLiveDetailData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), userId, courseId).subscribe(new Consumer<LiveCourseDetailEntity>() {
            @Override
            public void accept(LiveCourseDetailEntity entity) throws Exception {
                if (entity.isSuccess()) {
                    mView.showDataSuccess(entity);
                } else {
                    mView.showDataError(entity.getMessage());
                }
            }
        }, throwable -> mView.showDataError(throwable.getMessage())));

    }

    @Override
    public void createFreeOrder(String payType, String shopData, String orderForm) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("payType", payType);
        ParameterUtils.putParams("shopData", shopData);
        ParameterUtils.putParams("orderForm", orderForm);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(courseDetailModel.createFreeOrder(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), userId, payType, shopData, orderForm).subscribe(entity->{
            // On success the view is only notified through showBuyFeeResult; the reply entity is
            // not passed on.
            if (entity.isSuccess()){
                mView.showBuyFeeResult();
            }else {
                mView.showDataError(entity.getMessage());
            }
        },throwable -> {
            mView.showDataError(throwable.getMessage());
        }));

    }

    @Override
    public void getVideoPlayCode(String courseId, String catalogId, String buyCourseId, String prevCatalogId) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("courseId", courseId);
        ParameterUtils.putParams("catalogId", catalogId);
        ParameterUtils.putParams("buyCourseId", buyCourseId);
        ParameterUtils.putParams("prevCatalogId", prevCatalogId);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        // The play sign is requested first; the play code is only fetched when no purchase is needed
        addSubscription(detailModel.getVideoPlaySign(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), courseId, catalogId, userId, buyCourseId, prevCatalogId).flatMap(playInfoEntity -> {
            // A missing entity or sign becomes an exception carrying the server's message. This
            // ends the chain and reaches the error handler below, which shows that message.
            if (playInfoEntity.getEntity() == null) {
                throw new Exception(playInfoEntity.getMessage());
            }
            String playSign = playInfoEntity.getEntity().getSign();
            if (playSign == null) {
                throw new Exception(playInfoEntity.getMessage());
            }
            // needBuy selects the branch: 0 fetches the play code with the sign, 1 shows a toast
            // asking the user to buy the course, and any other value shows a toast saying the
            // viewing period has ended.
            if (playInfoEntity.getEntity().getNeedBuy() == 0) {
                // The reset runs only when the play-sign reply arrives, after the first request's
                // signature was already built. The play-code request therefore gets its own
                // freshly signed map.
                ParameterUtils.resetParams();
                ParameterUtils.putParams("palySign", playSign);
                TreeMap<String, String> playParamsMap = ParameterUtils.getParamsMap();
                return detailModel.getVideoPlayCode(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(playParamsMap),
                        playParamsMap.get(Constant.TIME_STAMP), playSign);
            } else if (playInfoEntity.getEntity().getNeedBuy() == 1) {
                ToastUtil.showShort("还未购买此课程，建议立即购买此课，学习更多章节！");
            } else {
                ToastUtil.showShort("此课程观看有效期已到，请重新购买再次学习！");
            }
            // Returning an empty Observable completes the chain without emitting anything. In the
            // buy and expired cases the success handler never runs, and the toast is the only
            // feedback.
            return Observable.empty();
        }).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.onPlayCodeSuccess(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, throwable -> {
            mView.showDataError(throwable.getMessage());
        }));
    }
}
