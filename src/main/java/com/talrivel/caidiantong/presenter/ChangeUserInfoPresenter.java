/*
 * Lets the user edit profile fields and change the password, reporting each outcome to the
 * contract's View. Every request rebuilds the parameter set behind ParameterUtils, signs it, and
 * reads the timestamp back from that same map. It then sends the call and registers the
 * subscription with the base presenter. The password change is two chained requests: an RSA public
 * key and sign are fetched, the three passwords are encrypted with that key, and only then is the
 * update sent. Failed results and transport errors both end in showDataError.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.ChangeUserInfoContract;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.model.ChangeUserInfoModel;
import com.talrivel.caidiantong.model.RsaModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.RSAUtils;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class ChangeUserInfoPresenter extends BasePresenter<ChangeUserInfoContract.View> implements ChangeUserInfoContract.Presenter {
    private ChangeUserInfoModel changeUserInfoModel = new ChangeUserInfoModel();
    private RsaModel rsaModel = new RsaModel();

    public ChangeUserInfoPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void updateUserInfo(String nickname, String realName, String userInfo) {
        // The user id comes from the stored int preference and is sent as a string, both in the
        // signed map and as a call argument.
        String userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        // ParameterUtils is used through static calls, so the set is reset first and filled
        // completely before getParamsMap is read and signed.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        // Fields left null are kept out of the signed map but are still passed to the call as
        // null.
        if (nickname != null) {
            ParameterUtils.putParams("nickname", nickname);
        }
        if (realName != null) {
            ParameterUtils.putParams("realName", realName);
        }
        if (userInfo != null) {
            ParameterUtils.putParams("userInfo", userInfo);
        }
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(changeUserInfoModel.updateUserInfo(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId, nickname, realName, null, null, userInfo)
                .subscribe(this::showResult, e -> mView.showDataError("修改个人信息异常,请稍后重试")));
    }

    @Override
    public void updateUserPwd(String nowPwd, String newPwd, String confirmPwd) {
        String userId = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        ParameterUtils.resetParams();
        // The key request carries no parameters of its own, only the sign and timestamp taken from
        // this map.
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        addSubscription(rsaModel.getRsaSgin(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP))
                .flatMap(rsaEntity -> {
                    String publicKey = rsaEntity.getEntity().getPublicKey();
                    String now = RSAUtils.encodePwd(nowPwd, publicKey);
                    String pwd = RSAUtils.encodePwd(newPwd, publicKey);
                    String confirm = RSAUtils.encodePwd(confirmPwd, publicKey);
                    // The parameters are rebuilt here because this runs only after the key
                    // arrives, and the encrypted values and rsaSign are not known before then;
                    // they are signed exactly as they are sent.
                    ParameterUtils.resetParams();
                    ParameterUtils.putParams("userId", userId);
                    ParameterUtils.putParams("nowPwd", now);
                    ParameterUtils.putParams("newPwd", pwd);
                    ParameterUtils.putParams("confirmPwd", confirm);
                    ParameterUtils.putParams("rsaSign", rsaEntity.getEntity().getSign());
                    TreeMap<String, String> params = ParameterUtils.getParamsMap();
                    return RetrofitUtil.getDemoApi().updateUserPwd(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params),
                            params.get(Constant.TIME_STAMP), userId, now, pwd, confirm, rsaEntity.getEntity().getSign())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                })
                .subscribe(this::showResult, e -> mView.showDataError("修改密码异常,请稍后重试")));
    }

    /**
     * Routes a PublicEntity by its success flag: the entity itself goes to the View on success,
     * its message otherwise.
     */
    private void showResult(PublicEntity entity) {
        if (entity.isSuccess()) {
            mView.showDataSuccess(entity);
        } else {
            mView.showDataError(entity.getMessage());
        }
    }
}
