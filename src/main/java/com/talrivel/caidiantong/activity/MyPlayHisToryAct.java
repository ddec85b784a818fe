/*
 * Shows the user's paged play history in a refreshable list. Opening an entry starts
 * CourseDetailActivity with the course data and a resume position in milliseconds. The presenter
 * fetches one page per request, and showDataSuccess appends that page to the adapter.
 * Pull-to-refresh and every onResume reset page to 1 and empty the list before fetching. Load-more
 * only advances the page while the presenter's isLoad flag is set. getPresenter must run before
 * initData, because initData uses the presenter field it assigns.
 */
package com.talrivel.caidiantong.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.MyPlayHistoryAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.MyPlayHistoryContract;
import com.talrivel.caidiantong.entity.MyPlayHistoryEntity;
import com.talrivel.caidiantong.presenter.MyPlayHistoryPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.RefreshUtil;
import com.talrivel.caidiantong.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的播放历史
 */
public class MyPlayHisToryAct extends BaseActivity<MyPlayHistoryPresenter, MyPlayHistoryEntity> implements MyPlayHistoryContract.View{
    @BindView(R.id.toolbar_public_back)
    ImageView toolbarPublicBack;
    @BindView(R.id.toolbar_public_title)
    TextView toolbarPublicTitle;
    @BindView(R.id.rec_plau)
    RecyclerView recPlau;
    @BindView(R.id.courseList_refresh)
    BGARefreshLayout courseListRefresh;
    @BindView(R.id.course_list_stateView)
    RelativeLayout courseListStateView;
    @BindView(R.id.ll_live_list_activity)
    LinearLayout llLiveListActivity;
    /**
     * Assigned only in getPresenter; initData, onResume and the refresh delegate all dereference
     * it.
     */
    private MyPlayHistoryPresenter presenter;
    /**
     * Page number sent to the presenter as a string, starting at 1.
     */
    private int page = 1;
    private MyPlayHistoryAdapter adapter;
    private List<MyPlayHistoryEntity.EntityBean.ListBean> dataList;
    /**
     * Resume position in milliseconds for the last tapped entry, recomputed on every tap.
     */
    private long hTimess;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_paly_history;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.course_list_stateView);
    }

    @Override
    public MyPlayHistoryPresenter getPresenter() {
        presenter = new MyPlayHistoryPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        // Attaches this activity as the presenter's view, so the presenter can call
        // showDataSuccess and showDataError.
        presenter.attachView(this, this);
        toolbarPublicTitle.setText("学习记录");
        recPlau.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recPlau.setNestedScrollingEnabled(false);
        dataList = new ArrayList<>();
        adapter = new MyPlayHistoryAdapter(R.layout.item_my_play_history, dataList);
        recPlau.setAdapter(adapter);
        // Reads the entry from dataList by position, so dataList must match the list the adapter
        // shows. Entries without a buyCourse only show a toast.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (dataList.get(position).getBuyCourse() != null) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, dataList.get(position).getBuyCourse().getId());
                bundle.putString(Constant.COURSE_TYPE_KEY, dataList.get(position).getBuyCourse().getCourseTypeKey());
                bundle.putString(Constant.COURSE_IMG_KEY, dataList.get(position).getBuyCourse().getImageMap().getMobileUrlMap().getLarge());
                bundle.putString(Constant.COURSE_NAME, dataList.get(position).getBuyCourse().getCourseName());
                bundle.putInt("catalogId", dataList.get(position).getCourseCatalog().getId());
                if (dataList.get(position).getDurationMap() != null) {
                    // Converts the string hours, minutes and seconds to milliseconds; for example
                    // h "1", m "2", s "3" gives 3600000 + 120000 + 3000 = 3723000. A part that is
                    // not a number makes parseLong throw NumberFormatException.
                    hTimess = (Long.parseLong(dataList.get(position).getDurationMap().getH()) * 60 * 60 * 1000) +
                            (Long.parseLong(dataList.get(position).getDurationMap().getM()) * 60 * 1000) +
                            (Long.parseLong(dataList.get(position).getDurationMap().getS()) * 1000);
                } else {
                    // With no durationMap the course opens from position 0.
                    hTimess = 0;
                }
                bundle.putLong(Constant.COURSE_PLAY_HISTORY_TIME, hTimess);
                startActivity(CourseDetailActivity.class, bundle);
            } else {
                ToastUtil.show("记录数据异常", 0);
            }
        });

        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        courseListRefresh.setRefreshViewHolder(refreshViewHolder);
        courseListRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
                // Refresh restarts at page 1 and empties the list, so the new first page is not
                // appended after old rows.
                page = 1;
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                presenter.getDataList(String.valueOf(page));
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
                // Returning true tells the layout a load is under way, and showDataSuccess or
                // showDataError later ends it. Returning false stops load-more without a request.
                if (presenter.isLoad) {
                    page++;
                    presenter.getDataList(String.valueOf(page));
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume because the history may change while another screen plays a
        // course. Paging restarts from page 1 because the list is emptied first.
        page = 1;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        presenter.getDataList(page+"");
    }

    @Override
    public void showDataSuccess(MyPlayHistoryEntity model) {
        // Appends rather than replaces, which is how later pages extend the list. Both
        // endRefreshing and endLoadingMore run, because either a refresh or a load-more may have
        // started the request.
        adapter.addData(model.getEntity().getList());
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String errorMsg) {
        // Only stops the refresh and load-more indicators; errorMsg is not shown and the list
        // keeps its rows.
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void reloadActivity() {

    }

    @OnClick(R.id.toolbar_public_back)
    public void onViewClicked() {
        finish();
    }

}
