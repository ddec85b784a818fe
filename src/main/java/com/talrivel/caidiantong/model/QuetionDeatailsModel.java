package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.QuetionDeatailsContract;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class QuetionDeatailsModel implements QuetionDeatailsContract.Model {
    public interface AddLikedCallback {
        void onSuccess(String data);

        void onFailure(String msg, Exception e);
    }

    @Override
    public void addLiked(int id, int type, AddLikedCallback addLikedCallback) {
        String questionId = String.valueOf(id);
        String userId = String.valueOf(type);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("questionId", questionId);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        RetrofitUtil.getDemoApi().questionLike(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userId, questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        addLikedCallback.onSuccess(entity.getMessage());
                    } else {
                        addLikedCallback.onFailure(entity.getMessage(), null);
                    }
                }, e -> addLikedCallback.onFailure(e.getMessage(), new Exception(e)));
    }
}
