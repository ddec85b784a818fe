/*
 * Loads pages of live courses filtered by subject, name and order type, plus the category data
 * used for filtering, and passes both to the live list view. Each request resets and fills the
 * shared ParameterUtils parameters, signs them, and subscribes to LiveListNewActModel through
 * addSubscription. For the course list, the page number in the reply decides whether an empty list
 * means no courses at all or no more courses.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.LiveListNewActContract;
import com.talrivel.caidiantong.entity.VocationNewEntity;
import com.talrivel.caidiantong.model.LiveListNewActModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class LiveListNewActPresenter extends BasePresenter<LiveListNewActContract.View> implements LiveListNewActContract.Presenter {

    private LiveListNewActModel model;
    private Context mContext;

    public LiveListNewActPresenter(Context context) {
        this.mContext = context;
        model = new LiveListNewActModel();
    }

    @Override
    public void getLiveCourseList(String subjectIds, String courseName, int orderType, int currentPage) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("subjectIds", subjectIds);
        ParameterUtils.putParams("courseName", courseName);
        ParameterUtils.putParams("orderType", "" + orderType);
        // orderType and currentPage are signed as strings but passed to the model as ints.
        ParameterUtils.putParams("currentPage", "" + currentPage);
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        model.getLiveCourseListData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), currentPage, subjectIds, courseName, orderType);
        addSubscription(model.getLiveCourseListData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP), currentPage, subjectIds, courseName, orderType).subscribe(entity -> {
            // A reply that reports success but carries no entity is handled like a failure and
            // shows the server message.
            if (entity.isSuccess()&&entity.getEntity()!=null) {
                // The first-page check uses pageNum from the reply, not the requested currentPage.
                // An empty page 1 shows the empty view, while an empty later page, such as page 2,
                // shows a no-more-courses message and keeps the content visible.
                if (entity.getEntity().getPageNum()==1){
                    if (entity.getEntity().getList().isEmpty()){
                        mView.showEmptyView("没有相应的课程,请稍后再来");
                    }else {
                        mView.showContentView();
                        mView.showDataSuccess(entity);
                    }
                }else {
                    if (entity.getEntity().getList().isEmpty()){
                        mView.showDataError("没有更多课程");
                        mView.showContentView();
                    }else {
                        mView.showContentView();
                        mView.showDataSuccess(entity);
                    }
                }
            } else {
                mView.showDataError(entity.getMessage());
            }
        }, e -> {
            Log.e("qqqqqqqqq", "获取直播课程列表异常" + e.getMessage());
            // A thrown error is logged and the view moves to its retry state.
            mView.showRetryView();
        }));
    }

    @Override
    public void getVocationData() {
        ParameterUtils.resetParams();
        // No connection check runs before this request; the connection is checked only in the
        // error handler below.
        ParameterUtils.noParams();
        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(model.getVocationData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                paramsMap.get(Constant.TIME_STAMP)).subscribe(new Consumer<VocationNewEntity>() {
            @Override
            public void accept(VocationNewEntity vocationEntity) throws Exception {
                if (vocationEntity.getSuccess()) {
                    mView.showVocationData(vocationEntity);
                } else {
                    mView.showDataError(vocationEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "直播列表获取课程列表---分类数据异常:" + throwable.getMessage());
                // After a failure, a missing connection shows a no-network message. Otherwise the
                // content view is restored with no message.
                if (!NetWorkUtils.isNetworkConnected(mContext)) {
                    mView.showDataError("没有网络连接,请检查网络!");
                } else {
                    mView.showContentView();
                }
            }
        }));
    }

}
