/*
 * Shows live sessions for one calendar date as a paged list. The date comes from the "Year",
 * "Month" and "Day" extras and then from calendar taps. A reload, a date change or a reservation
 * success each clears the list, resets the page to 1 and asks the presenter for that page;
 * scrolling to the end requests the next page. Results come back through showDataSuccess (append),
 * applyResult (no more pages) and showDataError or onError. Item taps branch on play status to
 * enter a live room, reserve a place, or show a message.
 */
package com.talrivel.caidiantong.activity;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baijiahulian.live.ui.LiveSDKWithUI;
import com.baijiahulian.live.ui.activity.LiveRoomActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.HistoryLiveAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.HistoryLiveListContract;
import com.talrivel.caidiantong.entity.FreeLiveEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.presenter.HistoryLiveListPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.ToastUtil;

public class HistoryLiveActivity extends BaseActivity<HistoryLiveListPresenter, FreeLiveEntity> implements HistoryLiveListContract.View, BaseQuickAdapter.OnItemClickListener, LiveSDKWithUI.LiveSDKEnterRoomListener {

    @BindView(R.id.history_recyclerview)
    RecyclerView historyRecyclerview;
    private HistoryLiveListPresenter presenter;
    private HistoryLiveAdapter adapter;
    private int currentPage = 1;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    private int mYear;
    private int mDay;
    private int mMonth;

    @Override
    public HistoryLiveListPresenter getPresenter() {
        // Kept in a field because initData, the listeners and reloadActivity all call this same
        // instance.
        presenter = new HistoryLiveListPresenter(this);
        return presenter;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.history_state_view);
    }

    @Override
    protected void reloadActivity() {
        // Mirrors the reset in the date listener: the adapter is emptied and paging restarts at 1
        // for the current date.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        // Arguments go as year, day, month here, as in the load-more listener.
        presenter.getHistoryList(String.valueOf(mYear), String.valueOf(mDay), String.valueOf(mMonth), String.valueOf(currentPage));
    }

    @Override
    protected void initView() {
        /**
         * 内容延伸到透明状态栏下
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, the layout extends under a transparent status bar.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initData() {
        presenter.attachView(this, this);
        // A null data list starts the adapter empty; the base_empty view shows until results
        // arrive.
        adapter = new HistoryLiveAdapter(R.layout.item_history_live, null);
        historyRecyclerview.setHasFixedSize(true);
        historyRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(() -> {
            // The page number is raised before the request; for example, after page 1 loads,
            // reaching the end requests page 2 for the same date.
            currentPage += 1;
            presenter.getHistoryList(String.valueOf(mYear), String.valueOf(mDay), String.valueOf(mMonth), String.valueOf(currentPage));
        }, historyRecyclerview);
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        adapter.setEmptyView(View.inflate(this, R.layout.base_empty, null));
        historyRecyclerview.setAdapter(adapter);

        // Each missing extra gives 0.
        mYear = getIntent().getIntExtra("Year", 0);
        mDay = getIntent().getIntExtra("Day", 0);
        mMonth = getIntent().getIntExtra("Month", 0);
        //此句可设置默认当前日期
        calendarView.scrollToCalendar(mYear,mMonth,mDay);
        //日历选择监听
        calendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar calendar, boolean isClick) {

                // The fields are updated first, so later load-more requests also use the tapped
                // date.
                mYear = calendar.getYear();
                mMonth = calendar.getMonth();
                mDay = calendar.getDay();

                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                currentPage = 1;
                presenter.getHistoryList(String.valueOf(mYear), String.valueOf(mDay), String.valueOf(mMonth), String.valueOf(currentPage));

            }
        });

    }

    @Override
    public void showDataSuccess(FreeLiveEntity freeLiveEntity) {
        // Appends rather than replaces; a fresh date shows only new rows because the list was
        // cleared before page 1 was requested.
        adapter.addData(freeLiveEntity.getEntity().getList());
        // loadMoreComplete runs only when a load-more request is pending; first-page loads skip
        // it.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void applyResult() {
        // loadMoreEnd marks the list as fully loaded, which stops further load-more callbacks.
        if (adapter.isLoading()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_live;
    }

    @Override
    public void showReservationSuccess(PublicEntity publicEntity) {
        showShortToast(publicEntity.getMessage());
        // Reloads page 1 so the reserved item's status is fetched again.
        reloadActivity();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FreeLiveEntity.EntityBean.ListBean itemBean = (FreeLiveEntity.EntityBean.ListBean) adapter.getItem(position);
        // Status 1: the room is entered only if the user has a reservation; an empty stored user
        // name falls back to "Android用户". Any status other than 1, 2 or 3 does nothing.
        switch (itemBean.getPlayStatus()) {
            case 1:
                if (itemBean.isReservation()) {
                    String userName = PreferencesUtils.getString(this, Constant.USER_NAME_KEY);
                    LiveRoomActivity.setShouldShowTechSupport(false);
                    LiveSDKWithUI.enterRoom(this, itemBean.getStudentCode(), TextUtils.isEmpty(userName) ? "Android用户" : userName, this);
                } else {
                    ToastUtil.show("对不起，您没有预约无法观看", Toast.LENGTH_SHORT);
                }
                break;
            case 2:
                // Status 2: already reserved shows a waiting message; otherwise a reservation is
                // requested by item id, and success comes back through showReservationSuccess.
                if (itemBean.isReservation()) {
                    showShortToast("已报名，等待直播开始");
                } else {
                    presenter.reservation(String.valueOf(itemBean.getId()));
                }
                break;
            case 3:
                // Status 3: a replay value of 1 only shows "已结束"; any other replay value enters
                // the room with the same student code.
                if (itemBean.getReplay() == 1) {
                    showShortToast("已结束");

                } else {
                    String userName = PreferencesUtils.getString(this, Constant.USER_NAME_KEY);
                    LiveRoomActivity.setShouldShowTechSupport(false);
                    LiveSDKWithUI.enterRoom(this, itemBean.getStudentCode(), TextUtils.isEmpty(userName) ? "Android用户" : userName, this);
                }
                break;
        }

    }

    @Override
    public void onError(String s) {
        showShortToast(s);
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }
}
