/*
 * Shows a list of order activities passed in by the caller and returns the tapped one. initView
 * reads the list from the intent and prepares the RecyclerView, and initData wraps the list in an
 * adapter. A tap puts the item's name and id into a result intent and closes the screen.
 */
package com.talrivel.caidiantong.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.OrderActivityAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.entity.SubmitOrderEntity;
import com.talrivel.caidiantong.util.Constant;

import java.util.List;

/**
 * Description: 活动列表
 */

public class ACActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.activity_recycler)
    RecyclerView activityRecycler;
    private OrderActivityAdapter orderActivityAdapter;
    //返回的数据
    private List<SubmitOrderEntity.EntityBean.ActivityBean> actityList;
    /**
     * The result code sent back with the chosen activity, so the caller can tell this result from
     * others.
     */
    private int RESULTCODE = 602 ;


    @Override
    protected View injectTarget() {
        // Returns null, so the base class gets no view to inject for this screen.
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ac;
    }

    @Override
    protected void initView() {
        // If the extra is absent the list is null, and that null is passed to the adapter in
        // initData.
        actityList = (List<SubmitOrderEntity.EntityBean.ActivityBean>) getIntent().getSerializableExtra(Constant.ORDER_TO_ACTIVITY_DATA);
        //优化 设置recyclerView
        activityRecycler.setHasFixedSize(true);
        activityRecycler.setLayoutManager(new LinearLayoutManager(ACActivity.this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        orderActivityAdapter = new OrderActivityAdapter(R.layout.item_order_activity, actityList);
        orderActivityAdapter.setOnItemClickListener(this);
        orderActivityAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        // Plays the load animation only the first time each row is shown, not when it scrolls back
        // into view.
        orderActivityAdapter.isFirstOnly(true);
        activityRecycler.setAdapter(orderActivityAdapter);
    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void applyResult() {

    }


    @OnClick(R.id.order_coupon_back)
    public void onViewClicked() {

        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The adapter's data is the same list passed in at creation, so position indexes the
        // tapped entry directly.
        List<SubmitOrderEntity.EntityBean.ActivityBean> data = adapter.getData();
        Long id = data.get(position).getId();
        String activityName = data.get(position).getActivityName();

        Intent intent = new Intent();
        intent.putExtra(Constant.ACTIVITY_NAME,activityName);
        intent.putExtra(Constant.ACTIVITY_ID,id);
        // The result must be set before finish, so the caller's onActivityResult receives the name
        // and id.
        setResult(RESULTCODE,intent);

        finish();

    }
}
