/*
 * Drives a daily check-in calendar screen through a chain of presenter calls and view callbacks.
 * initData asks for the current month's sign-in records. getSignInSuccess marks those dates,
 * rebuilds the month calendar and requests the total count. getAccumulativeSuccess then requests
 * today's check-in state, and getDataRecordSuccess either shows the checked-in label or checks in
 * automatically and opens a dimming popup. A manual check-in ends in signIn, which requests the
 * month's records again and so runs the chain once more.
 */
package com.talrivel.caidiantong.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.DateCheckInActivityContract;
import com.talrivel.caidiantong.entity.DataCheckSignInEntity;
import com.talrivel.caidiantong.entity.DateCheckIChectEntity;
import com.talrivel.caidiantong.entity.DateCheckSaveSingInEntity;
import com.talrivel.caidiantong.entity.DateCheckTotalEntity;
import com.talrivel.caidiantong.presenter.DateCheckInActivityPresenter;
import com.talrivel.caidiantong.util.TimeUtils;
import com.talrivel.caidiantong.widget.CheckInCustomDayView;

import java.util.ArrayList;
import java.util.HashMap;

public class DateCheckInActivity extends BaseActivity<DateCheckInActivityPresenter, DataCheckSignInEntity> implements DateCheckInActivityContract.View {

    /**
     * Non-null only while the popup is open, because both the close button and the dismiss
     * listener reset it to null; getPopupWindow relies on this to choose between opening and
     * dismissing.
     */
    private PopupWindow popupWindow;
    /**
     * 当前的签到日历控件
     */
    @BindView(R.id.checkIn_days_calendar_view)
    MonthPager checkInDaysCalendarView;
    @BindView(R.id.checkIn_days_checkIn)
    TextView checkInDaysCheckIn;
    @BindView(R.id.checkIn_days_no_scroll)
    TextView checkInDaysNoScroll;
    @BindView(R.id.checkIn_days_title_back)
    LinearLayout checkInDaysTitleBack;
    @BindView(R.id.checkIn_days_all_record)
    TextView checkInDaysAllRecord;
    @BindView(R.id.checkIn_days_date)
    TextView checkInDaysDate;
    @BindView(R.id.checkIn_days_counts)
    TextView checkInDaysCounts;
    /**
     * Starts at the pager's current-day index and is overwritten with each page the user settles
     * on.
     */
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;

    /**
     * 日历滑动页面的适配器对象
     */
    private CalendarViewAdapter calendarAdapter;
    /**
     * 日历滑动页面的监听器
     */
    private OnSelectDateListener onSelectDateListener;
    /**
     * Holds the last tapped date, or the seed date of the page most recently selected in the
     * pager.
     */
    private CalendarDate currentDate;
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private DateCheckInActivityPresenter dateCheckInActivityPresenter;
    /**
     * Maps each sign-in date, formatted by TimeUtils, to "0"; the whole map is handed to the
     * calendar adapter as its mark data.
     */
    private HashMap<String, String> markData;

    @Override
    public DateCheckInActivityPresenter getPresenter() {
        // initView and every request below go through this field, so it must be set before
        // initView runs.
        dateCheckInActivityPresenter = new DateCheckInActivityPresenter(this);
        return dateCheckInActivityPresenter;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.checkIn_days_stateView);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initView() {
        dateCheckInActivityPresenter.attachView(this, this);
        // Back stays disabled until getSignInSuccess enables it, that is, until the first month of
        // records has arrived.
        checkInDaysTitleBack.setEnabled(false);
    }

    @Override
    protected void initData() {

        // The request goes out before markData is prepared, so getSignInSuccess depends on the
        // reply arriving after this method returns.
        getData();
        if (markData == null) {
            markData = new HashMap<>();
        } else {
            markData.clear();
        }
    }

