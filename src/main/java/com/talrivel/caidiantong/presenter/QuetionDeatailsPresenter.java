/*
 * Handles liking a question through a callback model. addLiked rejects a zero question id or the
 * default user id with a retry message; otherwise it hands both ids to QuetionDeatailsModel with
 * this presenter as the callback. onSuccess and onFailure then report fixed texts to the view,
 * ignoring the data and exception.
 */
package com.talrivel.caidiantong.presenter;

import com.talrivel.caidiantong.contract.QuetionDeatailsContract;
import com.talrivel.caidiantong.model.QuetionDeatailsModel;
import com.talrivel.caidiantong.util.Constant;

public class QuetionDeatailsPresenter implements QuetionDeatailsContract.Presenter, QuetionDeatailsModel.AddLikedCallback {

    private QuetionDeatailsContract.View view;
    private QuetionDeatailsContract.Model model;

    public QuetionDeatailsPresenter(QuetionDeatailsContract.View view) {
        this.view = view;
        model = new QuetionDeatailsModel();
    }

    @Override
    public void addLiked(int questionId, int userId) {
        if (questionId == 0 || userId == Constant.USERDEFAULTID) {
            view.showFails("请稍后重试");
        } else {
            model.addLiked(questionId, userId, this);
        }

    }

    @Override
    public void onSuccess(String data) {
        view.showSucces("成功");
    }

    @Override
    public void onFailure(String msg, Exception e) {
        view.showFails("失败");
    }
}
