/*
 * Paged list of teachers with pull-to-refresh and load-more, built on
 * ChooseLessonExperFragmentPresenter and ChooseLessonExperAdapter. currentPage drives each
 * request: the first load and every refresh ask for page 1, and load-more raises it by one.
 * showDataSuccess replaces the list for page 1 and appends for any other page. Tapping a row opens
 * ExpertDetailActivity. Tapping a child view does the same, or, for teachers who take questions,
 * checks login and asks the presenter for the answer count; showTeacherQACount then opens either a
 * limit popup or PutQuestionActivity.
 */
package com.talrivel.caidiantong.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.ChooseLessonExperAdapter;
import com.talrivel.caidiantong.added.widget.AskLimitPop;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.ChooseLessonExperFragmentContract;
import com.talrivel.caidiantong.entity.ExperListEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.presenter.ChooseLessonExperFragmentPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 讲师列表页面
 */

public class TeacherListAct extends BaseActivity<ChooseLessonExperFragmentPresenter, ExperListEntity> implements ChooseLessonExperFragmentContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.toolbar_public_back)
    ImageView back;
    @BindView(R.id.toolbar_public_title)
    TextView title;
    @BindView(R.id.chexper_rec)
    RecyclerView chexperRec;
    @BindView(R.id.chooselesson_exper_refresh)
    BGARefreshLayout chooselessonExperRefresh;
    /**
     * Once true, load-more requests are refused until a pull-to-refresh clears it. applyResult
     * sets it.
     */
    private boolean isLoadMore;
    private ChooseLessonExperAdapter adapter;
    private BGAMeiTuanRefreshViewHolder refreshHolder;
    /**
     * Page number sent to the presenter as a string; page 1 means the results replace the list
     * instead of being appended.
     */
    private int currentPage = 1;
    private ChooseLessonExperFragmentPresenter chooseLessonExperFragmentPresenter;
    private List<ExperListEntity.EntityBean.ListBean> datasEntityList;
    private AskLimitPop askLimitPop;
    @BindView(R.id.title_lin)
    LinearLayout title_lin;

    /**
     * Ends both the refresh and load-more animations and blocks further load-more, so paging stops
     * until the user pulls to refresh.
     */
    @Override
    public void applyResult() {
        isLoadMore = true;
        chooselessonExperRefresh.endRefreshing();
        chooselessonExperRefresh.endLoadingMore();
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.chooselesson_exper_stateView);
    }

    @Override
    protected void reloadActivity() {
        // Retrying starts again from page 1, so the result replaces the list.
        currentPage = 1;
        chooseLessonExperFragmentPresenter.getExperListData(String.valueOf(currentPage));
    }

    @Override
    protected void initData() {
        title_lin.setVisibility(View.VISIBLE);
        title.setText("讲师列表");
        // Uses the presenter stored by getPresenter, which must have run before initData.
        chooseLessonExperFragmentPresenter.attachView(this, this);
        chexperRec.setHasFixedSize(true);
        chexperRec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        refreshHolder = RefreshUtil.getRefreshHolder(true);
        chooselessonExperRefresh.setRefreshViewHolder(refreshHolder);
        chooselessonExperRefresh.setDelegate(this);
        // The adapter is built over this list, so the list must exist before the first result
        // arrives.
        if (datasEntityList == null) {
            datasEntityList = new ArrayList<>();
        }
        adapter = new ChooseLessonExperAdapter(R.layout.item_chooselesson_exper, datasEntityList,this);
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        // The load animation plays only the first time each row appears.
        adapter.isFirstOnly(true);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        chexperRec.setAdapter(adapter);
        currentPage = 1;
        chooseLessonExperFragmentPresenter.getExperListData(String.valueOf(currentPage));// 第一页
    }

    @Override
    public ChooseLessonExperFragmentPresenter getPresenter() {
        chooseLessonExperFragmentPresenter = new ChooseLessonExperFragmentPresenter(this);
        return chooseLessonExperFragmentPresenter;
    }

    @Override
    public void showDataSuccess(ExperListEntity t) {
        // Page 1 replaces the adapter data and any other page appends. For example, a refresh
        // loads page 1 and replaces the list; one load-more then raises currentPage to 2 and its
        // result is added below.
        if (currentPage == 1) {
            adapter.setNewData(t.getEntity().getList());
        } else {
            adapter.addData(t.getEntity().getList());
        }
        chooselessonExperRefresh.endRefreshing();
        chooselessonExperRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String errorMsg) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        chooseLessonExperFragmentPresenter.getExperListData(String.valueOf(currentPage));
        // Clearing the flag after a refresh re-enables load-more that applyResult had blocked.
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout not to start loading more. Returning true keeps
        // the loading view until showDataSuccess ends it.
        if (isLoadMore) {
            return false;
        }
        // The page is advanced before the request, so the next successful result is appended.
        currentPage++;
        chooseLessonExperFragmentPresenter.getExperListData(String.valueOf(currentPage));
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_chooselesson_exper;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ExperListEntity.EntityBean.ListBean listBean= (ExperListEntity.EntityBean.ListBean) adapter.getItem(position);
        // isQuestion 0 means the teacher takes no questions, so a child tap opens the detail page
        // just as a row tap does.
        if (listBean.getIsQuestion() == 0){
            moveToDetail(listBean);
        }else{
            // checkLogin returns true when no user is logged in, after opening the login screen,
            // and in that case the count request is skipped.
            if (checkLogin()) {
                return;
            }
            chooseLessonExperFragmentPresenter.getTeacherQACount(listBean.getId());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExperListEntity.EntityBean.ListBean entity= (ExperListEntity.EntityBean.ListBean) adapter.getItem(position);
        moveToDetail(entity);
    }

    /**
     * Passes the whole entity plus its id and isQuestion flag to ExpertDetailActivity.
     */
    private void moveToDetail(ExperListEntity.EntityBean.ListBean entity){
        Bundle bundle = new Bundle();
        bundle.putSerializable("teacherBean", entity);
        bundle.putInt(Constant.TEACHERID_KEY, entity.getId());
        bundle.putInt(Constant.IS_QUESTION, entity.getIsQuestion());
        startActivity(ExpertDetailActivity.class, bundle);
    }

    //检测是否登录
    private boolean checkLogin() {
        // localUserId and bundleHere are inherited fields; bundleHere goes along to LoginActivity.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class,bundleHere);
            return true;
        }
        return false;
    }

    @OnClick(R.id.toolbar_public_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showTeacherQACount(PublicEntity t, int teacherId) {
        // An answer count of 0 shows the ask-limit popup instead of the question form, and a new
        // popup is created on each such call. Any other count opens PutQuestionActivity for
        // teacherId.
        if (t.getEntity().getAnswerNum() == 0) {
            askLimitPop = new AskLimitPop(this);
            askLimitPop.showPopupWindow();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.TEACHERID_KEY, teacherId);
            startActivity(PutQuestionActivity.class, bundle);
        }
    }
}
