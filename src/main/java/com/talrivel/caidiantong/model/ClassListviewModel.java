/*
 * getClassListviewData sends no request, and every subscriber at once receives an
 * UnsupportedOperationException error, whatever currentPage is.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.HotClassList;

import io.reactivex.Observable;

public class ClassListviewModel {
    public Observable<HotClassList> getClassListviewData(int currentPage) {
        return Observable.error(new UnsupportedOperationException("DemoApi has no hot class list endpoint"));
    }
}
