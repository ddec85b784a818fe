/*
 * Checks whether the current user may preview-listen to a material. It adds the stored user id,
 * calls ExamAudioModel, and routes success, server failure or thrown error to the view.
 */
package com.talrivel.caidiantong.added.mvp;

import android.content.Context;

import com.talrivel.caidiantong.added.bean.ExamAudioBean;
import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

public class ExamAudioPresenter extends BasePresenter<ExamAudioContract.View> implements ExamAudioContract.Presenter {


    private ExamAudioModel examAudioModel;

    public ExamAudioPresenter(Context mContext) {
        this.context = mContext;
        examAudioModel = new ExamAudioModel();
    }

    @Override
    public void checkPreviewListen(String materialId) {
        // The int user id from preferences is sent as its decimal string.
        String USER_ID = String.valueOf(PreferencesUtils.getInt(context, Constant.USERIDKEY));
        // The material id is passed first to match the model's parameter order. Swapping the two
        // would send each value under the other key.
        addSubscription(examAudioModel.checkPreviewListen(materialId,USER_ID).subscribe(
                new Consumer<ExamAudioBean>() {
                    @Override
                    public void accept(ExamAudioBean bean) throws Exception {
                        // The whole bean reaches the view only when the server reports success.
                        if (bean.isSuccess()) {
                            mView.showDataSuccess(bean);
                        } else {
                            mView.showDataError(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError("获取数据失败");
                    }
                }));
    }
}
