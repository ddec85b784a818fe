/*
 * Loads a paged list of free live lectures for a given date and books a lecture for the current
 * user. The list request is built and signed as a network observable, then handed to
 * getLocalFreeLiveListData with the page and user id. The presenter subscribes to whatever that
 * returns. Each response is sorted into content, end of list, empty first page or error. The user
 * id is read once from preferences when the presenter is built and is shared by both methods.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.FreeLiveContract;
import com.talrivel.caidiantong.entity.FreeLiveEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.model.FreeLiveModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class FreeLivePresenter extends BasePresenter<FreeLiveContract.View> implements FreeLiveContract.Presenter {

    private FreeLiveModel freeLiveModel;
    private Context mContext;
    /**
     * Holds the user id from preferences as a string. It is read only in the constructor, so a
     * later change in preferences is not seen by this instance.
     */
    private String userId;

    public FreeLivePresenter(Context mContext) {
        this.mContext = mContext;
        freeLiveModel = new FreeLiveModel();
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
    }

    /**
     * 获取免费台历直播
     *
     * @param currentPage 当前页
     *                    year    2018
     *                    month   4
     *                    date    12
     */
    @Override
    public void getFreeLiveList(String year, String month, String date, String currentPage) {
        // currentPage must be a decimal integer string. Otherwise parseInt throws here, before any
        // request is built.
        final int page = Integer.parseInt(currentPage);
        //接口请求参数Map
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage", currentPage);
        ParameterUtils.putParams("year", year);
        ParameterUtils.putParams("month", month);
        ParameterUtils.putParams("date", date);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        /**
         * @param authorization
         * @param sign
         * @param timestamp
         * @param year
         * @param month
         * @param date
         * @param currentPage
         */
        Observable<FreeLiveEntity> observable = freeLiveModel.getFreeLiveListData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), year, month, date, currentPage);
        // The subscription is on the observable returned by getLocalFreeLiveListData, which gets
        // the network observable plus page and userId as keys.
        addSubscription(freeLiveModel.getLocalFreeLiveListData(observable, String.valueOf(currentPage), String.valueOf(userId)).subscribe(new Consumer<FreeLiveEntity>() {
            @Override
            public void accept(FreeLiveEntity freeLiveEntity) throws Exception {
                // Branch trace. A success with a non-empty list shows data. Page 3 with a null
                // entity calls applyResult. Page 1 with a null entity or an empty list shows the
                // empty view. Page 3 with an entity but an empty list matches none of these and
                // falls through to showDataError with the server message.
                if (freeLiveEntity.isSuccess() && freeLiveEntity.getEntity() != null && (freeLiveEntity.getEntity().getList().size() != 0)) {
                    mView.showContentView();
                    mView.showDataSuccess(freeLiveEntity);
                } else if (freeLiveEntity.isSuccess() && freeLiveEntity.getEntity() == null && (page != 1)) {
                    mView.applyResult();
                } else if (freeLiveEntity.isSuccess() && (freeLiveEntity.getEntity() == null || (freeLiveEntity.getEntity().getList().size() == 0)) && (page == 1)) {
                    mView.showEmptyView("暂无免费直播");
                    // An empty first page shows the empty view and also sends the FREE_EMPTY
                    // constant through showDataError.
                    mView.showDataError(Constant.FREE_EMPTY);
                } else {
                    mView.showDataError(freeLiveEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "获取免费讲座列表异常:" + throwable.getMessage());
                // Connectivity is checked only after a failure, to choose between the
                // network-error view and the retry view.
                if (!NetWorkUtils.isNetworkConnected(mContext)) {
                    mView.showNetErrorView();
                } else {
                    mView.showRetryView();
                }
            }
        }));
    }

    /**
     * 预约讲座
     *
     * @param openId 开放课程Id
     */
    @Override
    public void reservation(final String openId, String courseId) {
        // Being offline shows the network-error view instead of a text message, and no request is
        // made.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }

        //接口请求参数Map
        ParameterUtils.resetParams();
        ParameterUtils.putParams("openId", openId);
        // Only openId and userId enter the signed map. courseId goes to the model as a separate
        // argument.
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        /**
         * @param authorization
         * @param sign
         * @param timestamp
         * @param openId
         * @param courseId
         * @param userId
         */
        addSubscription(freeLiveModel.saveCourseOpenBespeak(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), openId, courseId, userId).subscribe(new Consumer<PublicEntity>() {
            @Override
            public void accept(PublicEntity publicEntity) throws Exception {
                if (publicEntity.isSuccess()) {
                    mView.showReservationSuccess(publicEntity);
                } else {
                    mView.showDataError(publicEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed booking is only logged and the content view restored. The user gets no
                // error text here.
                Log.e("zqerror", "预约讲座异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }
}
