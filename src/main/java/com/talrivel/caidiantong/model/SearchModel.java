/*
 * Searches courses by keyword, fetching only the first page and handing the reply to a callback as
 * a JSON string produced by Gson.
 */
package com.talrivel.caidiantong.model;

import com.google.gson.Gson;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.SearchContract;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class SearchModel implements SearchContract.Model {
    public interface SearchCallback {
        void succes(String result);

        void fault(String result);
    }

    /**
     * Only currentPage, courseName and isNotTypeKey are signed, matching the three non-null values
     * sent; the four null arguments are sent as they are and are not part of the signature.
     */
    @Override
    public void findCourse(String keyWord, SearchCallback searchCallback) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage", "1");
        ParameterUtils.putParams("courseName", keyWord);
        ParameterUtils.putParams("isNotTypeKey", "0");
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        RetrofitUtil.getDemoApi().getCourseListData(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params), params.get(Constant.TIME_STAMP), "1", null, keyWord, null, null, null, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> searchCallback.succes(new Gson().toJson(entity)), e -> searchCallback.fault(e.getMessage()));
    }
}
