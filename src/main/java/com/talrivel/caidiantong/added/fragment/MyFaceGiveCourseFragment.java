/*
 * Shows the user's paged list of OFFLINE courses in a pull-to-refresh list; a row tap opens the
 * course detail and a child-view tap opens its catalog, both by the offline course id. doRetry
 * restarts at page 1 and asks the presenter, and a pull-down gesture calls it. A load-more gesture
 * asks for the next page unless isEnd is set. The presenter answers through showDataSuccess,
 * applyResult or showDataError. These share currentPage and isEnd with the gesture callbacks.
 */
package com.talrivel.caidiantong.added.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.activity.FaceGiveCatalogActivity;
import com.talrivel.caidiantong.added.activity.FaceGiveCourseDetailActivity;
import com.talrivel.caidiantong.added.adapter.MyFaceGiveCourseAdapter;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.contract.MyCourseContract;
import com.talrivel.caidiantong.entity.MyCourseEntity;
import com.talrivel.caidiantong.entity.RecommendEntity;
import com.talrivel.caidiantong.presenter.MyCoursePresenter;
import com.talrivel.caidiantong.util.RefreshUtil;

public class MyFaceGiveCourseFragment extends BaseFragment<MyCoursePresenter, MyCourseEntity>
        implements MyCourseContract.View {
    /**
     * Page number last requested, starting at 1; it is sent to the presenter as a string.
     */
    private int currentPage;
    /**
     * Set by applyResult once the presenter signals no more data, and cleared again only by
     * doRetry.
     */
    private boolean isEnd;
    @BindView(R.id.view_main)
    RecyclerView viewMain;

    @BindView(R.id.rl_content)
    FrameLayout rlContent;
    @BindView(R.id.refresh)
    BGARefreshLayout refresh;
    private MyFaceGiveCourseAdapter mAdapter;

    @Override
    protected void doRetry() {
        currentPage = 1;
        isEnd = false;
        // The presenter must already be attached, which initView does before its own doRetry call.
        mPresenter.getMyCourseList(String.valueOf(currentPage), "OFFLINE");
    }

    @Override
    public MyCoursePresenter getPresenter() {
        return new MyCoursePresenter(getContext());
    }

    @Override
    protected void initView() {
        mPresenter.attachView(this, getContext());
        BGAMeiTuanRefreshViewHolder meiTuanRefreshViewHolder = RefreshUtil.getRefreshHolder(true);
        refresh.setRefreshViewHolder(meiTuanRefreshViewHolder);
        refresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                doRetry();                     // 刷新网络请求
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // The page is bumped before the request and rolled back in showDataError if it
                // fails.
                if (!isEnd) {
                    currentPage++;
                    mPresenter.getMyCourseList(String.valueOf(currentPage), "OFFLINE");
                }
                // false is returned whether or not a page was requested; every result handler
                // still ends the loading-more indicator.
                return false;
            }
        });
        viewMain.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MyFaceGiveCourseAdapter();
        mAdapter.bindToRecyclerView(viewMain);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's item is looked up from the adapter by position and its offline
                // course id opens the detail screen.
                MyCourseEntity.EntityBean.ListBean listBean = (MyCourseEntity.EntityBean.ListBean) mAdapter.getItem(position);
                FaceGiveCourseDetailActivity.start(getContext(), listBean.getCourseOffline().getId());
            }
        });
        // Which child views fire this callback is set inside the adapter; it opens the course's
        // catalog instead of its detail.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyCourseEntity.EntityBean.ListBean listBean = (MyCourseEntity.EntityBean.ListBean) mAdapter.getItem(position);
                FaceGiveCatalogActivity.start(getContext(), listBean.getCourseOffline().getId());
            }
        });
        // First load happens here, after the refresh delegate and adapter are in place, so the
        // result has a list to fill.
        doRetry();
    }

    @Override
    public void showDataSuccess(MyCourseEntity msg) {
        // Page 1 replaces the rows, so a pull-down drops the old list; a later page such as 3 is
        // appended after pages 1 and 2.
        if (currentPage == 1) {
            mAdapter.setNewData(msg.getEntity().getList());
        } else {
            mAdapter.addData(msg.getEntity().getList());
        }
        // Both indicators are ended because the same handler serves a refresh and a load-more.
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // After this, load-more gestures send no request until a pull-down runs doRetry.
        isEnd = true;
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    /**
     * Ends both indicators on failure and steps back a failed load-more page so it is asked again.
     */
    @Override
    public void showDataError(String msg) {
        // Example: a load-more from page 2 to 3 fails, currentPage returns to 2, and the next
        // gesture asks for page 3 again; a page 1 failure leaves it at 1.
        if (currentPage > 1) {
            currentPage--;
        }
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }

    @Override
    protected int injectTarget() {
        return R.id.rl_content;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Left empty; this list uses no recommendation data from the contract.
     */
    @Override
    public void recommendCourseEntity(RecommendEntity recommendEntity) {

    }
}
