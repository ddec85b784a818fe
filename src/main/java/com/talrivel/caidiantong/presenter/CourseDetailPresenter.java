/*
 * Fetches a course's details, pages through its feedback comments, creates free orders and looks
 * up the course packages for a course, passing each server reply to the view. Signed requests
 * clear the static ParameterUtils buffer, add their own parameters, and send the buffer's
 * signature and timestamp along with the raw values; each subscription goes to addSubscription.
 * getCourseDetail is the only method that stores userId, so createFreeOrder sends the id read by
 * the last detail request, and null if none has run yet.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.CourseDetailContract;
import com.talrivel.caidiantong.model.CourseDetailModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import java.util.TreeMap;

public class CourseDetailPresenter extends BasePresenter<CourseDetailContract.View> implements CourseDetailContract.Presenter {
    private CourseDetailModel courseDetailModel;
    private Context mContext;
    private String userId;
    public CourseDetailPresenter(Context mContext) {
        this.mContext=mContext;
        courseDetailModel=new CourseDetailModel();
    }

    @Override
    public void getCourseDetail(String courseId) {
        userId=String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        if(!NetWorkUtils.isNetworkConnected(mContext)){
            mView.showNetErrorView();
            return;
        }
        // The loading view is shown only after the network check passes, so an offline call goes
        // straight to the network error view.
        mView.showLoadingView();
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId",courseId);
        ParameterUtils.putParams("userId", userId);
        // The signature and the timestamp sent with the request are both read from this one map,
        // so they come from the same parameter set.
        TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(courseDetailModel.getCourseDetail(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                (String) paramsMap.get(Constant.TIME_STAMP), userId,courseId).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.showContentView();
                mView.showCourseDetailData(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        },e->{
            Log.e("zqerror","获取课程详情信息:"+e.getMessage());
            mView.showRetryView();
        }));
    }

    @Override
    public void getCourseComment(String courseId,String catalogId,String currentPage) {
        if(!NetWorkUtils.isNetworkConnected(mContext)){
            mView.showNetErrorView();
            return;
        }
        // Parsed only to tell page 1 from later pages; a non-numeric currentPage throws before the
        // request is made.
        final int page=Integer.parseInt(currentPage);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("courseId",courseId);
        // A null catalogId is left out of the signed parameters but is still passed to the model
        // call below.
        if (catalogId!=null){
            ParameterUtils.putParams("catalogId",catalogId);
        }
        ParameterUtils.putParams("currentPage",currentPage);
        TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(courseDetailModel.getCourseComment(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                (String) paramsMap.get(Constant.TIME_STAMP), courseId,catalogId,currentPage).subscribe(entity -> {
            // A non-empty list shows the comments. An empty or missing list on a later page
            // signals the end through applyResult and keeps the content visible, while on page 1
            // it shows the comment-empty view. An unsuccessful reply matches no branch, so the
            // view is not updated and the message is only logged.
            if (entity.isSuccess()&&entity.getEntity().getList()!=null&&entity.getEntity().getList().size() !=0) {
                mView.showContentView();
                mView.showCourseFeedBackData(entity);

            } else if (entity.isSuccess()&&(entity.getEntity().getList() ==null ||entity.getEntity().getList().size() == 0)&&page!=1){
                mView.applyResult();
                mView.showContentView();
            }
            else if(entity.isSuccess()&&(entity.getEntity().getList() ==null ||entity.getEntity().getList().size() == 0)&&page==1){
                mView.showCommentEmptyView();
            }
            // Runs after every branch, including the successful ones.
            Log.i("wtf","获取课程反馈列表异常:"+entity.getMessage());
        },e->{
            Log.e("zqerror","获取课程反馈列表异常:"+e.getMessage());
            mView.showRetryView();
        }));
    }

    @Override
    public void createFreeOrder(String payType, String shopData, String orderForm, boolean showResult) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId",userId);
        ParameterUtils.putParams("payType",payType);
        ParameterUtils.putParams("shopData",shopData);
        ParameterUtils.putParams("orderForm",orderForm);
        TreeMap paramsMap = ParameterUtils.getParamsMap();
        addSubscription(courseDetailModel.createFreeOrder(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap),
                (String) paramsMap.get(Constant.TIME_STAMP),userId,payType,shopData,orderForm).subscribe(entity -> {
            if (entity.isSuccess()) {
                // The presenter does not read showResult; it is passed through so the view decides
                // what follows a successful order.
                mView.showBuyFeeResult(showResult);
            } else {
                mView.showDataError(entity.getMessage());
            }
        },e->{
            Log.e("zqerror","创建免费订单异常:"+e.getMessage());
            mView.showDataError("请求失败");
        }));
    }

    @Override
    public void findCpackageByCourseId(String courseId) {
        // Unlike the other requests, this one is sent without a signature, a timestamp or a
        // network check, and both an unsuccessful reply and an exception end in showDataError.
        addSubscription(courseDetailModel.findCpackageByCourseId(courseId).subscribe(entity -> {
            if (entity.isSuccess()) {
                mView.showCPackageCourse(entity);
            } else {
                mView.showDataError(entity.getMessage());
            }
        },e-> mView.showDataError("请求失败")));

    }
}
