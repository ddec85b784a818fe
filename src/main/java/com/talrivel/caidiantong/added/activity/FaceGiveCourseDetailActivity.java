/*
 * Shows one course's detail in a three-tab pager, together with a countdown to the end of
 * enrollment or of late joining. The course id comes from the launching intent and is passed to
 * each tab fragment. The course data arrives later as a FaceGiveCourseDetailBean posted on the
 * EventBus, and getDetail stores it, loads the cover image and starts the countdown. onResume
 * restarts the countdown from the stored bean and onPause stops it, while sharing does nothing
 * until a bean has arrived.
 */
package com.talrivel.caidiantong.added.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.thunder413.datetimeutils.DateTimeUtils;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.CourseDetailViewPagerAdapter;
import com.talrivel.caidiantong.added.bean.FaceGiveCourseDetailBean;
import com.talrivel.caidiantong.added.fragment.FaceGiveCourseCommentFragment;
import com.talrivel.caidiantong.added.fragment.FaceGiveCourseDetailFragment;
import com.talrivel.caidiantong.added.fragment.FaceGiveCourseDirectoryFragment;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.GlideUtil;
import com.talrivel.caidiantong.widget.BottomDialog;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceGiveCourseDetailActivity extends BaseActivity {


    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.count_down)
    CountdownView countDown;
    @BindView(R.id.ll_count_down)
    LinearLayout llCountDown;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_statue)
    TextView tvStatue;

    private int courseId;
    /**
     * Null until the first event arrives, which is why the countdown and share code check it
     * first.
     */
    private FaceGiveCourseDetailBean bean;

    public static void start(Context context, int courseId) {
        Intent intent = new Intent(context, FaceGiveCourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHalfTransparent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_give_course_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    protected void initView() {
        // The check prevents a failure on a repeated call, because EventBus rejects registering
        // the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        courseId = getIntent().getIntExtra(Constant.COURSEID, 0);
        initTabLayout();
    }

    private void initTabLayout() {
        String[] titles = getResources().getStringArray(R.array.faceGiveCourseDetailTopTab);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(FaceGiveCourseDetailFragment.newInstance(courseId));
        fragments.add(FaceGiveCourseDirectoryFragment.newInstance(courseId));
        fragments.add(FaceGiveCourseCommentFragment.newInstance(courseId));
        CourseDetailViewPagerAdapter adapter = new CourseDetailViewPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles));
        // The limit equals the tab count of three, so all fragments stay alive while the user
        // swipes and none is rebuilt.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        // Must come after setAdapter, because the tab layout builds its tabs and titles from the
        // pager's adapter.
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Delivered on the main thread, so views can be changed directly. The bean is stored before
     * anything that can throw. If the image path throws, initCuntDown is skipped for now, and the
     * next onResume starts the countdown from the stored bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDetail(FaceGiveCourseDetailBean bean) {
        this.bean = bean;
        try {
            GlideUtil.loadImage(this,
                    bean.getEntity().getImageMap().getMobileUrlMap().getLarge(),
                    ivLogo);
            initCuntDown();
        } catch (Exception e) {
        }

    }

    /**
     * Picks the deadline by beginStatus: 1 counts down to applyEndTime, 2 counts down to
     * insertEndTime with its own label, and any other value shows zeros. For example, an end time
     * 90000 ms from now starts a 90-second countdown. Parse errors are swallowed, which leaves the
     * view as it was.
     */
    private void initCuntDown() {
        try {
            if (bean == null || bean.getEntity() == null) {
                return;
            }
            // Sets the default label first; status 2 replaces it, and any other status keeps it
            // while the timer shows zeros.
            tvStatue.setText("距报名结束还有");
            long leftTime;
            if (bean.getEntity().getBeginStatus() == 1) {

                // formatDate turns the end-time string into a Date, and subtracting the current
                // time gives the milliseconds left.
                leftTime = DateTimeUtils.formatDate(bean.getEntity().getApplyEndTime()).getTime() - System.currentTimeMillis();
            } else if (bean.getEntity().getBeginStatus() == 2) {
                tvStatue.setText("距插班结束还有");

                leftTime = DateTimeUtils.formatDate(bean.getEntity().getInsertEndTime()).getTime() - System.currentTimeMillis();
            } else {
                leftTime = 0;
            }
            // Any value that is not positive, including a deadline already past, stops the timer
            // and shows zeros instead of starting it with a negative time.
            if (leftTime > 0) {
                countDown.start(leftTime);
            } else {
                countDown.stop();
                countDown.allShowZero();
            }

        } catch (Exception e) {
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                share();
                break;
        }
    }

    public void share() {
        // Does nothing until a detail bean with its entity has arrived; without an image map the
        // share goes out with no image.
        if (bean != null && bean.getEntity() != null) {
            // The link appends the entity id as courseOfflineId to the Address.SHARE base, and the
            // title and summary come from the same entity.
            final BottomDialog dialog = new BottomDialog(Address.SHARE + "mobile/courseOffline/courseInfo?courseOfflineId=" + bean.getEntity().getId(),
                    bean.getEntity().getName(), bean.getEntity().getSummary(), bean.getEntity().getImageMap() == null ? null : bean.getEntity().getImageMap().getMobileUrlMap().getLarge());
            dialog.show(this, 0);

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the time left from the clock, so time spent in the background is taken into
        // account; before the first event it returns at once.
        initCuntDown();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops ticking while in the background, and onResume starts it again from a fresh
        // calculation instead of resuming.
        if (countDown != null)
            countDown.stop();
    }
}
