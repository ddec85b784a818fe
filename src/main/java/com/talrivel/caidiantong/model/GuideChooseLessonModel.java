package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 用户引导选课model类
 *
 */
public class GuideChooseLessonModel {
    /**
     * 添加感兴趣学科
     *
     * */
    public Observable<PublicEntity> setUserSubjectData(String privateKey,String sign,String timestamp,String sessionId,String parentId,String childIds){
        // childIds is passed through as a single string; any joining of several subject ids is
        // done by the caller.
        return RetrofitUtil.getDemoApi().setUserSubjectData(privateKey,sign,timestamp,sessionId,parentId,childIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
