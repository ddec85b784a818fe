/*
 * Binds the View to PublicEntity plus a child-subject callback; the Presenter queries subjects by
 * parent id and sets the user's subjects from a parent id and a string of child ids.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.AllChildSubjectEntity;
import com.talrivel.caidiantong.entity.PublicEntity;

/**
 * 教程
 */
public interface GuideChooseLessonContract {
    interface View extends BaseViewI<PublicEntity> {
        void showAllChildData(AllChildSubjectEntity allSubjectEntity);

    }

    interface Presenter {
        void setUserSubjectData(String parentId, String childIds);

        void querySubjectByParentIds(String parentId);
    }
}
