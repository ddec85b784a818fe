/*
 * Drives a message screen: it pages through the user's messages, changes one message's status and
 * removes messages by id. Each call checks connectivity, rebuilds the shared ParameterUtils
 * parameters, signs the sorted map and subscribes to a MyMsgModel stream; results go to the
 * attached view. When the network is missing, these methods report a text through showDataError
 * instead of switching to a network error view. changeMsgStatus passes the caller's position back
 * so the view can act on that entry.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.MyMsgContract;
import com.talrivel.caidiantong.entity.MsgEntity;
import com.talrivel.caidiantong.model.MyMsgModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class MyMsgPresenter extends BasePresenter<MyMsgContract.View> implements MyMsgContract.Presenter {
    private Context mContext;
    private MyMsgModel myMsgModel;

    public MyMsgPresenter(Context context) {
        this.mContext = context;
        this.myMsgModel = new MyMsgModel();
    }

    @Override
    public void getMsgList(String currentPage) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("没有网络连接,请检查网络!");
            return;
        }
        String userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));

        // The page is parsed before the request is built, so non-numeric text throws here; the int
        // later decides how an empty result is shown.
        final int page = Integer.parseInt(currentPage);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);

        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(myMsgModel.getMsgList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), userId, currentPage)
                .subscribe(new Consumer<MsgEntity>() {
                    @Override
                    public void accept(MsgEntity entity) throws Exception {
                        if (entity.isSuccess()) {
                            mView.showContentView();
                            // On page 1, no messages shows the empty view; on a later page it
                            // calls applyResult.
                            if (page == 1) {
                                // Entity, list and emptiness are checked in that order, so a null
                                // entity counts as no messages instead of throwing.
                                if (entity.getEntity() == null || entity.getEntity().getList() == null || entity.getEntity().getList().isEmpty()) {
                                    mView.showEmptyView("系统没有给您发过任何消息哦~~~");
                                } else {
                                    mView.showDataSuccess(entity);
                                }
                            } else {
                                if (entity.getEntity() == null || entity.getEntity().getList() == null || entity.getEntity().getList().isEmpty()) {
                                    mView.applyResult();
                                } else {
                                    mView.showDataSuccess(entity);
                                }
                            }
                        } else {
                            // A failed response shows the retry view and the server's message.
                            mView.showRetryView();
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stream errors show a fixed text and the retry view; the throwable is not
                        // logged here.
                        mView.showDataError("获取数据失败");
                        mView.showRetryView();
                    }
                }));
    }

    @Override
    public void changeMsgStatus(String id, String userId, final int position) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showDataError("没有网络连接,请检查网络!");
            return;
        }

        ParameterUtils.resetParams();
        ParameterUtils.putParams("id", id);
        ParameterUtils.putParams("userId", userId);

        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(myMsgModel.changeMsgStatus(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), id, userId)
                .subscribe(new Consumer<MsgEntity>() {
                    @Override
                    public void accept(MsgEntity entity) throws Exception {
                        if(entity.isSuccess()){
                            // Only the caller's position is passed on, so 3 leads to
                            // showChangeMsgStatusResult(3); nothing else from the response is
                            // used.
                            mView.showChangeMsgStatusResult(position);
                        }else{
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror","改变消息状态异常:"+throwable.getMessage());
                        // After an error, a lost connection reports the network text; otherwise
                        // the view just returns to content with no message.
                        if(!NetWorkUtils.isNetworkConnected(mContext)){
                            mView.showDataError("没有网络连接,请检查网络!");
                        }else{
                            mView.showContentView();
                        }
                    }
                }));


    }

    @Override
    public void removeMsg(String id) {
        // The network check runs before the empty-id check, so with no connection an empty id
        // still reports the delete failure text.
        if(!NetWorkUtils.isNetworkConnected(mContext)){
            mView.showDataError("删除失败,请重试");
            return;
        }
        if(TextUtils.isEmpty(id)){
            mView.showDataError("您还没有选择任何消息!");
            return;
        }

        String userId = String.valueOf(PreferencesUtils.getInt(mContext,Constant.USERIDKEY));

        ParameterUtils.resetParams();
        // Only the id is signed and sent; this request carries no user id.
        ParameterUtils.putParams("id", id);

        TreeMap<String, String> paramsMap = ParameterUtils.getParamsMap();
        addSubscription(myMsgModel.removeMsg(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(paramsMap), paramsMap.get(Constant.TIME_STAMP), id)
                .subscribe(new Consumer<MsgEntity>() {
                    @Override
                    public void accept(MsgEntity entity) {
                        if(entity.isSuccess()){
                            mView.showRemoveMsgResult();
                        }else{
                            mView.showDataError(entity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e("zqerror","获取我的消息列表异常:"+throwable.getMessage());
                        // An error after the request reports the network text if the connection
                        // has dropped, and otherwise the delete failure text.
                        if(!NetWorkUtils.isNetworkConnected(mContext)){
                            mView.showDataError("没有网络连接,请检查网络!");
                        }else{
                            mView.showDataError("删除失败,请重试");
                        }
                    }
                }));
    }
}
