/*
 * Shows a month calendar and a task list for the selected day, filtered by a tag picked in a
 * right-hand drawer. When the date or the tag changes, the presenter is asked for two things. The
 * first is the month's marked days, which return through showCalendarMonth and are drawn as red
 * scheme marks. The second is the day's task list, which returns through showDataSuccess into
 * taskAdapter. The fields mYear, mMonth, mDay and type hold the current selection, and the
 * calendar listener, the drawer listener, onResume and showCalendarMonth all share them.
 */
package com.talrivel.caidiantong.added.activity;

import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.thunder413.datetimeutils.DateTimeUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.adapter.TagSectionAdapter;
import com.talrivel.caidiantong.added.adapter.TaskAdapter;
import com.talrivel.caidiantong.added.bean.CalenderBean;
import com.talrivel.caidiantong.added.bean.CalenderTaskListBean;
import com.talrivel.caidiantong.added.bean.TagBean;
import com.talrivel.caidiantong.added.bean.TagSectionBean;
import com.talrivel.caidiantong.added.mvp.CalenderListContract;
import com.talrivel.caidiantong.added.mvp.CalenderListPresenter;
import com.talrivel.caidiantong.base.BaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 日程
 */
public class LeaingCalendarActivity extends BaseActivity<CalenderListPresenter, CalenderTaskListBean> implements CalenderListContract.View {

