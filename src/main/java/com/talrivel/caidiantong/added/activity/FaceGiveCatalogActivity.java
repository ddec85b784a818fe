/*
 * Shows a course's catalog as a pull-to-refresh list, which is loaded through a presenter using
 * the course id from the launching intent. initView attaches the presenter, sets up the refresh
 * header and the list adapter, reads courseId and requests the first load. Each later pull-down
 * sends the same query again. The presenter replies through showDataSuccess, which replaces the
 * list contents, or through applyResult, and both end the refresh animation.
 */
package com.talrivel.caidiantong.added.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.adapter.CatalogListAdapter;
import com.talrivel.caidiantong.added.bean.MyFaveGiveCatalogBean;
import com.talrivel.caidiantong.added.mvp.FaveGiveCatalogContract;
import com.talrivel.caidiantong.added.mvp.FaveGiveCatalogPresenter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.util.RefreshUtil;

public class FaceGiveCatalogActivity extends BaseActivity<FaveGiveCatalogPresenter, MyFaveGiveCatalogBean> implements FaveGiveCatalogContract.View {


    @BindView(R.id.toolbar_public_back)
    ImageView toolbarPublicBack;

    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.rl_content)
    FrameLayout rlContent;
    @BindView(R.id.refresh)
    BGARefreshLayout refresh;

    private CatalogListAdapter mAdapter;

    /**
     * Read from the intent in initView and 0 when the extra is absent; it is sent to the presenter
     * as text, so 12 becomes "12".
     */
    private int courseId;

    /**
     * Callers open the screen through this method, and the id travels under the "courseId" extra
     * that initView reads back.
     */
    public static void start(Context context, int courseId) {
        Intent starter = new Intent(context, FaceGiveCatalogActivity.class);
        starter.putExtra("courseId", courseId);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_give_catalog;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.rl_content);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public FaveGiveCatalogPresenter getPresenter() {
        return new FaveGiveCatalogPresenter(this);
    }

    @Override
    protected void initView() {
        // Attached before the refresh delegate or the first query can call into the presenter.
        mPresenter.attachView(this, this);

        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        refresh.setRefreshViewHolder(refreshViewHolder);
        refresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Uses the courseId field, which initView has already set by the time the user can
                // pull.
                mPresenter.queryUserOffline(String.valueOf(courseId));

            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Returning false refuses loading more, so the whole catalog comes from a single
                // query.
                return false;
            }

        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        viewMain.setLayoutManager(layoutManager);
        mAdapter = new CatalogListAdapter();
        mAdapter.bindToRecyclerView(viewMain);


        // Read before the first query below, which sends it.
        courseId = getIntent().getIntExtra("courseId", 0);


        mPresenter.queryUserOffline(String.valueOf(courseId));


    }

    @Override
    public void showDataSuccess(MyFaveGiveCatalogBean bean) {
        // setNewData replaces the whole list instead of appending to it, which suits a full reload
        // on every pull.
        mAdapter.setNewData(bean.getEntity());
        refresh.endRefreshing();
    }

    @Override
    public void applyResult() {
        // Ends the refresh animation for the other outcome as well, so the header does not stay
        // stuck.
        refresh.endRefreshing();
    }

    @OnClick(R.id.toolbar_public_back)
    public void onViewClicked() {
        finish();
    }


}
