/*
 * Loads the two lists behind the major selection screen: vocational categories and the user's
 * subject list. Each method reads the user id from preferences, checks the network and builds a
 * signed network Observable. It then hands that Observable, with a fixed DynamicKeyCons key and
 * the user id, to a model method whose returned Observable is the one subscribed. On failure, the
 * network is checked again when the error arrives, giving either an offline message or a retry
 * view.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.cacheprovider.DynamicKeyCons;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.MajorSelectContract;
import com.talrivel.caidiantong.entity.AllSubjectEntity;
import com.talrivel.caidiantong.entity.VocationNewEntity;
import com.talrivel.caidiantong.model.LearningModel;
import com.talrivel.caidiantong.model.MajorSelectModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class MajorSelectPresenter extends BasePresenter<MajorSelectContract.View> implements MajorSelectContract.Presenter {

    MajorSelectModel majorSelectModel = new MajorSelectModel();
    /**
     * Supplies the subject list request; vocation data comes from majorSelectModel.
     */
    private LearningModel learningModel=new LearningModel();
    /**
     * The stored int id as text, so 42 becomes "42"; it is refreshed on every call.
     */
    private String userId;
    private Context mContext;

    public MajorSelectPresenter(Context context) {
        mContext=context;
    }

    @Override
    public void getVocationData() {
        // The id is read before the network check, so it is updated even when the method returns
        // early.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showContentView();
            mView.showDataError("无网络连接!请检查网络!");
            return;
        }
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        // The network request itself takes no user id; the id only goes with the key to the
        // wrapping call below.
        Observable<VocationNewEntity> vocationDataNew = majorSelectModel.getVocationDataNew(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map), map.get(Constant.TIME_STAMP));
        // Subscribes to the wrapper rather than to vocationDataNew directly, so results reach the
        // view through getLocalVocationDataNew.
        addSubscription(majorSelectModel.getLocalVocationDataNew(vocationDataNew,DynamicKeyCons.VOCATIONAL,userId)
                .subscribe(new Consumer<VocationNewEntity>() {
                    @Override
                    public void accept(VocationNewEntity vocationNewEntity) throws Exception {
                        if (vocationNewEntity.getSuccess()) {
                            // getEntity() is keyed by string; this logs the size of the list under
                            // "0".
                            Log.i("ceshisuccess", vocationNewEntity.getEntity().get("0").size()+"----111--size");
                            // The content view is shown only on success; on failure the message is
                            // shown and the current view state is left as it is.
                            mView.showDataSuccess(vocationNewEntity);
                            mView.showContentView();
                        } else {
                            mView.showDataError(vocationNewEntity.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zqerror", "获取选课---分类列表异常:" + throwable.getMessage());
                        // The network is checked again at error time: offline gives a message,
                        // otherwise the retry view lets the user reload.
                        if (!NetWorkUtils.isNetworkConnected(mContext)) {
                            mView.showDataError("没有网络连接,请检查网络!");
                        }else{
                            mView.showRetryView();
                        }
                    }
                }));
    }

    @Override
    public void querySubjectList() {
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY));
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showContentView();
            mView.showDataError("无网络连接!请检查网络!");
            return;
        }
        ParameterUtils.resetParams();
        // Unlike vocation data, the user id is both signed as a parameter and passed to the
        // request.
        ParameterUtils.putParams("userId", userId);
        TreeMap<String, String> map = ParameterUtils.getParamsMap();
        Observable<AllSubjectEntity> indexObservable = learningModel.querySubjectList(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(map),
                map.get(Constant.TIME_STAMP), userId);
        // The same user id goes to the wrapper with the QUERY_SUBJECTLIST key.
        addSubscription(learningModel.queryLocalSubjectList(indexObservable,DynamicKeyCons.QUERY_SUBJECTLIST,userId)
                .subscribe(new Consumer<AllSubjectEntity>() {
            @Override
            public void accept(AllSubjectEntity allSubjectEntity) throws Exception {
                if (allSubjectEntity.isSuccess())
                {
                    mView.showAllData(allSubjectEntity);
                    mView.showContentView();
                }else {
                    mView.showDataError(allSubjectEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "搜索一级专业异常:" + throwable.getMessage());
                if (!NetWorkUtils.isNetworkConnected(mContext)) {
                    mView.showDataError("没有网络连接,请检查网络!");
                }else{
                    mView.showRetryView();
                }
            }
        }));
    }
}
