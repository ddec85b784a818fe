/*
 * Declares the view and presenter contract for the offline course list screen, including the
 * vocation, place and teacher data used as filters.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.FaceGiveListBean;
import com.talrivel.caidiantong.added.bean.FaceGivePlaceBean;
import com.talrivel.caidiantong.added.bean.FaceGiveTeacherBean;
import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.VocationNewEntity;

public interface FaceGiveListContract
{
    interface View extends BaseViewI<FaceGiveListBean>{
        void showVocationData(VocationNewEntity entity);

        void showFaceGivePlaceSucc(FaceGivePlaceBean entity);

        void showFaceGiveTeacherSucc(FaceGiveTeacherBean entity);
    }

    interface Presenter {

        /**
         * All filters and the page number are strings passed straight to the request; currentPage
         * must parse as an integer.
         */
        void getFaceGiveListData(String subjectIds, String teacherIds, String area, String order, String currentPage);

        void getVocationData();

        void getFaceGivePlace();

        void getFaceGiveTeacher();
    }
}
