/*
 * Shows the user's paged VIDEO courses in a pull-to-refresh list. A row tap opens the live screen
 * when the course type key is LIVE; otherwise it opens CourseDetailActivity with the id, type key,
 * large mobile image and name in a Bundle. doRetry restarts at page 1, and a load-more gesture
 * advances currentPage unless isEnd is set. Results return through showDataSuccess, applyResult
 * and showDataError, which share currentPage and isEnd with those gesture callbacks.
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
import com.talrivel.caidiantong.main.LiveDetailNewAct;
import com.talrivel.caidiantong.presenter.MyCoursePresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.RefreshUtil;

import java.util.List;

public class MyNewCourseFragment extends BaseFragment<MyCoursePresenter, MyCourseEntity>
        implements MyCourseContract.View {
    /**
     * Page number last requested, starting at 1; showDataSuccess reads it to choose between
     * replacing and appending rows.
     */
    private int currentPage;
    /**
     * Set by applyResult and cleared by doRetry; while true, load-more gestures send nothing.
     */
    private boolean isEnd;
    @BindView(R.id.view_main)
    RecyclerView viewMain;

    @BindView(R.id.rl_content)
    FrameLayout rlContent;
    @BindView(R.id.refresh)
    BGARefreshLayout refresh;
    private MyCourseAdapter mAdapter;

    @Override
    protected void doRetry() {
        currentPage = 1;
        isEnd = false;
        mPresenter.getMyCourseList(String.valueOf(currentPage), "VIDEO");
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
                if (!isEnd) {
                    // The page is increased before the request so that, when the result arrives,
                    // currentPage is above 1 and the rows are appended.
                    currentPage++;
                    mPresenter.getMyCourseList(String.valueOf(currentPage), "VIDEO");
                }
                // false is returned even when a request was sent; the result handlers end the
                // loading-more indicator.
                return false;
            }
        });
        viewMain.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MyCourseAdapter();
        mAdapter.bindToRecyclerView(viewMain);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are read from the adapter's data by the reported position, so the list and
                // the click index refer to the same order.
                List<MyCourseEntity.EntityBean.ListBean> listBean =  (List<MyCourseEntity.EntityBean.ListBean>)mAdapter.getData();
                int courseId = listBean.get(position).getCourse().getId();
                String courseTypeKey = listBean.get(position).getCourse().getCourseTypeKey();
                // Comparing on the literal sends a null type key to the else branch instead of
                // throwing.
                if ("LIVE".equals(courseTypeKey)){
                    LiveDetailNewAct.start(getContext(),courseId);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.COURSEID,courseId);
                    bundle.putString(Constant.COURSE_TYPE_KEY,courseTypeKey);
                    // The cover passed on is the large size from the course's mobile image map.
                    bundle.putString(Constant.COURSE_IMG_KEY,listBean.get(position).getCourse().getImageMap().getMobileUrlMap().getLarge());
                    bundle.putString(Constant.COURSE_NAME,listBean.get(position).getCourse().getCourseName());
                    startActivity(CourseDetailActivity.class,bundle);
                }
            }
        });
        // Initial load, run after the presenter is attached and the adapter is bound.
        doRetry();
    }

    @Override
    public void showDataSuccess(MyCourseEntity msg) {
        // Page 1 replaces the rows; for example, after a pull-down resets to page 1 the old list
        // is dropped, while page 2 is added after it.
        if (currentPage == 1) {
            mAdapter.setNewData(msg.getEntity().getList());
        } else {
            mAdapter.addData(msg.getEntity().getList());
        }
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // Marks the last page reached and ends both indicators, since either gesture may have led
        // here.
        isEnd = true;
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    public void showDataError(String msg) {
         // Only shows the message; currentPage and the refresh indicators are left as they are.
         showShortToast(msg);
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

    @Override
    public void recommendCourseEntity(RecommendEntity recommendEntity) {

    }
}
