/*
 * Fetches one page of the expert list, and a teacher's question-and-answer count, through
 * ChooseLessonExperFragmentModel, then passes each reply to the view. The list request is built in
 * the shared static ParameterUtils map and signed before it is sent; the count request sends only
 * the id. The list callback holds the paging rules: an empty page 1 shows the empty view, and a
 * reply with no next page calls applyResult.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.ChooseLessonExperFragmentContract;
import com.talrivel.caidiantong.entity.ExperListEntity;
import com.talrivel.caidiantong.model.ChooseLessonExperFragmentModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class ChooseLessonExperFragmentPresenter extends BasePresenter<ChooseLessonExperFragmentContract.View> implements ChooseLessonExperFragmentContract.Presenter {

    private ChooseLessonExperFragmentModel chooseLessonExperFragmentModel = new ChooseLessonExperFragmentModel();

    public ChooseLessonExperFragmentPresenter(Context mContext) {

    }

    @Override
    public void getExperListData(String page) {

        // The parameter map is static and shared with the other presenters, so it is cleared
        // before this request's single parameter goes in; otherwise keys left by an earlier
        // request would be signed too.
        ParameterUtils.resetParams();
        ParameterUtils.putParams("currentPage",page);
        // Parsed here so the callback can compare the page with 1; a page string that is not
        // numeric throws NumberFormatException before any request is made.
        int page2=Integer.parseInt(page);
        TreeMap<String, String> treeMap = ParameterUtils.getParamsMap();
        // The sign is computed from the map, and the timestamp is read from the same map, so the
        // request carries the value that went into the signature.
        String sign = ParameterUtils.getSign(treeMap);
        String timeStamp = treeMap.get(Constant.TIME_STAMP);
        this.chooseLessonExperFragmentModel.getExperListData(Address.AUTHORIZATION_CODE, sign, timeStamp, page);
        addSubscription(chooseLessonExperFragmentModel.getExperListData(Address.AUTHORIZATION_CODE, sign, timeStamp, page).subscribe(new Consumer<ExperListEntity>() {
            @Override
            public void accept(ExperListEntity experListEntity) throws Exception {
                // A reply is used only when it reports success and carries an entity; any other
                // reply shows the server's message instead.
                if (experListEntity.isSuccess() && experListEntity.getEntity() != null) {
                    mView.showContentView();
                    // Only page 1 can produce the empty view; on later pages the entity goes to
                    // showDataSuccess even when its list has no rows.
                    if (page2==1){
                        if (experListEntity.getEntity().getList()==null||experListEntity.getEntity().getList().isEmpty()){
                            mView.showEmptyView("没有相应的讲师数据,请稍后再来");
                        }else {
                            ((ChooseLessonExperFragmentContract.View)mView).showDataSuccess(experListEntity);
                        }
                    }else {
                        ((ChooseLessonExperFragmentContract.View)mView).showDataSuccess(experListEntity);
                    }
                    // This check runs for every page after the data is handled, so a single-page
                    // result on page 1 both shows its rows and calls applyResult.
                    if(!experListEntity.getEntity().isHasNextPage()){
                        mView.applyResult();
                    }
                }else {
                    mView.showDataError(experListEntity.getMessage());
                }
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any error from the list request switches to the retry view without a message.
                mView.showRetryView();
            }
        }));
    }

    @Override
    public void getTeacherQACount(int teacherId) {
        // The id is sent as text, but the original int goes back to the view with the count so the
        // view can match the count to its teacher.
        String teacherId2 = String.valueOf(teacherId);
        addSubscription(chooseLessonExperFragmentModel.getTeacherQACount(teacherId2)
                .subscribe(getTeacherQACountEntity -> {
                    if (getTeacherQACountEntity.isSuccess()) {
                        mView.showTeacherQACount(getTeacherQACountEntity, teacherId);
                    }else {
                        mView.showDataError(getTeacherQACountEntity.getMessage());
                    }
                }, throwable -> {
                    // A failure here shows a fixed message and, unlike the list request, leaves
                    // the view state as it was.
                    mView.showDataError("获取数据异常");
                }));
    }
}
