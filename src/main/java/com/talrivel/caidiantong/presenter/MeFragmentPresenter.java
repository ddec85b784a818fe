/*
 * Fetches data for the personal page: the user's profile and the agent status check. Both methods
 * read the stored int user id, sign a request whose only parameter is that id, and pass the result
 * to the view. Neither checks the network or shows a loading view first.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.MeFragmentContract;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.model.MeFragmentModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class MeFragmentPresenter extends BasePresenter<MeFragmentContract.View> implements MeFragmentContract.Presenter {
    private Context mContext;
    private MeFragmentModel meFragmentModel;

    public MeFragmentPresenter(Context context) {
        mContext = context;
        meFragmentModel = new MeFragmentModel();
    }

    /**
     * Overwritten from preferences at the start of each request, so it reflects the stored id at
     * call time.
     */
    private int userId;

    @Override
    public void getUserInfo() {
        userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(userId));
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // The id is sent as text both in the signed map and as the request argument, so 42 is sent
        // as "42".
        addSubscription(meFragmentModel.getPersonalData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), String.valueOf(userId))
                .subscribe(new Consumer<PublicEntity>() {
                    @Override
                    public void accept(PublicEntity publicEntity) throws Exception {
                        if (publicEntity.isSuccess()) {
                            mView.showDataSuccess(publicEntity);
                        } else {
                            // A failed response shows the server's message.
                            mView.showDataError(publicEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors here are only logged and the view is not told, unlike in
                        // checkAgentUser.
                        Log.e("zqerror", "获取个人数据异常:" + throwable.getMessage());
                    }
                })
        );
    }

    @Override
    public void checkAgentUser() {
        userId = PreferencesUtils.getInt(mContext, Constant.USERIDKEY);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", String.valueOf(userId));
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(meFragmentModel.checkAgentUser(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP), String.valueOf(userId))
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mView.showCheckAgentSuccess(bean);
                    } else {
                        mView.showDataError(bean.getMessage());
                    }
                }, throwable -> {
                    // Errors are logged and also shown to the view with the exception message
                    // appended.
                    Log.e("zqerror", "校验推广员状态异常:" + throwable.getMessage());
                    mView.showDataError("校验推广员状态异常:" + throwable.getMessage());
                })
        );
    }
}
