/*
 * Shows the user's collected offline courses as a paged list with pull-to-refresh and load-more.
 * Each row can be opened or deleted. CollectionPresenter fetches pages by number and hands results
 * to showDataSuccess, which replaces the list on page 1 and appends on later pages. applyResult
 * marks the end of the data and stops the loading indicators. The refresh delegate and these
 * callbacks share currentPage and isEnd. A delete passes the row position through the presenter,
 * and showDeleteResult receives it back to remove that row.
 */
package com.talrivel.caidiantong.added.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.adapter.BaseDeleteAdapter;
import com.talrivel.caidiantong.added.adapter.CollectionListAdapter;
import com.talrivel.caidiantong.added.bean.CollectionListBean;
import com.talrivel.caidiantong.added.mvp.CollectionContract;
import com.talrivel.caidiantong.added.mvp.CollectionPresenter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.util.RefreshUtil;

public class MyLikeActivity extends BaseActivity<CollectionPresenter, CollectionListBean> implements CollectionContract.View {


    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.refresh)
    BGARefreshLayout refresh;
    @BindView(R.id.rl_content)
    FrameLayout rlContent;
    /**
     * This is the 1-based number of the page last requested. showDataSuccess reads it to choose
     * between replacing and appending, so it must be set before each request.
     */
    private int currentPage;
    private CollectionListAdapter mAdapter;
    /**
     * applyResult sets this flag, and it blocks further load-more requests until pull-to-refresh
     * clears it.
     */
    private boolean isEnd;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyLikeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_like;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.rl_content);
    }

    /**
     * Requests page 1 again; initData calls it at its end for the first load.
     */
    @Override
    protected void reloadActivity() {
        currentPage = 1;
        mPresenter.findOfflineCollectionListPage(String.valueOf(currentPage));
    }

    @Override
    public CollectionPresenter getPresenter() {
        return new CollectionPresenter(this);
    }

    @Override
    protected void initData() {

        // The presenter is attached before the first request, which reloadActivity makes at the
        // end of this method, so responses have a view to call back.
        mPresenter.attachView(this, this);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        refresh.setRefreshViewHolder(refreshViewHolder);
        refresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {

            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                isEnd = false;
                currentPage = 1;
                mPresenter.findOfflineCollectionListPage(String.valueOf(currentPage));
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Once isEnd is set, no request is made and currentPage stays where it is.
                if (!isEnd) {
                    currentPage = currentPage + 1;
                    mPresenter.findOfflineCollectionListPage(String.valueOf(currentPage));
                }


                // This returns false in both branches; when a request was made, its result still
                // arrives in showDataSuccess or applyResult.
                return false;
            }
        });
        viewMain.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CollectionListAdapter();
        mAdapter.bindToRecyclerView(viewMain);
        mAdapter.setOnItemContentClickListener(new BaseDeleteAdapter.OnItemContentClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Opens the detail screen with the id of the tapped collected item.
                FaceGiveCourseDetailActivity.start(MyLikeActivity.this, mAdapter.getItem(position).getId());
            }
        });
        mAdapter.setOnItemDeleteListener(new BaseDeleteAdapter.OnItemDeleteListener() {
            @Override
            public void OnItemDelete(int position) {
                 mAdapter.getItem(position).getId();
                // The position travels with the request. For example, deleting row 2 calls
                // deleteCollection(id, 2), and the success reply reaches showDeleteResult(2),
                // which removes that row.
                mPresenter.deleteCollection(String.valueOf(mAdapter.getItem(position).getId()), position);
            }
        });
        reloadActivity();
    }

    @Override
    public void showDataSuccess(CollectionListBean result) {
        // After a refresh, currentPage is 1, so the list is replaced. After two load-mores it is
        // 3, so page 3's items are appended after the existing ones.
        if (currentPage == 1) {
            mAdapter.setNewData(result.getEntity().getList());
        } else {
            mAdapter.addData(result.getEntity().getList());
        }
        // Both indicators are ended, because either a refresh or a load-more may have caused this
        // response.
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // Setting isEnd stops later load-more calls from requesting pages until the next
        // pull-to-refresh.
        isEnd = true;
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    public void showDeleteResult(int position) {
        mAdapter.remove(position);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is bound to this handler, so this is the only case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
