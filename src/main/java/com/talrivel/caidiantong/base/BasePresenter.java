/*
 * Base presenter holding the attached view and context, plus every subscription it starts, so they
 * can all be cancelled together.
 */
package com.talrivel.caidiantong.base;

import android.content.Context;

import com.talrivel.caidiantong.util.NetWorkUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<V extends BaseViewI> implements BasePresenterI {
    protected V mView;
    protected Context context;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Both fields stay null until this is called, so subclasses must not touch mView or context
     * before attachment.
     */
    public void attachView(V view, Context context) {
        this.mView = view;
        this.context = context;
    }

    public void addSubscription(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void unsubcrible() {
        // CompositeDisposable.clear disposes every added subscription but keeps the container
        // usable, so later addSubscription calls still work.
        compositeDisposable.clear();
    }

    @Override
    public boolean checkNetWork(Context context) {
        return NetWorkUtils.isNetworkConnected(context);
    }
}
