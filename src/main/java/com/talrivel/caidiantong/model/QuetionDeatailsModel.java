/*
 * Likes a question on behalf of a user and reports the outcome through a callback instead of
 * returning an Observable. addLiked converts the int IDs to strings and signs them through static
 * ParameterUtils calls. It then sends the request on the I/O scheduler and invokes the callback on
 * the Android main thread.
 */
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
    /**
     * onFailure receives a null exception when the server replied but isSuccess was false, and an
     * Exception wrapping the Throwable when the stream itself failed.
     */
    public interface AddLikedCallback {
        void onSuccess(String data);

        void onFailure(String msg, Exception e);
    }

    @Override
    public void addLiked(int questionId, int userId, AddLikedCallback addLikedCallback) {
        String questionIdText = String.valueOf(questionId);
        String userIdText = String.valueOf(userId);
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userIdText);
        ParameterUtils.putParams("questionId", questionIdText);
        // The sign and timestamp come from this map, so the same ID strings appear in both the
        // signature and the request.
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        RetrofitUtil.getDemoApi().questionLike(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), userIdText, questionIdText)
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
