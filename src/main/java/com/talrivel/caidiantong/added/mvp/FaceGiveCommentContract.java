/*
 * Defines the contract for an offline course screen that lists comments page by page, adds a
 * comment, and saves, deletes or checks the course as a favourite. Each action has its own view
 * callback, and the favourite check reports a boolean through showCollection.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.FaceGiveCommentBean;
import com.talrivel.caidiantong.base.BaseViewI;

public interface FaceGiveCommentContract {
    interface View extends BaseViewI<FaceGiveCommentBean> {
        void showSaveResult();

        void showDeleteResult();

        void showAddResult();

        void showCollection(boolean isCollection);
    }

    interface Presenter {
        /**
         * The page number comes before the course id.
         */
        void getOfflineCommentList(String currentPage, String courseOfflineId);

        void saveCollection(String courseOfflineId);

        void deleteCollection(String courseOfflineId);

        void addOfflineComment(String courseOfflineId,String comment);

        void findOfflineCollectionIsCollection(String courseOfflineId);
    }
}
