package com.talrivel.caidiantong.base;

import android.content.Context;

/**
 * 公共Presenter约束类
 *
 */

public interface BasePresenterI {
    //解除绑定
    void unsubcrible();

    /**
     * 检查网络是否可用
     *
     * @param context
     * @return
     */
    boolean checkNetWork(Context context);
}
