/*
 * Groups a presenter that loads a paged hot-class list, or the user's own topics chosen by an int
 * and a page, with a view typed on ClassTopicListEntity that has an extra empty-data method.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.ClassTopicListEntity;

public interface ClassHotContract {
    interface View extends BaseViewI<ClassTopicListEntity> {
        void onDataEmpty(ClassTopicListEntity entity);
    }

    interface Presenter {
        void getHotClassList(String currentPage);

        void getMyTopic(int which, int currentPage);
    }
}
