/*
 * Gathers study data through seven independent requests: free live courses, the last play history,
 * the live course list, the major list, messages, user info and unread messages. None of them
 * shares state with another, so they can run in any order or at the same time. Each one subscribes
 * on the I/O scheduler and emits on the Android main thread.
 */
package com.talrivel.caidiantong.model;

import com.talrivel.caidiantong.entity.LastPlayHistoryEntity;
import com.talrivel.caidiantong.entity.MsgEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.StudyNewEntity;
import com.talrivel.caidiantong.entity.StudyNewFreeLiveEntity;
import com.talrivel.caidiantong.entity.StudyNewMajorEntity;
import com.talrivel.caidiantong.entity.UserUnreadMsgEntity;
import com.talrivel.caidiantong.util.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StudyNewModel {
    public Observable<StudyNewFreeLiveEntity> getFreeLive(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getFreeLive(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getLastPlayHisTory and takes no page, unlike MyPlayHistoryModel.getDataList.
     */
    public Observable<LastPlayHistoryEntity> getLastHistory(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getLastPlayHisTory(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getMainNewLiveCourseList and, like getMajorList, needs no userId.
     */
    public Observable<StudyNewEntity> getLiveCourseLive(String privateKey, String sign, String timestamps) {
        return RetrofitUtil.getDemoApi().getMainNewLiveCourseList(privateKey, sign, timestamps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<StudyNewMajorEntity> getMajorList(String privateKey, String sign, String timestamps) {
        return RetrofitUtil.getDemoApi().getMajorList(privateKey, sign, timestamps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same getMsgList call as MyMsgModel.getMsgList, paged by currentPage as a string.
     */
    public Observable<MsgEntity> getMsgList(String privateKey, String sign, String timestamps, String userId, String currentPage) {
        return RetrofitUtil.getDemoApi().getMsgList(privateKey, sign, timestamps, userId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getUserInfo, as getPersonalData does in MeFragmentModel and PersonalCenterModel.
     */
    public Observable<PublicEntity> getPersonalData(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getUserInfo(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends only userId beyond the three signing fields.
     */
    public Observable<UserUnreadMsgEntity> getUserUnreadMsg(String privateKey, String sign, String timestamps, String userId) {
        return RetrofitUtil.getDemoApi().getUserUnreadMsg(privateKey, sign, timestamps, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