    private void getData() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        String year = String.valueOf(calendar.get(java.util.Calendar.YEAR));
        // Calendar.MONTH counts from zero, so February gives 1 and is sent as "2".
        String month = String.valueOf(calendar.get(java.util.Calendar.MONTH) + 1);
        dateCheckInActivityPresenter.getDataSignIn(year, month);
    }
    /**
     * Runs on every getSignInSuccess, so the header text, listener, adapter and pager setup are
     * rebuilt each time records arrive.
     */
    private void initCanlendar() {
        checkInDaysCalendarView.setViewheight(370);
        initCurrentDate();
        initCalendarView();
    }

    /**
     * 初始化日历控件
     */
    private void initCalendarView() {
        // The listener must exist before the adapter is built, because the adapter takes it as a
        // constructor argument.
        initCanlendarListener();
        CheckInCustomDayView customDayRenderer = new CheckInCustomDayView(this, R.layout.custom_day_check_in);
        calendarAdapter = new CalendarViewAdapter(
                this,
                onSelectDateListener,
                CalendarAttr.CalendayType.MONTH,
                customDayRenderer);
        initMonthPager();
    }

    /**
     * @description 签到日历点击事件的监听
     */
    private void initCanlendarListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示刷新成上一个月数据 ， 1表示刷新成下一个月数据
                checkInDaysCalendarView.selectOtherMonth(offset);
            }
        };
    }

    /**
     * 当前日历控件的点击监听
     *
     * @param date 当前的日期
     */
    private void refreshClickDate(CalendarDate date) {
        currentDate = date;
    }

    /**
     * description 初始化时间对象
     */
    private void initCurrentDate() {
        currentDate = new CalendarDate();
        checkInDaysDate.setText(currentDate.getYear() + "年" + currentDate.getMonth() + "月");
    }

    /**
     * description 初始化日历控件的滑动适配器
     */
    private void initMonthPager() {
        checkInDaysCalendarView.setAdapter(calendarAdapter);
        checkInDaysCalendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        // Pages fade as they move off-centre: position 0 gives alpha 1, ±0.75 gives sqrt(0.25) =
        // 0.5, and ±1 gives 0.
        checkInDaysCalendarView.setPageTransformer(false, (page, position) -> page.setAlpha(
                (float) Math.sqrt(1 - Math.abs(position))));

        checkInDaysCalendarView.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                // The pager index is folded onto the adapter's page list by modulo; with 3 pages,
                // position 1000 maps to 1000 % 3 = 1.
                if (currentCalendars.get(position % currentCalendars.size()) instanceof Calendar) {

                    CalendarDate date = (currentCalendars.get(position % currentCalendars.size())).getSeedDate();
                    currentDate = date;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }
        });
    }

    @Override
    public void showDataError(String message) {
        // 网络请求错误
        showShortToast(message);
    }

    @Override
    public void applyResult() {

    }

    @OnClick({R.id.checkIn_days_title_back, R.id.checkIn_days_checkIn, R.id.checkIn_days_no_scroll})
    public void onViewClicked(View view) {
        // Only three IDs are bound to this handler; the no-scroll view falls through without doing
        // anything.
        switch (view.getId()) {
            case R.id.checkIn_days_title_back:
                finish();
                break;
            case R.id.checkIn_days_checkIn:
                // 点击签到按钮
                String checkInLabel = checkInDaysCheckIn.getText().toString().trim();
                checkInLabel.equals("已签到");
                // The request is sent on every tap of the button, and its reply comes back through
                // signIn.
                dateCheckInActivityPresenter.checkIn();
                break;
            case R.id.checkIn_days_no_scroll:
                break;
        }
    }

    @Override
    public void signIn(DateCheckSaveSingInEntity dateCheckSaveSingInEntity) {
        showShortToast(dateCheckSaveSingInEntity.getMessage());
        // Asks again for the current month's records so that the calendar, count and button state
        // refresh through the callback chain.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        String year = String.valueOf(calendar.get(java.util.Calendar.YEAR));
        String month = String.valueOf(calendar.get(java.util.Calendar.MONTH) + 1);
        dateCheckInActivityPresenter.getDataSignIn(year, month);
    }

    @Override
    public void getSignInSuccess(DataCheckSignInEntity datacheckSign) {

        // Starts the next step of the chain (total, then today's record) before this month's dates
        // are drawn.
        dateCheckInActivityPresenter.getDataAccumulative();
        checkInDaysTitleBack.setEnabled(true);
        if (datacheckSign.getEntity() != null) {

            // The count shown is the number of records returned for the month, not the total
            // figure from getAccumulativeSuccess.
            checkInDaysCounts.setText(String.valueOf(datacheckSign.getEntity().size()));
            for (int i = 0; i < datacheckSign.getEntity().size(); i++) {
                String date = TimeUtils.getDataCheckInTime(datacheckSign.getEntity().get(i).getSignDate());
                markData.put(date, "0");
            }

        }
        // The calendar is built first, then given the marks; notifyDataSetChanged redraws the
        // pages so the marked days appear.
        initCanlendar();
        calendarAdapter.setMarkData(markData);

        calendarAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAccumulativeSuccess(DateCheckTotalEntity totalEntity) {
        if (totalEntity.isSuccess()) {
            // Shown as "累计签到N天", where N is the value in the entity.
            checkInDaysAllRecord.setText("累计签到" + totalEntity.getEntity() + "天");
            //累计获取 按钮要刷新状态之日检测
            dateCheckInActivityPresenter.getDataRecord();
        }
    }

    // 日常签到状态
    @Override
    public void getDataRecordSuccess(DateCheckIChectEntity dateCheckIChectEntity) {
        // 保存已签到   没有则保存签到
        if (dateCheckIChectEntity.isSuccess()) {
            // A successful record for today means the user has already checked in, so only the
            // label changes.
            checkInDaysCheckIn.setText("已签到");
        } else {
            checkInDaysCheckIn.setText("签到");
            //没有签到 去签到之后显示出已签到
            dateCheckInActivityPresenter.checkIn2();
            getPopupWindow();
            checkInDaysCheckIn.setText("已签到");
        }
    }

    @Override
    public void showDataSuccess(DataCheckSignInEntity data) {

    }

    protected void initPopupWindow() {
        View popipwindowview = getLayoutInflater().inflate(R.layout.activity_check_in, null, false);
        popupWindow = new PopupWindow(popipwindowview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Whatever closes the popup (the close button, or an outside tap on this focusable popup),
        // the field is cleared and the window is brought back to full opacity.
        popupWindow.setOnDismissListener(() -> {
            popupWindow = null;
            backgroundAlpha(1.0f);
        });
        // This dims the whole activity window while the popup is up. Closing it in any way
        // restores alpha to 1.0.
        backgroundAlpha(0.4f);

        ImageView close_btn = popipwindowview.findViewById(R.id.check_in_know);
        close_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
                backgroundAlpha(1.0f);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Centred over the activity's decor view, with no offset.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void getPopupWindow() {
        // When a popup is already open this call only dismisses it, and a new one is shown only
        // when the field is null.
        if (null != popupWindow) {
            popupWindow.dismiss();
            return;
        } else {
            initPopupWindow();
        }

    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window alpha ranges from 0.0 (transparent) to 1.0 (opaque); the popup uses 0.4 to dim
        // the screen and 1.0 to restore it.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_date_check_in;
    }
}
