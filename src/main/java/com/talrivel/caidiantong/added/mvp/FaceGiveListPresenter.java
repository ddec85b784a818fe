/*
 * Loads the offline course list for the chosen filters and page, plus the vocation, place and
 * teacher data used to build those filters, and passes results to FaceGiveListContract.View. The
 * list and filter-option calls go through FaceGiveListModel. Vocation data comes from
 * CLClassificationFragmentModel, with its parameters signed in this class. Every subscription is
 * registered through addSubscription from BasePresenter, and the list handler switches the view
 * among content, empty and retry states.
 */
package com.talrivel.caidiantong.added.mvp;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.talrivel.caidiantong.added.bean.FaceGivePlaceBean;
import com.talrivel.caidiantong.added.bean.FaceGiveTeacherBean;
import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.model.CLClassificationFragmentModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ParameterUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class FaceGiveListPresenter
        extends BasePresenter<FaceGiveListContract.View> implements FaceGiveListContract.Presenter
{
    private Context context;
    private FaceGiveListModel faceGiveListModel;
    /**
     * Supplies the vocation request, which this presenter signs itself before calling it.
     */
    private CLClassificationFragmentModel clClassificationFragmentModel;

    public FaceGiveListPresenter(Context context)
    {
        this.context = context;
        faceGiveListModel = new FaceGiveListModel();
        clClassificationFragmentModel = new CLClassificationFragmentModel();
    }

    @Override
    public void getFaceGiveListData(String subjectIds, String teacherIds, String area, String order, String currentPage)
    {
        // Parsed before the request, so a non-numeric page throws here and nothing is sent.
        int page = Integer.valueOf(currentPage);
        addSubscription(faceGiveListModel.getFAceGiveList(subjectIds,teacherIds,area,order,currentPage)
                .subscribe(faceGiveListBean -> {
                    if (faceGiveListBean.isSuccess()){
                        // Any successful response first switches to the content view, even when
                        // the list then turns out to be empty.
                        mView.showContentView();
                        // Page 1 with no items shows the empty view with a fixed message; a later
                        // page with no items calls applyResult instead. For example, page "1"
                        // empty shows the empty view, while page "4" empty only calls applyResult.
                        if (page==1){
                            if (faceGiveListBean.getEntity().getList()==null||faceGiveListBean.getEntity().getList().isEmpty()){
                                mView.showEmptyView("没有相应的课程,请稍后再来");
                            }else {
                                mView.showDataSuccess(faceGiveListBean);
                            }
                        }else {
                            if (faceGiveListBean.getEntity().getList()==null||faceGiveListBean.getEntity().getList().isEmpty()){
                                mView.applyResult();
                            }else {
                                mView.showDataSuccess(faceGiveListBean);
                            }
                        }
                    }else {
                        // A server-side failure shows both the retry view and the server's
                        // message.
                        mView.showRetryView();
                        mView.showDataError(faceGiveListBean.getMessage());
                    }
                }, throwable -> {
                    Logger.e(throwable.getMessage());
                    mView.showRetryView();
                    mView.showDataError("获取数据失败");
                }));
    }

    @Override
    public void getVocationData()
    {
        // Performs the same reset, sign and timestamp steps the models use, because
        // CLClassificationFragmentModel takes the authorization code, sign and timestamp as
        // arguments.
        ParameterUtils.resetParams();
        ParameterUtils.noParams();
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        addSubscription(clClassificationFragmentModel.getVocationData(Address.AUTHORIZATION_CODE,
                ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP)).
                subscribe(classificationEntity -> {

                    // The vocation response exposes its flag through getSuccess rather than
                    // isSuccess.
                    if (classificationEntity.getSuccess()){
                        mView.showVocationData(classificationEntity);
                    }else {
                        mView.showDataError(classificationEntity.getMessage());
                    }

                }, throwable -> {
                    // Filter loads that throw show only the retry view, with no message; the place
                    // and teacher loads below do the same.
                    mView.showRetryView();
                }));
    }

    @Override
    public void getFaceGivePlace()
    {
        addSubscription(faceGiveListModel.getFaceGivePlace()
                .subscribe(new Consumer<FaceGivePlaceBean>()
                {
                    @Override
                    public void accept(FaceGivePlaceBean faceGivePlaceBean) throws Exception
                    {
                        if (faceGivePlaceBean.isSuccess()){
                            mView.showFaceGivePlaceSucc(faceGivePlaceBean);
                        }else {
                            mView.showDataError(faceGivePlaceBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        mView.showRetryView();
                    }
                }));
    }

    @Override
    public void getFaceGiveTeacher()
    {
        addSubscription(faceGiveListModel.getFaceGiveTeacher()
                .subscribe(new Consumer<FaceGiveTeacherBean>()
                {
                    @Override
                    public void accept(FaceGiveTeacherBean faceGiveTeacherBean) throws Exception
                    {
                        if (faceGiveTeacherBean.isSuccess()){
                            mView.showFaceGiveTeacherSucc(faceGiveTeacherBean);
                        }else {
                            mView.showDataError(faceGiveTeacherBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        mView.showRetryView();
                    }
                }));
    }

}
