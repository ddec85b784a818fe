/*
 * Shows one calendar task, fetched by its id, and lets the user complete, delete or edit it.
 * initData attaches the presenter, reads the id from the launching intent and asks the presenter
 * for the detail. The presenter answers through two methods: showContent caches the bean and fills
 * the labels, and showDataSuccess closes the screen after a complete or delete request. The edit
 * button checks the cached bean, so editing is refused until the detail has arrived.
 */
package com.talrivel.caidiantong.added.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.thunder413.datetimeutils.DateTimeUtils;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.CalenderDetailBean;
import com.talrivel.caidiantong.added.mvp.CalenderTaskContract;
import com.talrivel.caidiantong.added.mvp.CalenderTaskPresenter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.entity.PublicEntity;

import java.text.MessageFormat;

public class CalendarDetailActivity extends BaseActivity<CalenderTaskPresenter, PublicEntity> implements CalenderTaskContract.View {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_title)
    TextView title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private int id;
    private CalenderDetailBean bean;

    /**
     * The id travels as the "id" int extra that initData reads back.
     */
    public static  void start(Context context, int id){
        Intent intent = new Intent(context, CalendarDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_compele, menu);
        return true;
    }
    @Override
    public CalenderTaskPresenter getPresenter() {
        return new CalenderTaskPresenter(this);
    }


    @Override
    protected void initData() {
        mPresenter.attachView(this, this);
        title.setText("日历详情");
        setToolBar(toolBar);
        // The menu item sends status "2", the same value that showContent and the edit check treat
        // as completed. id is read a few lines below this, which works because a menu click can
        // only be handled after initData has returned.
        toolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                mPresenter.completeCusUserCalendar(String.valueOf(id),"2");
                return true;
            }
        });
        // If the extra is missing this gives 0, which is still sent to the presenter as "0".
        id = getIntent().getIntExtra("id",0);
        mPresenter.findCusUserCalendarDetail(String.valueOf(id));
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showContent(CalenderDetailBean bean) {
        this.bean = bean;
        tvTitle.setText(bean.getEntity().getTitle());
        // Only the hours and minutes of each end are shown, for example "09:00-12:30", and the
        // date part is dropped.
        tvDate.setText(MessageFormat.format("{0}-{1}",DateTimeUtils.formatWithPattern(bean.getEntity().getRemindBeginTime(),"HH:mm"),DateTimeUtils.formatWithPattern(bean.getEntity().getRemindEndTime(),"HH:mm")));
        tvStatue.setText(bean.getEntity().getStatus()==2?"已完成":"未完成");
        tvContent.setText(bean.getEntity().getContent());
    }

    @Override
    public void showDataSuccess(PublicEntity obj) {
        finish();
    }

    @OnClick({R.id.tv_delete, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                mPresenter.deleteCusUserCalendar(String.valueOf(id));
                break;
            case R.id.tv_edit:
                // Editing is blocked in two cases: before the detail has loaded, and for a
                // completed task (status 2). Otherwise the edit screen opens with the same id and
                // this screen closes.
                if(bean==null||bean.getEntity().getStatus()==2){
                    showShortToast("任务已完成，无法修改");
                    return;
                }
                EditCalendarTaskActivity.start(this,id);
                finish();
                break;
        }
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
        return R.layout.activity_calendar_detail;
    }


}
