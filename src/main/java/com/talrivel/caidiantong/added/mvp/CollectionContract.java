/*
 * Defines the contract for a favourites list screen. The presenter loads pages by number and
 * deletes by ids, and the view gets pages and the position of a deleted entry.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.CollectionListBean;
import com.talrivel.caidiantong.base.BaseViewI;

public interface CollectionContract {
    interface View extends BaseViewI<CollectionListBean> {
        void showDeleteResult(int position);
    }

    interface Presenter {
        void findOfflineCollectionListPage(String currentPage);

        void deleteCollection(String courseOfflineIds,int position);
    }
}
