/*
 * Shows a paged, pull-to-refresh list of live courses and opens a detail screen for the tapped
 * entry. currentPage drives the paging: a refresh or reload resets it to 1, and load-more
 * increments it. getList then requests that page from the presenter, with Constant.LIVE as the
 * last argument. Results arrive in showDataSuccess, which replaces the adapter data for page 1 and
 * appends for later pages. It then ends both the refresh and the load-more animation.
 */
package com.talrivel.caidiantong.added.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.CourseDetailActivity;
import com.talrivel.caidiantong.adapter.CourseListAdapter;
import com.talrivel.caidiantong.added.bean.FaceGiveTeacherBean;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.CourseListContract;
import com.talrivel.caidiantong.entity.AddClassEntity;
import com.talrivel.caidiantong.entity.ClassAllEntity;
import com.talrivel.caidiantong.entity.CourseListEntity;
import com.talrivel.caidiantong.entity.VocationNewEntity;
import com.talrivel.caidiantong.main.LiveDetailNewAct;
import com.talrivel.caidiantong.presenter.CourseListPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.RefreshUtil;

import java.util.List;

/**
 * 直播列表
 */
public class LiveListActivity extends BaseActivity<CourseListPresenter, CourseListEntity> implements CourseListContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.refresh)
    BGARefreshLayout refresh;
    /**
     * Page number sent as a decimal string. showDataSuccess reads it to choose between replacing
     * and appending the data.
     */
    private int currentPage;
    /**
     * While true, load-more does nothing; every refresh and reload sets it back to false.
     */
    private boolean isEnd;
    private CourseListAdapter mAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context,LiveListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.rl_content);
    }

    @Override
    protected void reloadActivity() {
        // This is the same reset as pull-to-refresh. initData calls it last, so the first request
        // goes out after the adapter is bound.
        isEnd = false;
        currentPage = 1;
        getList();
    }


    @Override
    public CourseListPresenter getPresenter() {
        return new CourseListPresenter(this);
    }

    @Override
    protected void initData() {
        mPresenter.attachView(this, this);
        tvTitle.setText("直播列表");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        refresh.setRefreshViewHolder(refreshViewHolder);
        refresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                isEnd = false;
                currentPage = 1;
                getList();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // The page is advanced before the request, so a list showing page 1 asks for page
                // 2 next.
                if (!isEnd) {
                    currentPage++;
                    getList();
                }
                return false;
            }
        });

        viewMain.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CourseListAdapter();
        mAdapter.bindToRecyclerView(viewMain);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's data at the tapped position. A course type
                // key of "LIVE" opens LiveDetailNewAct. Any other key, null included, opens
                // CourseDetailActivity. Both receive the same id.
                List<CourseListEntity.EntityBean.ListBean> list = mAdapter.getData();
                int id = list.get(position).getId();
                if ("LIVE".equals(list.get(position).getCourseTypeKey())) {
                    LiveDetailNewAct.start(LiveListActivity.this, id);
                } else {
                    CourseDetailActivity.start(LiveListActivity.this, id);
                }
            }
        });
        reloadActivity();
    }

    private void getList() {
        mPresenter.getCourseListData(String.valueOf(currentPage), null, null, null, null, Constant.LIVE);
    }

    @Override
    public void applyResult() {

    }


    @Override
    public void showDataSuccess(CourseListEntity object) {
        // A response for page 1 replaces the data; any later page is appended to it. getEntity
        // must not be null here.
        if (currentPage == 1) {
            mAdapter.setNewData(object.getEntity().getList());
        } else {
            mAdapter.addData(object.getEntity().getList());
        }
        // Both animations are ended because a response may answer either a refresh or a load-more.
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    public void showVocationData(VocationNewEntity object) {

    }

    @Override
    public void showFaceGiveTeacherSucc(FaceGiveTeacherBean result) {

    }

    @Override
    public void showClassListData(ClassAllEntity entity) {

    }

    @Override
    public void onAddClassSuccess(AddClassEntity addClassEntity) {

    }
}
