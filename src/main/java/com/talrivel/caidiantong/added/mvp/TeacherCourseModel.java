/*
 * Builds a signed request for one teacher's course list and returns it as an Observable that
 * fetches on the IO scheduler and emits on the main thread.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.TeacherCourseBean;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class TeacherCourseModel {

    /**
     * Package-private, so only code in this package, such as TeacherCoursePresenter, can call it;
     * teacherId is signed in the map and also passed as its own argument.
     */
    Observable<TeacherCourseBean> findTeacherCourseList(String teacherId) {
        ParameterUtils.resetParams();
        ParameterUtils.putParams("teacherId", teacherId);
        TreeMap<String, String> treeMap = ParameterUtils.getParamsMap();
        return RetrofitUtil.getDemoApi().findTeacherCourseList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(treeMap), treeMap.get(Constant.TIME_STAMP), teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