    @BindView(R.id.toolbar_learn_back)
    ImageView toolbarLearnBack;
    @BindView(R.id.toolbar_learn_title)
    TextView toolbarLearnTitle;
    @BindView(R.id.toobar_learn_sidedlip)
    ImageView toobarLearnSidedlip;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_current_date)
    TextView tvCurrentDate;
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.calendarContent)
    LinearLayout calendarContent;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_add_task)
    TextView tvAddTask;
    @BindView(R.id.rec_type)
    RecyclerView recType;
    @BindView(R.id.iv_down)
    ImageView ivDown;

    private TagSectionAdapter tagSectionAdapter;
    private TaskAdapter taskAdapter;
    /**
     * Tag id used as the request filter. Id 0 is sent to the presenter as null, and any other id
     * as its decimal string, so tag 2 sends "2".
     */
    private int type;
    // Currently selected date; mYear stays 0 until the calendar reports a selection
    private int mYear;
    private int mMonth;
    private int mDay;


    @Override
    protected void onResume() {
        // Each time the screen returns to the foreground, both requests are repeated, but only
        // once a date has been selected; before that, the date listener makes the first loads.
        super.onResume();
        if (mYear != 0) {
            // Month and day are joined without zero padding, so single-digit values stay one
            // digit. The month request gets this string reformatted by DateTimeUtils, while the
            // list request gets it as is.
            String time = mYear + "-" + mMonth + "-" + mDay;
            // Existing marks are cleared at once, so stale ones are not shown while the month
            // request is pending.
            calendarView.setSchemeDate(new ArrayList<>());
            mPresenter.getCusUserCalendarMonth(DateTimeUtils.formatWithPattern(time, "yyyy-MM-dd HH:mm:ss"), type == 0 ? null : String.valueOf(type));
            mPresenter.getCalenderTaskList(type == 0 ? null : String.valueOf(type), time);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_leaing_calendar;
    }


    @Override
    public CalenderListPresenter getPresenter() {
        return new CalenderListPresenter(this);
    }

    @Override
    protected void initData() {
        // The view is attached before any request below or in the listeners can be made, so
        // responses can reach showDataSuccess and showCalendarMonth.
        mPresenter.attachView(this, this);
        toolbarLearnTitle.setText("任务");
        recType.setLayoutManager(new LinearLayoutManager(this));
        tagSectionAdapter = new TagSectionAdapter();
        tagSectionAdapter.bindToRecyclerView(recType);
        tagSectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a non-header item changes the selection. A header click leaves getSelectId
                // unchanged, so the comparison below finds no new tag and nothing is requested.
                TagSectionBean item = tagSectionAdapter.getItem(position);
                if (item != null && !item.isHeader) {
                    tagSectionAdapter.setSelectId(item.t.getId());
                    tagSectionAdapter.notifyDataSetChanged();
                }
                // Requests go out only when the selected tag really differs from type, and they
                // use the date currently held in mYear, mMonth and mDay. The drawer closes in
                // every case.
                if (type != tagSectionAdapter.getSelectId()) {
                    type = tagSectionAdapter.getSelectId();
                    String time = mYear + "-" + mMonth + "-" + mDay;
                    mPresenter.getCusUserCalendarMonth(DateTimeUtils.formatWithPattern(time, "yyyy-MM-dd HH:mm:ss"), type == 0 ? null : String.valueOf(type));
                    mPresenter.getCalenderTaskList(type == 0 ? null : String.valueOf(type), time);
                }
                drawerLayout.closeDrawers();
            }
        });
        // Tags are added in display order with ids 0, 2 and 1. Id 0 is preselected, which matches
        // type's initial 0, so the first loads are unfiltered.
        tagSectionAdapter.addData(new TagSectionBean(new TagBean(0, "全部")));
        tagSectionAdapter.addData(new TagSectionBean(new TagBean(2, "直播")));
        tagSectionAdapter.addData(new TagSectionBean(new TagBean(1, "任务")));
        tagSectionAdapter.setSelectId(0);
        viewMain.setLayoutManager(new LinearLayoutManager(this));
        taskAdapter = new TaskAdapter();
        taskAdapter.bindToRecyclerView(viewMain);
        taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CalenderTaskListBean.EntityBean item = taskAdapter.getItem(position);
                // Only items whose type is "1" open CalendarDetailActivity, passing the item's id.
                if ("1".equals(item.getType())) {
                    CalendarDetailActivity.start(LeaingCalendarActivity.this, item.getId());
                } else if ("2".equals(item.getType())) {
                } else if ("3".equals(item.getType())) {
                }
            }
        });
        // This view is shown by taskAdapter whenever the day's list is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        TextView tvText = emptyView.findViewById(R.id.tv_empty);
        tvText.setText("今天无日程");
        taskAdapter.setEmptyView(emptyView);
        // tvToday always shows the device's current date, whereas tvCurrentDate follows the
        // selection.
        tvToday.setText(DateTimeUtils.formatWithPattern(new Date(), "yyyy年MM月dd日 EE"));
        calendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar calendar, boolean isClick) {
                // The new date is compared with the stored one before the fields are overwritten
                // at the end. A change of year or month refetches the marks, and any change of day
                // refetches the list. Picking the same day again sends nothing. The first
                // selection, while mYear is 0, always triggers both requests.
                String time = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
                if (mYear != calendar.getYear() || mMonth != calendar.getMonth()) {
                    mPresenter.getCusUserCalendarMonth(DateTimeUtils.formatWithPattern(time, "yyyy-MM-dd HH:mm:ss"), type == 0 ? null : String.valueOf(type));
                }
                if (mYear != calendar.getYear() || mMonth != calendar.getMonth() || mDay != calendar.getDay()) {
                    mPresenter.getCalenderTaskList(type == 0 ? null : String.valueOf(type), time);
                }
                tvCurrentDate.setText(DateTimeUtils.formatWithPattern(time, "yyyy年MM月dd日 EE"));
                mYear = calendar.getYear();
                mMonth = calendar.getMonth();
                mDay = calendar.getDay();
            }
        });
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(CalenderTaskListBean object) {
        // Replaces the whole list with the response's entity list.
        taskAdapter.setNewData(object.getEntity());
    }

    @Override
    public void showCalendarMonth(CalenderBean object) {
        // Each returned string is a day number, placed in the year and month selected when the
        // response arrives. A null entity or null day list yields an empty list, which clears all
        // marks. A non-numeric entry makes Integer.parseInt throw NumberFormatException.
        List<Calendar> calendars = new ArrayList<>();
        if (object.getEntity() != null && object.getEntity().getRemindBeginTime() != null) {
            for (String day : object.getEntity().getRemindBeginTime()) {
                calendars.add(setSchemeCalendar(mYear, mMonth, Integer.parseInt(day)));
            }
        }
        calendarView.setSchemeDate(calendars);
    }

    private Calendar setSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(Color.parseColor("#F64444"));
        return calendar;
    }


    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }


    /**
     * One handler serves all five clickable views, and the switch branches on the clicked view's
     * id.
     */
    @OnClick({R.id.toolbar_learn_back, R.id.toobar_learn_sidedlip, R.id.tv_today_tag,
            R.id.tv_add_task, R.id.iv_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_learn_back:
                finish();
                break;
            case R.id.toobar_learn_sidedlip:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.tv_today_tag:
                calendarView.scrollToCurrent();
                break;
            case R.id.tv_add_task:
                // Opens the task editor with an id of 0.
                EditCalendarTaskActivity.start(this, 0);
                break;
            case R.id.iv_down:
                // Toggles the calendar between expanded and shrunk. The arrow is turned 180
                // degrees while expanded and back to 0 when shrunk.
                if (calendarLayout.isExpand()) {
                    ivDown.setRotation(0);
                    calendarLayout.shrink();
                } else {
                    ivDown.setRotation(180);
                    calendarLayout.expand();
                }
                break;
        }
    }
}
