/*
 * Shows a paged, pull-to-refresh list of teachers loaded through the presenter. Tapping a row
 * opens the teacher detail screen. Tapping a child view either opens the detail or, for teachers
 * whose isQuestion is not 0, checks login and asks the presenter for the teacher's answer count.
 * currentPage, loadingMorePage and isLoadMore are shared by the refresh-layout callbacks and the
 * presenter callbacks: refresh resets to page 1, load-more raises the page, success replaces or
 * appends data depending on the page, and a failed load-more puts the page back.
 */
package com.talrivel.caidiantong.added.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.ExpertDetailActivity;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.activity.PutQuestionActivity;
import com.talrivel.caidiantong.adapter.ChooseLessonExperAdapter;
import com.talrivel.caidiantong.added.widget.AskLimitPop;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.contract.ChooseLessonExperFragmentContract;
import com.talrivel.caidiantong.entity.ExperListEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.presenter.ChooseLessonExperFragmentPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

public class TeacherListFragment extends BaseFragment<ChooseLessonExperFragmentPresenter, ExperListEntity> implements ChooseLessonExperFragmentContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.chexper_rec)
    RecyclerView chexperRec;
    @BindView(R.id.title_lin)
    LinearLayout title_lin;
    @BindView(R.id.toolbar_public_back)
    ImageView back;
    @BindView(R.id.toolbar_public_title)
    TextView title;
    @BindView(R.id.chooselesson_exper_refresh)
    BGARefreshLayout chooselessonExperRefresh;
    /**
     * Assigned only in getPresenter, so initData and doRetry need getPresenter to have run first
     * or they would call through null.
     */
    private ChooseLessonExperFragmentPresenter chooseLessonExperFragmentPresenter;
    /**
     * One-based page number, sent to getExperListData as a decimal string, e.g. 2 becomes "2".
     */
    private int currentPage = 1;
    private BGAMeiTuanRefreshViewHolder refreshHolder;
    private List<ExperListEntity.EntityBean.ListBean> datasEntityList;
    private ChooseLessonExperAdapter adapter;
    /**
     * Set by applyResult and cleared by a refresh; while it is true, load-more returns false
     * without sending a request.
     */
    private boolean isLoadMore;
    /**
     * True only while a load-more request is outstanding, so showDataError can tell a failed later
     * page from a failed first page.
     */
    private boolean loadingMorePage;
    private AskLimitPop askLimitPop;

    @Override
    protected int injectTarget() {
        return R.id.chooselesson_exper_stateView;
    }

    @Override
    protected void doRetry() {
        // Retry starts again from page 1, so a successful response replaces the list instead of
        // appending to it.
        currentPage = 1;
        chooseLessonExperFragmentPresenter.getExperListData(String.valueOf(currentPage));
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        title_lin.setVisibility(View.VISIBLE);
        back.setVisibility(View.GONE);
        title.setText("提问");
        // The view is attached here, before the first request below, so the presenter has a view
        // to report to.
        chooseLessonExperFragmentPresenter.attachView(this, getContext());
        chexperRec.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        chexperRec.setLayoutManager(layoutManager);
        refreshHolder = RefreshUtil.getRefreshHolder(true);
        chooselessonExperRefresh.setRefreshViewHolder(refreshHolder);
        chooselessonExperRefresh.setDelegate(this);
        // The list is created only once and handed to the adapter, so running initData again keeps
        // the same backing list.
        if (datasEntityList == null) {
            datasEntityList = new ArrayList<>();
        }
        adapter = new ChooseLessonExperAdapter(R.layout.item_chooselesson_exper, datasEntityList, getContext());
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        adapter.isFirstOnly(true);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        chexperRec.setAdapter(adapter);
        // Reset so the first response counts as page 1 and replaces any adapter data.
        currentPage = 1;
        chooseLessonExperFragmentPresenter.getExperListData(String.valueOf(currentPage));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_chooselesson_exper;
    }

    @Override
    public ChooseLessonExperFragmentPresenter getPresenter() {
        chooseLessonExperFragmentPresenter = new ChooseLessonExperFragmentPresenter(getContext());
        return chooseLessonExperFragmentPresenter;
    }

    @Override
    public void showTeacherQACount(PublicEntity publicEntity, int id) {
        // An answer count of 0 shows the limit popup; any other count opens the question screen
        // with the teacher id from onItemChildClick.
        if (publicEntity.getEntity().getAnswerNum() == 0) {
            askLimitPop = new AskLimitPop(getContext());
            askLimitPop.showPopupWindow();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.TEACHERID_KEY, id);
            startActivity(PutQuestionActivity.class, bundle);
        }
    }

    @Override
    public void showDataError(String msg) {
        // Only load-more failures are undone. For example, if page 3 fails, currentPage goes back
        // to 2, so the next load-more asks for page 3 again; a failed page 1 leaves the layout
        // state as it is.
        if (loadingMorePage) {
            loadingMorePage = false;
            currentPage--;
            chooselessonExperRefresh.endLoadingMore();
        }
    }

    @Override
    public void showDataSuccess(ExperListEntity experListEntity) {
        loadingMorePage = false;
        // Page 1 (first load, retry or refresh) replaces the data, and any later page is appended.
        if (currentPage == 1) {
            adapter.setNewData(experListEntity.getEntity().getList());
        } else {
            adapter.addData(experListEntity.getEntity().getList());
        }
        // Both end calls run because either a refresh or a load-more may be the one in progress.
        chooselessonExperRefresh.endRefreshing();
        chooselessonExperRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // Blocks further load-more requests until the next pull-to-refresh clears the flag.
        isLoadMore = true;
        chooselessonExperRefresh.endRefreshing();
        chooselessonExperRefresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        loadingMorePage = false;
        chooseLessonExperFragmentPresenter.getExperListData(String.valueOf(currentPage));
        // Clearing the flag lets load-more work again once the list starts from page 1.
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // While blocked, returning false sends no request and leaves currentPage unchanged.
        if (isLoadMore) {
            return false;
        }
        // The page goes up before the request and is put back if the request fails.
        currentPage++;
        loadingMorePage = true;
        chooseLessonExperFragmentPresenter.getExperListData(String.valueOf(currentPage));
        return true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ExperListEntity.EntityBean.ListBean item = (ExperListEntity.EntityBean.ListBean) adapter.getItem(position);
        // isQuestion 0 goes straight to the detail screen; any other value needs a logged-in user,
        // and the count answer is handled in showTeacherQACount.
        if (item.getIsQuestion() == 0) {
            moveToDetail(item);
        } else {
            // checkLogin has already opened the login screen when it returns true, so the count
            // request is skipped.
            if (checkLogin()) return;
            chooseLessonExperFragmentPresenter.getTeacherQACount(item.getId());
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExperListEntity.EntityBean.ListBean item = (ExperListEntity.EntityBean.ListBean) adapter.getItem(position);
        moveToDetail(item);
    }

    /**
     * Passes the whole item, its id and its isQuestion value to the detail screen.
     */
    private void moveToDetail(ExperListEntity.EntityBean.ListBean item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("teacherBean", item);
        bundle.putInt(Constant.TEACHERID_KEY, item.getId());
        bundle.putInt(Constant.IS_QUESTION, item.getIsQuestion());
        startActivity(ExpertDetailActivity.class, bundle);
    }

    private boolean checkLogin() {
        // A user id equal to Constant.USERDEFAULTID counts as not logged in.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
            return true;
        }
        return false;
    }
}
