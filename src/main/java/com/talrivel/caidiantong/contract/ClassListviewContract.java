/*
 * Declares only a presenter, which looks up class list data by page number; there is no view
 * interface.
 */
package com.talrivel.caidiantong.contract;

public interface ClassListviewContract {
    interface Presenter {
        void findClassListviewData(int currentPage);
    }
}
