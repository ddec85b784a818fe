/*
 * Lists the courses in a package so the user can pick some and activate them for an order.
 * getPresenter creates the presenter, initView attaches it and wires the list and buttons, and
 * initData requests the list using the course id and record id from the intent. The presenter
 * calls back showDataSuccess to fill the shared list, showDataError to show a message, and
 * onActivationSuccess to show a message and close. Activation sends the ids of the checked rows
 * together with the record id.
 */
package com.talrivel.caidiantong.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.ActivationListAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.ActivationCourseContract;
import com.talrivel.caidiantong.entity.ActivationEntity;
import com.talrivel.caidiantong.presenter.ActivationCoursePresenter;
import com.talrivel.caidiantong.util.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 激活套餐列表
 */

public class ActivationCourseActivity extends BaseActivity<ActivationCoursePresenter, ActivationEntity> implements ActivationCourseContract.View {
    @BindView(R.id.activation_recyclerView)
    RecyclerView activationListView;
    @BindView(R.id.register_title_back)
    ImageView titleBack;
    @BindView(R.id.activation)
    TextView activation;
    @BindView(R.id.course_name)
    TextView courseName;
    private ActivationListAdapter activationListAdapter;
    /**
     * The adapter is given this same list object, so appending to it and calling
     * notifyDataSetChanged is enough to update the rows.
     */
    private List<ActivationEntity.EntityBean.CourseOuterBean.PackageCourseMapListBean> activationList = new ArrayList<>();
    private ActivationCoursePresenter activationCoursePresenter;
    /**
     * Read from the ORDER_NUM extra, which defaults to 0, and sent with both the list request and
     * the activation request.
     */
    private int recordId;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.activation_layout);
    }

    @Override
    protected void reloadActivity() {
        // Reads the ids from the intent again and repeats the list request made in initData.
        recordId = getIntent().getIntExtra(Constant.ORDER_NUM, 0);
        activationCoursePresenter.getActivationList(String.valueOf(getIntent().getIntExtra(Constant.COURSEID, 0)), String.valueOf(recordId));
    }

    @Override
    public ActivationCoursePresenter getPresenter() {
        // Stores the presenter it creates, because initView and the data methods use this field,
        // so this method must run before them.
        activationCoursePresenter = new ActivationCoursePresenter(this);
        return activationCoursePresenter;
    }

    @Override
    protected void initView() {
        activationCoursePresenter.attachView(this, ActivationCourseActivity.this);
        activationListAdapter = new ActivationListAdapter(R.layout.item_activation_list, activationList);
        activationListAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        activationListView.setLayoutManager(new LinearLayoutManager(ActivationCourseActivity.this, LinearLayoutManager.VERTICAL, false));
        activationListView.setAdapter(activationListAdapter);
        titleBack.setOnClickListener(v -> {
            ActivationCourseActivity.this.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

        activation.setOnClickListener(v -> {
            boolean tag = false;
            StringBuilder stringBuilder = new StringBuilder();
            // Collects the course ids of the checked rows, each followed by a comma. For example,
            // checked ids 3 and 7 give "3,7,".
            for (int i = 0, size = activationList.size(); i < size; i++) {
                if (activationList.get(i).isCheck()) {
                    tag = true;
                    stringBuilder.append(activationList.get(i).getCourse().getId()).append(",");
                }
            }
            // tag is true only if at least one row is checked. Otherwise nothing is sent and the
            // user is asked to choose a package.
            if (tag) {
                activationCoursePresenter.activationComb(String.valueOf(stringBuilder), String.valueOf(recordId));
            } else {
                showShortToast("请选择需要激活套餐");
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        // Puts a package label in front of the course name taken from the intent.
        courseName.setText("[套餐]" + getIntent().getStringExtra(Constant.COURSE_NAME));
    }

    @Override
    protected void initData() {
        Log.i("zq", "激活套餐列表courseId : " + getIntent().getIntExtra(Constant.COURSEID, 0));
        recordId = getIntent().getIntExtra(Constant.ORDER_NUM, 0);
        activationCoursePresenter.getActivationList(String.valueOf(getIntent().getIntExtra(Constant.COURSEID, 0)), String.valueOf(recordId));
    }

    @Override
    public void showDataSuccess(ActivationEntity data) {
        // Appends to the list without clearing it first, so every successful response adds its
        // rows after the ones already shown.
        activationList.addAll(data.getEntity().getCourse().getPackageCourseMapList());
        activationListAdapter.notifyDataSetChanged();
    }



    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void onActivationSuccess(String msg) {
        showShortToast(msg);
        // Closes the screen once activation succeeds.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activation_course;
    }

    @Override
    public void applyResult() {
    }
}
