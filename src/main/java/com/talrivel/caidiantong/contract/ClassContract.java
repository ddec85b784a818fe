/*
 * Declares empty view and presenter interfaces; the view's BaseViewI type is Object.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;

public interface ClassContract {
    interface View extends BaseViewI<Object> {
    }

    interface Presenter {
    }
}
