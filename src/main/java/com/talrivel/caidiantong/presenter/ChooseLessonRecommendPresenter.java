/*
 * Fetches the recommended-course list and the banner list for the course chooser and maps each
 * reply onto view calls. Both requests are signed over the stored user id, which is read from
 * preferences on every call and written into the shared static ParameterUtils map after that map
 * is cleared. A recommendation reply can carry either courseMapList or groomCourseList. The
 * callback copies whichever one is present into courseMapList and records which one it was with
 * setIsCustom, so the view reads a single field.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.ChooseLessonRecommendContract;
import com.talrivel.caidiantong.entity.BaseListEntity;
import com.talrivel.caidiantong.entity.RecommendEntity;
import com.talrivel.caidiantong.model.ChooseLessonRecommendModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

/**
 * Loads recommended courses and banners for the course chooser. Both requests are made only when
 * NetWorkUtils.isNetworkConnected reports true.
 */
public class ChooseLessonRecommendPresenter extends BasePresenter<ChooseLessonRecommendContract.View> implements ChooseLessonRecommendContract.Presenter {

    /**
     * Used both for the connectivity check and for reading the stored user id.
     */
    private final Context mContext;
    private final ChooseLessonRecommendModel chooseLessonRecommendModel;

    public ChooseLessonRecommendPresenter(Context mContext) {
        this.chooseLessonRecommendModel = new ChooseLessonRecommendModel();
        this.mContext = mContext;
    }

    @Override
    public void getRecommendData() {
        if (NetWorkUtils.isNetworkConnected(mContext)) {
            // The user id is read as text, and a stored -1 is sent as "0". For example, a stored
            // 42 goes out as "42", while -1 goes out as "0".
            String isLogin = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
            if (isLogin.equals("-1")) isLogin = "0";
            // The map is cleared first so that userId is the only parameter this request adds
            // before signing.
            ParameterUtils.resetParams();
            ParameterUtils.putParams("userId",isLogin);
            TreeMap<String, String> treeMap = ParameterUtils.getParamsMap();
            String sign = ParameterUtils.getSign(treeMap);
            // The timestamp comes from the same map that was signed, so the server can check the
            // sign against it.
            String timeStamp = treeMap.get(Constant.TIME_STAMP);
            addSubscription(chooseLessonRecommendModel.getRecommendList(Address.AUTHORIZATION_CODE, sign, timeStamp, isLogin)
                    .subscribe(new Consumer<RecommendEntity>() {
                        @Override
                        public void accept(RecommendEntity recommendEntity) throws Exception {
                            // Only a successful reply that carries an entity reaches the list
                            // handling; everything else shows the server's message.
                            if (recommendEntity.isSuccess() && recommendEntity.getEntity() != null) {
                                //成功---自定义,走courseMapList
                                if (recommendEntity.getEntity().getCourseMapList()!=null){
                                    recommendEntity.getEntity().setIsCustom(true);
                                    mView.showDataSuccess(recommendEntity);
                                    mView.showContentView();
                                }else
                                //成功---默认,走groomCourseList
                                if (recommendEntity.getEntity().getGroomCourseList() != null){
                                    recommendEntity.getEntity().setIsCustom(false);
                                    // Copying the default list into courseMapList lets the view
                                    // always read that field; the false flag tells it the list
                                    // came from groomCourseList.
                                    recommendEntity.getEntity().setCourseMapList(recommendEntity.getEntity().getGroomCourseList());
                                    mView.showDataSuccess(recommendEntity);
                                    mView.showContentView();
                                }
                                else {
                                    // When neither list is present, the empty view and applyResult
                                    // are used, and this branch does not switch to the content
                                    // view.
                                    mView.showEmptyView("暂时没有推荐课程,请稍后再来");
                                    mView.applyResult();
                                }
                            } else {
                                mView.showDataError(recommendEntity.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The error text from the throwable is shown to the user and also
                            // logged under the zqerror tag.
                            mView.showDataError("选课数据异常:" + throwable.getMessage());
                            Log.e("zqerror", "获取选课---推荐课程列表异常:" + throwable.getMessage());
                        }
                    }));
        }else  {
            // When offline, nothing is requested; the view gets an error message and is then
            // switched to its content state.
            mView.showDataError("网络错误,请检查网络!");
            mView.showContentView();
        }
    }

    @Override
    public void getBnnerData() {
        if (NetWorkUtils.isNetworkConnected(mContext)) {
            String isLogin = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
            if (isLogin.equals("-1")) isLogin = "0";
            ParameterUtils.resetParams();
            ParameterUtils.putParams("userId",isLogin);
            TreeMap<String, String> treeMap = ParameterUtils.getParamsMap();
            String sign = ParameterUtils.getSign(treeMap);
            String timeStamp = treeMap.get(Constant.TIME_STAMP);
            // The banner request is signed over the same userId parameter, although only the
            // authorization code, sign and timestamp are passed to getBanner.
            addSubscription(chooseLessonRecommendModel.getBanner(Address.AUTHORIZATION_CODE, sign, timeStamp)
                    .subscribe(new Consumer<BaseListEntity>() {
                        @Override
                        public void accept(BaseListEntity bannerEntity) throws Exception {
                            // Only the success flag is checked, so the whole BaseListEntity goes
                            // to the view even when it holds no banners.
                            if (bannerEntity.isSuccess()) {
                                mView.showBannerSuccess(bannerEntity);
                            } else {
                                mView.showDataError(bannerEntity.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.showDataError("选课数据异常:" + throwable.getMessage());
                            Log.e("zqerror", "获取选课---轮播图异常:" + throwable.getMessage());
                        }
                    }));
        }else  {
            // Same offline handling as the recommendation request.
            mView.showDataError("网络错误,请检查网络!");
            mView.showContentView();
        }
    }
}
