/*
 * Lists course packages with paging, pull-to-refresh and load-more through
 * CourseListPresenter.getCourseListData. Each request fills only the page number and
 * Constant.CPACKAGE. A tapped row opens the live detail screen when its course type key is LIVE,
 * and the course detail screen otherwise. The refresh delegate and showDataSuccess share
 * currentPage and isEnd to decide which page to request and whether to replace or append rows.
 * This screen uses only the course-list callback, so the other contract callbacks do nothing.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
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

public class PackageCourseListActivity extends BaseActivity<CourseListPresenter, CourseListEntity> implements CourseListContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.refresh)
    BGARefreshLayout refresh;
    private CourseListAdapter mAdapter;
    /**
     * This is the 1-based page number of the latest request, which showDataSuccess uses to choose
     * between replacing and appending.
     */
    private int currentPage;
    /**
     * Load-more requests a page only while this is false; reload and pull-to-refresh reset it to
     * false.
     */
    private boolean isEnd;

    public static void start(Context context) {
        Intent starter = new Intent(context, PackageCourseListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.rl_content);
    }

    /**
     * Both values are reset here so that the next response replaces the list instead of appending
     * to it.
     */
    @Override
    protected void reloadActivity() {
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
        tvTitle.setText("课程包列表");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                // finish() only schedules the close, so this call still runs and reports the click
                // to the Sensors Data analytics SDK.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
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
                if (!isEnd) {
                    // For example, with currentPage at 1, it becomes 2 and getList requests "2".
                    currentPage = currentPage + 1;
                    getList();
                }

                // This returns false whether or not a request was made; the response path ends the
                // indicators.
                return false;
            }
        });
        viewMain.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CourseListAdapter();
        mAdapter.bindToRecyclerView(viewMain);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which holds every page loaded
                // so far.
                List<CourseListEntity.EntityBean.ListBean> datas = mAdapter.getData();
                int id = datas.get(position).getId();
                //当课程类型是直播的时候
                if ("LIVE".equals(datas.get(position).getCourseTypeKey())) {
                    LiveDetailNewAct.start(PackageCourseListActivity.this, id);
                } else
                    CourseDetailActivity.start(PackageCourseListActivity.this, id);
            }
        });
        reloadActivity();
    }

    private void getList() {
        // Every request sends the current page as a string with the same fixed remaining
        // arguments, so pages differ only by number.
        mPresenter.getCourseListData(String.valueOf(currentPage), null, null, null, null, Constant.CPACKAGE);
    }

    @Override
    public void showDataSuccess(CourseListEntity result) {
        // For example, page 1 after a refresh replaces the rows, and page 2 from load-more appends
        // its items after them.
        if (currentPage == 1) {
            mAdapter.setNewData(result.getEntity().getList());
        } else {
            mAdapter.addData(result.getEntity().getList());
        }
        // Both indicators are stopped, because either a refresh or a load-more may have made the
        // request.
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    /**
     * This screen makes only course-list requests, so this callback and the two that follow it do
     * nothing.
     */
    @Override
    public void onAddClassSuccess(AddClassEntity addClassEntity) {

    }

    @Override
    public void showClassListData(ClassAllEntity classAllEntity) {

    }

    @Override
    public void showVocationData(VocationNewEntity vocationNewEntity) {

    }

    @Override
    public void showFaceGiveTeacherSucc(FaceGiveTeacherBean bean) {

    }
}
