/*
 * Groups a presenter that loads the user's classes by page with a view that has separate methods
 * for empty results, given a user name, and for non-empty ones.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.ClassAllEntity;

public interface ClassMyContract {
    interface View extends BaseViewI<ClassAllEntity> {
        void onDataEmpty(String userName);

        void onDataNoEmpty(ClassAllEntity entity);
    }

    interface Presenter {
        void getMyClassList(int page);
    }
}
