/*
 * Runs three membership requests and routes each result to the attached view: the current user's
 * membership status, a user member list sent without user fields, and a paged buy record. Every
 * method stores the user id in the userId field, checks connectivity, rebuilds the shared
 * ParameterUtils parameters, signs the sorted map and subscribes to a MyMemberModel stream through
 * addSubscription. With no network, each method shows the net error view and returns before any
 * parameter is touched. Every stream error is logged and brings the view back to its content
 * state.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.MyMemberContract;
import com.talrivel.caidiantong.entity.UserMemberBuyRecord;
import com.talrivel.caidiantong.entity.UserMemberEntity;
import com.talrivel.caidiantong.entity.UserMemberListEntity;
import com.talrivel.caidiantong.model.MyMemberModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class MyMemberPresenter extends BasePresenter<MyMemberContract.View> implements MyMemberContract.Presenter {

    /**
     * Overwritten from preferences at the start of each request method; queryUserMemberList sets
     * it but does not send it.
     */
    private String userId;
    private Context mContext;
    private MyMemberModel myMemberModel;

    public MyMemberPresenter(Context context) {
        this.mContext = context;
        this.myMemberModel = new MyMemberModel();
    }


    @Override
    public void queryMyMember() {
        // Read before the connectivity check, so the field is refreshed even when no request is
        // made.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        final TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(myMemberModel.queryMyMember(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId)
                .subscribe(new Consumer<UserMemberEntity>() {
                    @Override
                    public void accept(UserMemberEntity userMemberEntity) throws Exception {
                        // Only a successful response switches to content; a failed one shows the
                        // server message and leaves the view state as it was.
                        if (userMemberEntity.isSuccess()) {
                            mView.showContentView();
                            mView.showIsMember(userMemberEntity);
                        } else {
                            mView.showDataError(userMemberEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A stream error here is only logged and returns the view to content, with
                        // no message to the user.
                        Log.e("zqerror", "查询我的会员异常" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }

    @Override
    public void queryUserMemberList() {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));

        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        ParameterUtils.resetParams();
        // This request carries no user fields; noParams is called in place of putParams before the
        // map is read for the sign and timestamp.
        ParameterUtils.noParams();
        final TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(myMemberModel.queryUserMemberList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP))
                .subscribe(new Consumer<UserMemberListEntity>() {
                    @Override
                    public void accept(UserMemberListEntity userMemberListEntity) throws Exception {
                        // Success and failure both end in the content view; only the success path
                        // hands the list to the view.
                        if (userMemberListEntity.isSuccess()) {
                            mView.showDataSuccess(userMemberListEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(userMemberListEntity.getMessage());
                            mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "查询我的会员列表异常" + throwable.getMessage());
                        // Unlike queryMyMember, a stream error here is also shown to the user,
                        // with the throwable's message appended.
                        mView.showDataError("查询我的会员列表异常" + throwable.getMessage());
                        mView.showContentView();
                    }
                }));
    }

    @Override
    public void userMemberBuyRecord(String currentPage) {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));

        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }
        // Non-numeric text throws NumberFormatException here, before the parameters are rebuilt or
        // a request is sent.
        final int page = Integer.parseInt(currentPage);
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        final TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(myMemberModel.userMemberBuyRecord(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, currentPage)
                .subscribe(new Consumer<UserMemberBuyRecord>() {
                    @Override
                    public void accept(UserMemberBuyRecord userMemberBuyRecord) throws Exception {
                        // Success also needs a non-null entity; any other response only returns to
                        // the content view, with no message.
                        if (userMemberBuyRecord.isSuccess()&&userMemberBuyRecord.getEntity() != null) {
                            mView.showContentView();


                            // Page 1 is passed to the view even when its list is empty, so the
                            // view handles that case; a later page with a null or empty list calls
                            // applyResult.
                            if (page == 1) {
                                    mView.userMemberBuyRecordResult(userMemberBuyRecord);

                            } else {
                                if (userMemberBuyRecord.getEntity().getList() == null || userMemberBuyRecord.getEntity().getList().isEmpty()) {
                                    mView.applyResult();
                                } else {
                                    mView.userMemberBuyRecordResult(userMemberBuyRecord);

                                }
                            }

                        } else {
                            mView.showContentView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "查询我的会员列表异常" + throwable.getMessage());
                        // The error text is shown with the throwable's message appended, then the
                        // content view is restored.
                        mView.showDataError("查询我的会员列表异常" + throwable.getMessage());
                        mView.showContentView();

                    }
                }));
    }
}
