/*
 * Groups a presenter that searches all classes by keyword and page and joins a class by id with a
 * view typed on ClassAllEntity. The view has a separate method for the join result.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.AddClassEntity;
import com.talrivel.caidiantong.entity.ClassAllEntity;

public interface ClassAllListContract {
    interface View extends BaseViewI<ClassAllEntity> {
        void onAddClassSuccess(AddClassEntity entity);
    }

    interface Presenter {
        void getClassAllList(String keyword, int currentPage);

        void addClass(String classId);
    }
}
