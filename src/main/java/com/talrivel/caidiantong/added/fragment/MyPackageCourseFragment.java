/*
 * Shows a list of course packages with pull-to-refresh and paging, and opens a course's detail
 * screen on tap. initView sets up the refresh layout and adapter, then calls doRetry to load page
 * 1. Pull-down calls doRetry again, and pull-up asks the presenter for the next page. The
 * presenter answers through showDataSuccess, which replaces or appends rows depending on
 * currentPage, or through applyResult, which sets isEnd to stop further paging. Every request
 * passes the fixed type key "CPACKAGE".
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
import com.talrivel.caidiantong.activity.CourseDetailActivity;
import com.talrivel.caidiantong.added.adapter.MyCourseAdapter;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.contract.MyCourseContract;
import com.talrivel.caidiantong.entity.MyCourseEntity;
import com.talrivel.caidiantong.entity.RecommendEntity;
import com.talrivel.caidiantong.presenter.MyCoursePresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.RefreshUtil;

import java.util.List;

/**
 * 课程包
 **/


public class MyPackageCourseFragment extends BaseFragment<MyCoursePresenter, MyCourseEntity> implements MyCourseContract.View {
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.rl_content)
    FrameLayout rlContent;
    @BindView(R.id.refresh)
    BGARefreshLayout refresh;
    /**
     * Page last requested: set to 1 by doRetry and raised by one on each pull-up that sends a
     * request.
     */
    private int currentPage;
    /**
     * Set by applyResult; while true, pull-up neither increments the page nor sends a request.
     * Only doRetry clears it.
     */
    private boolean isEnd;
    private MyCourseAdapter mAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @Override
    protected int injectTarget() {
        return R.id.rl_content;
    }

    /**
     * Restarts paging at page 1 and clears isEnd, so a pull-down can page again after the end was
     * reached.
     */
    @Override
    protected void doRetry() {
        currentPage=1;
        isEnd=false;
        mPresenter.getMyCourseList(String.valueOf(currentPage),"CPACKAGE");
    }

    @Override
    public MyCoursePresenter getPresenter() {
        return new MyCoursePresenter(getContext());
    }


    @Override
    protected void initView() {

        // Attached before any request so the presenter's callbacks can reach this view.
        mPresenter.attachView(this, getContext());
        BGAMeiTuanRefreshViewHolder meiTuanRefreshViewHolder = RefreshUtil.getRefreshHolder(true);
        refresh.setRefreshViewHolder(meiTuanRefreshViewHolder);
        refresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
                doRetry();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
                // Example: with pages 1 and 2 loaded, a pull-up raises currentPage to 3 and
                // requests page 3. After applyResult has set isEnd, pull-ups do nothing.
                if (!isEnd) {
                    currentPage++;
                    mPresenter.getMyCourseList(String.valueOf(currentPage),"CPACKAGE");
                }
                return false;
            }
        });

        viewMain.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MyCourseAdapter();
        mAdapter.bindToRecyclerView(viewMain);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped row's course id, type key, large mobile image URL and name
                // into the bundle that CourseDetailActivity receives.
                List<MyCourseEntity.EntityBean.ListBean> listBeans = mAdapter.getData();

                int courseId = listBeans.get(position).getCourse().getId();
                String courseType =listBeans.get(position).getCourse().getCourseTypeKey();
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, courseId);
                bundle.putString(Constant.COURSE_TYPE_KEY, courseType);
                bundle.putString(Constant.COURSE_IMG_KEY,listBeans.get(position).getCourse().getImageMap().getMobileUrlMap().getLarge());
                bundle.putString(Constant.COURSE_NAME,listBeans.get(position).getCourse().getCourseName());
                startActivity(CourseDetailActivity.class, bundle);

            }
        });

        // Initial load of page 1, made once the views and listeners are ready.
        doRetry();

    }

    @Override
    public void showDataSuccess(MyCourseEntity myCourseEntity) {
        // Page 1 replaces the adapter's list, so a refresh drops older rows. Any later page is
        // appended; for example, page 2's rows follow page 1's.
        if (currentPage == 1) {
            mAdapter.setNewData(myCourseEntity.getEntity().getList());
        } else {
            mAdapter.addData(myCourseEntity.getEntity().getList());
        }
        // Both indicators are stopped because the same callback answers either a pull-down or a
        // pull-up.
        refresh.endRefreshing();
        refresh.endLoadingMore();

    }

    @Override
    public void applyResult() {
        isEnd = true;
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    public void recommendCourseEntity(RecommendEntity recommendEntity) {

    }

    @Override
    public void showDataError(String msg) {

    }

}
