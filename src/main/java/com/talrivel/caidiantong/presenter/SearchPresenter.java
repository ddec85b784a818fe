/*
 * Forwards a course keyword search to the model, passing itself as the model's callback.
 */
package com.talrivel.caidiantong.presenter;

import android.text.TextUtils;

import com.talrivel.caidiantong.contract.SearchContract;
import com.talrivel.caidiantong.model.SearchModel;

/**
 * 首页详情，搜索结果页
 */

public class SearchPresenter implements SearchContract.Presenter, SearchModel.SearchCallback {
    private SearchContract.Model model;
    private SearchContract.View view;

    public SearchPresenter(SearchContract.View view){
        this.view=view;
        this.model=new SearchModel();
    }
    @Override
    public void findCourse(String keyWord) {
        // TextUtils.isEmpty is true for both null and "", so a blank keyword never reaches the
        // model, and view.fault gets an empty string instead.
        if(!TextUtils.isEmpty(keyWord)){
            model.findCourse(keyWord,this);
        }else{
            //data为空时，给其提示并关闭滚动条方法
            view.fault("");
        }
    }
    @Override
    public void succes(String result) {

    }

    @Override
    public void fault(String result) {

    }
}
