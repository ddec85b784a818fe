/*
 * Holds a context and a new AdvisoryModel for an AdvisoryContract view but issues no requests of
 * its own, so all its behaviour comes from BasePresenter.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.contract.AdvisoryContract;
import com.talrivel.caidiantong.model.AdvisoryModel;

public class AdvisoryPresenter extends BasePresenter<AdvisoryContract.View> implements AdvisoryContract.Presenter {
    private Context mContext;
    private AdvisoryModel model;

    public AdvisoryPresenter(Context mContext) {
        this.mContext = mContext;
        model = new AdvisoryModel();
    }
}
