/*
 * Declares cached data requests that RxCache implements as a proxy. Each method takes an
 * Observable that fetches fresh data, a DynamicKeyGroup that selects the cache record, and an
 * EvictDynamicKey that, when true, discards stored data so the loader runs again. A call is
 * answered from cache when a matching record exists and has not expired. Otherwise the loader's
 * result is stored and emitted. Every method keeps its records for three minutes.
 */
package com.talrivel.caidiantong.cacheprovider;

import com.talrivel.caidiantong.entity.AllChildSubjectEntity;
import com.talrivel.caidiantong.entity.AllReplyEntity;
import com.talrivel.caidiantong.entity.AllSubjectEntity;
import com.talrivel.caidiantong.entity.ClassAllEntity;
import com.talrivel.caidiantong.entity.ClassTopicListEntity;
import com.talrivel.caidiantong.entity.CourseListEntity;
import com.talrivel.caidiantong.entity.ExperListEntity;
import com.talrivel.caidiantong.entity.FreeLiveEntity;
import com.talrivel.caidiantong.entity.LearningEntity;
import com.talrivel.caidiantong.entity.MsgEntity;
import com.talrivel.caidiantong.entity.MyCourseEntity;
import com.talrivel.caidiantong.entity.RecommendEntity;
import com.talrivel.caidiantong.entity.VocationNewEntity;
import com.talrivel.caidiantong.entity.VocationalEntity;
import com.talrivel.caidiantong.exam.entity.ExamListEntity;
import com.talrivel.caidiantong.exam.entity.ExamMainEntity;
import com.talrivel.caidiantong.exam.entity.ExamMyHistoryEntity;
import com.talrivel.caidiantong.exam.entity.ExamPracticeEntity;
import com.talrivel.caidiantong.exam.entity.QuestionContentEntity;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.LifeCache;

import java.util.concurrent.TimeUnit;

public interface UserCacheProviders {

    /**
     * A record written at minute 0 is served until minute 3. A call after that runs the loader,
     * and because CacheProvider turns off fallback to expired data, a failing loader then passes
     * its error on instead of the old data.
     */
    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<AllSubjectEntity> querySubjectList(Observable<AllSubjectEntity> observable, DynamicKeyGroup before, EvictDynamicKey update);

    /**
     * With EvictDynamicKey set to true, RxCache drops every group stored under the same dynamic
     * key, not only the group passed here, before it calls the loader.
     */
    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<AllChildSubjectEntity> querySubjectByParentIds(Observable<AllChildSubjectEntity> observable, DynamicKeyGroup parentIds, EvictDynamicKey update);

    /**
     * getBanner and getRecommendList both return RecommendEntity, but they are separate methods,
     * so RxCache keeps their records apart even when their keys match.
     */
    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<RecommendEntity> getBanner(Observable<RecommendEntity> observable, DynamicKeyGroup terminal, EvictDynamicKey update);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<VocationalEntity> getVocationData(Observable<VocationalEntity> observable, DynamicKeyGroup parentId, EvictDynamicKey update);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<VocationNewEntity> getVocationDataNew(Observable<VocationNewEntity> observable, DynamicKeyGroup id, EvictDynamicKey update);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<RecommendEntity> getRecommendList(Observable<RecommendEntity> observable, DynamicKeyGroup id, EvictDynamicKey update);

    /**
     * The parameter name only labels the argument; the key and group values passed in decide which
     * record is read or written.
     */
    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<LearningEntity> myAcademic(Observable<LearningEntity> observable, DynamicKeyGroup type, EvictDynamicKey update);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<ExamPracticeEntity> getExamSites(Observable<ExamPracticeEntity> observable, DynamicKeyGroup examTypeId, EvictDynamicKey update);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<ExamMyHistoryEntity> getExamHistory(Observable<ExamMyHistoryEntity> observable, DynamicKeyGroup type, EvictDynamicKey update);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<ExamMainEntity> getExamData(Observable<ExamMainEntity> observable, DynamicKeyGroup type, EvictDynamicKey update);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<ExamListEntity> getExamListData(Observable<ExamListEntity> observable, DynamicKeyGroup type, EvictDynamicKey update);

    /**
     * getClassAllList and getMyClassList share the ClassAllEntity type but not records, because
     * the cache keys each record by method name as well as by the key values.
     */
    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<ClassAllEntity> getClassAllList(Observable<ClassAllEntity> observable, DynamicKeyGroup type, EvictDynamicKey update);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<ClassAllEntity> getMyClassList(Observable<ClassAllEntity> observable, DynamicKeyGroup type, EvictDynamicKey update);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<ExperListEntity> getExperListData(Observable<ExperListEntity> observable, DynamicKeyGroup type, EvictDynamicKey update);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<CourseListEntity> getLocalCourseListData(Observable<CourseListEntity> observable, DynamicKeyGroup type, EvictDynamicKey update);

    /**
     * Records persist on disk as JSON, so a response cached before an app restart can still be
     * returned within its three minutes.
     */
    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<FreeLiveEntity> getFreeListListData(Observable<FreeLiveEntity> observable, DynamicKeyGroup type, EvictDynamicKey update);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<MyCourseEntity> getMyCourseList(Observable<MyCourseEntity> observable, DynamicKeyGroup type, EvictDynamicKey update);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<MsgEntity> getMsgList(Observable<MsgEntity> observable, DynamicKeyGroup id, EvictDynamicKey update);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<AllReplyEntity> getChildReplyListByReplyId(Observable<AllReplyEntity> observable, DynamicKeyGroup key, EvictDynamicKey update);

    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<ClassTopicListEntity> getLocalHotClassList(Observable<ClassTopicListEntity> observable, DynamicKeyGroup parentId, EvictDynamicKey update);

    /**
     * The Observable passed in is subscribed only when the cache misses, the record has expired or
     * eviction is requested, so work inside it does not run on a cache hit.
     */
    @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
    Observable<QuestionContentEntity> getExamReport(Observable<QuestionContentEntity> observable, DynamicKeyGroup historyId, EvictDynamicKey update);

}
