/*
 * View callbacks shared by the contracts. V is the type passed to showDataSuccess, and the other
 * methods switch the screen between loading, content, empty and error states.
 */
package com.talrivel.caidiantong.base;

public interface BaseViewI<V> {
    void showDataSuccess(V data);

    void showDataError(String errorMessage);

    void showEmptyView(String emptyHint);

    void showDiyView(int layoutId, String emptyHint);

    void showLoadingView();

    void showContentView();

    void showNetErrorView();

    void showRetryView();

    void showCommentEmptyView();

    void applyResult();
}
