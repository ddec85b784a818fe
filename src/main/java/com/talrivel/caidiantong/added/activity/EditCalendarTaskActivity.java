/*
 * Creates or edits a calendar task. With id 0 the form starts with default times; otherwise the
 * presenter is asked for the existing task and showContent fills the form. Each time label shows
 * its Date as text and keeps the Date itself in the view tag, and the pickers, showContent and the
 * save step all share that tag. Tapping the done label checks the title, turns both tags into
 * strings and calls saveCusUserCalendar. showDataSuccess closes the screen once the presenter
 * reports success.
 */
package com.talrivel.caidiantong.added.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.github.thunder413.datetimeutils.DateTimeUtils;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.CalenderDetailBean;
import com.talrivel.caidiantong.added.mvp.CalenderTaskContract;
import com.talrivel.caidiantong.added.mvp.CalenderTaskPresenter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.entity.PublicEntity;

import java.text.MessageFormat;
import java.util.Date;

public class EditCalendarTaskActivity extends BaseActivity<CalenderTaskPresenter, PublicEntity> implements CalenderTaskContract.View {

    @BindView(R.id.add_task_back)
    ImageView addTaskBack;
    @BindView(R.id.add_task_over)
    TextView addTaskOver;
    @BindView(R.id.add_task_title)
    EditText addTaskTitle;
    @BindView(R.id.add_task_content)
    EditText addTaskContent;
    @BindView(R.id.add_task_start)
    TextView addTaskStart;
    @BindView(R.id.add_task_end)
    TextView addTaskEnd;
    @BindView(R.id.add_task_remind)
    CheckBox addTaskRemind;
    private int id;

    /**
     * An id of 0 marks a new task, because initData skips loading when it reads 0.
     */
    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, EditCalendarTaskActivity.class);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }
    @Override
    public CalenderTaskPresenter getPresenter() {
        return new CalenderTaskPresenter(this);
    }

    @Override
    protected void initData() {
        mPresenter.attachView(this, this);
        // Start defaults to now: the label shows the date on one line and HH:mm on the next, and
        // the Date goes into the tag that saving reads.
        addTaskStart.setText(MessageFormat.format("{0}\n{1}", DateTimeUtils.formatWithPattern(new Date(), "yyyy年MM月dd日"),DateTimeUtils.formatWithPattern(new Date(), "HH:mm") ));
        addTaskStart.setTag(new Date());
        // 3600000 ms is one hour, so the default end is three hours after now; for example, a
        // start at 09:15 gives an end at 12:15.
        Date date = new Date(System.currentTimeMillis()+3600000*3);
        addTaskEnd.setText(MessageFormat.format("{0}\n{1}",  DateTimeUtils.formatWithPattern(date, "yyyy年MM月dd日"),DateTimeUtils.formatWithPattern(date, "HH:mm")));
        addTaskEnd.setTag(date);
        id = getIntent().getIntExtra("id",0);
        if(id!=0){
            mPresenter.findCusUserCalendarDetail(String.valueOf(id));
        }
    }

    @Override
    public void applyResult() {

    }


    @Override
    public void showContent(CalenderDetailBean bean) {
        addTaskTitle.setText(bean.getEntity().getTitle());
        addTaskContent.setText(bean.getEntity().getContent());
        // Remind type 4 ticks the reminder box and any other value leaves it clear, matching the 4
        // or 6 that saving writes back.
        addTaskRemind.setChecked(bean.getEntity().getRemindType()==4);
        Date start = DateTimeUtils.formatDate(bean.getEntity().getRemindBeginTime());
        Date end = DateTimeUtils.formatDate(bean.getEntity().getRemindEndTime());
        addTaskStart.setText(MessageFormat.format("{0}\n{1}", DateTimeUtils.formatWithPattern(start, "yyyy年MM月dd日"),DateTimeUtils.formatWithPattern(start, "HH:mm") ));
        addTaskStart.setTag(start);
        addTaskEnd.setText(MessageFormat.format("{0}\n{1}",  DateTimeUtils.formatWithPattern(end, "yyyy年MM月dd日"),DateTimeUtils.formatWithPattern(end, "HH:mm")));
        addTaskEnd.setTag(end);

    }

    @Override
    public void showDataSuccess(PublicEntity obj) {
       finish();
    }

    @OnClick({R.id.add_task_back, R.id.add_task_over, R.id.add_task_start, R.id.add_task_end})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.add_task_back:
                    finish();
                    break;
                case R.id.add_task_over:
                    String title = addTaskTitle.getText().toString();
                    String content = addTaskContent.getText().toString();
                    // Both tags hold Date objects set by initData, showContent or the picker. Any
                    // exception raised in this switch is caught by the surrounding catch and
                    // ignored.
                    String start = DateTimeUtils.formatDate((Date) addTaskStart.getTag());
                    String end = DateTimeUtils.formatDate((Date) addTaskEnd.getTag());
                    if(TextUtils.isEmpty(title)){
                        showShortToast("请输入标题");
                        return;
                    }
                    // Empty content is sent as null rather than as an empty string, while an empty
                    // title stops the save with a toast.
                    if(TextUtils.isEmpty(content)){
                        content = null;
                    }

                    int type = addTaskRemind.isChecked()?4:6;
                    // A new task sends a null id instead of "0".
                    mPresenter.saveCusUserCalendar(id==0?null:String.valueOf(id),title,content,start,end,String.valueOf(type));

                    break;
                case R.id.add_task_start:
                    showTimePicker(addTaskStart);

                    break;
                case R.id.add_task_end:
                    showTimePicker(addTaskEnd);

                    break;
            }
        } catch (Exception e) {

        }
    }

    private  void showTimePicker(final TextView tv){
        // The picked Date replaces both the label text and the tag, so the next save uses it.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
               tv.setText(MessageFormat.format("{0}\n{1}",  DateTimeUtils.formatWithPattern(date, "yyyy年MM月dd日"),DateTimeUtils.formatWithPattern(date, "HH:mm")));
                tv.setTag(date);
            }
        })

                .setType(new boolean[]{true, true, true, true,true, false})
                .setSubmitColor(ContextCompat.getColor(this, R.color.main_color))
                .setCancelColor(ContextCompat.getColor(this, R.color.main_color))
                .build();
        pvTime.show();
    }


    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_task;
    }

}
