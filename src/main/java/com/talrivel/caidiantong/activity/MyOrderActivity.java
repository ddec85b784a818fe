/*
 * Lists orders page by page with pull-to-refresh and lets an unpaid order be reopened for payment.
 * getPresenter assigns myOrderPresenter before initView and initData use it. initData shows a
 * loading view and requests page 1, and showDataSuccess replaces the list for page 1 or appends
 * later pages. applyResult stops further load-more until the next refresh. A tapped INIT order
 * without BOOK items is forwarded with its details to one of two submit screens, chosen by whether
 * any detail is a package course.
 */
package com.talrivel.caidiantong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.MyOrderAdapter;
import com.talrivel.caidiantong.added.activity.SubmitOrderAddressActivity;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.MyOrderContract;
import com.talrivel.caidiantong.entity.MyOrderEntity;
import com.talrivel.caidiantong.presenter.MyOrderPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.RefreshUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity<MyOrderPresenter, MyOrderEntity> implements MyOrderContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.my_order_refresh)
    BGARefreshLayout myOrderRefresh;
    @BindView(R.id.my_order_recyclerView)
    RecyclerView myOrderRecyclerView;

    private MyOrderPresenter myOrderPresenter;

    private int currentPage = 1;
    private BGAMeiTuanRefreshViewHolder refreshHolder;
    private ArrayList<MyOrderEntity.EntityBean.ListBean> mOrderDatas;
    private MyOrderAdapter myOrderAdapter;
    private boolean isLoadMore;

    /**
     * Starts the screen with a plain intent carrying no extras.
     */
    public static void start(Context context){
        Intent intent=new Intent(context,MyOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.my_order_refresh);
    }

    @Override
    protected void reloadActivity() {
        // A reload restarts from page 1 but leaves isLoadMore as it is.
        currentPage = 1;
        myOrderPresenter.getMyOrderList(String.valueOf(currentPage));
    }


    @Override
    public MyOrderPresenter getPresenter() {
        myOrderPresenter = new MyOrderPresenter(this);
        return myOrderPresenter;
    }

    @Override
    protected void initView() {
        myOrderPresenter.attachView(this, this);
        refreshHolder = RefreshUtil.getRefreshHolder(true);
        myOrderRefresh.setRefreshViewHolder(refreshHolder);
        myOrderRefresh.setDelegate(this);
        myOrderRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
    }

    @Override
    protected void initData() {
        if (mOrderDatas == null) mOrderDatas = new ArrayList<>();
        myOrderAdapter = new MyOrderAdapter(R.layout.item_myorder_list, mOrderDatas);
        myOrderAdapter.setOnItemClickListener(this);
        myOrderAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        // With isFirstOnly false, the load animation plays every time an item comes into view, not
        // just the first time.
        myOrderAdapter.isFirstOnly(false);
        myOrderRecyclerView.setAdapter(myOrderAdapter);
        showLoadingView();
        currentPage = 1;
        myOrderPresenter.getMyOrderList(String.valueOf(currentPage));
    }



    @Override
    public void showDataSuccess(MyOrderEntity myOrderEntity) {
        // Page 1 replaces the list; any later page is appended after the rows already shown.
        if (currentPage == 1){
            myOrderAdapter.setNewData(myOrderEntity.getEntity().getList());
        }else{
            myOrderAdapter.addData(myOrderEntity.getEntity().getList());
        }
        // Both indicators are stopped because this handler answers pull-to-refresh and load-more
        // alike.
        myOrderRefresh.endRefreshing();
        myOrderRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // Blocks further load-more until the next pull-to-refresh, and stops whichever indicator
        // triggered the request.
        isLoadMore = true;
        myOrderRefresh.endRefreshing();
        myOrderRefresh.endLoadingMore();
    }


    @Override
    public void unRegisterSomething() {
        refreshHolder = null;
    }

    @OnClick(R.id.my_order_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restarts from page 1 and re-enables load-more.
        currentPage = 1;
        myOrderPresenter.getMyOrderList(String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the layout out of the loading-more state. Otherwise, for example,
        // currentPage goes from 2 to 3 and "3" is requested.
        if (isLoadMore) return false;
        currentPage ++;
        myOrderPresenter.getMyOrderList(String.valueOf(currentPage));
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        MyOrderEntity.EntityBean.ListBean listBean = (MyOrderEntity.EntityBean.ListBean) adapter.getItem(position);
       // If getSellTypeList contains "BOOK", the order only gets a toast, so one book in a mixed
       // order is enough to block it.
       if (listBean.getSellTypeList().contains("BOOK")){
           showShortToast("订单中包含图书商品，请前往PC官网查看");
       }else{
           // Only INIT orders lead anywhere; taps on orders in any other status do nothing.
           if (listBean.getOrderStatus().equals("INIT")) {//订单待付款
               Bundle bundle = new Bundle();
               String orderId = String.valueOf(listBean.getId());
               bundle.putBoolean(Constant.IS_PAY_AGAIN, true);//订单已经存在，再次支付为true
               bundle.putString(Constant.ORDER_NUM_KEY, orderId);
               List<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean> orderDetailsList = listBean.getOrderDetailsList();
               // The detail list goes into the bundle through a Serializable cast, so its runtime
               // list type must implement Serializable.
               bundle.putSerializable(Constant.ORDER_CHILD_DATA_KEY, (Serializable) orderDetailsList);
               // isPackage turns true at the first detail whose course type equals
               // Constant.CPACKAGE, and a null detail list counts as no package. For example,
               // three details with one package among them lead to SubmitOrderAddressActivity.
               boolean isPackage=false;
               if (orderDetailsList!=null){
                   for (MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean detailsListBean:orderDetailsList){
                       if (Constant.CPACKAGE.equals(detailsListBean.getCourseType())){
                           isPackage=true;
                           break;
                       }
                   }
               }
               // Both targets receive the same bundle, with IS_PAY_AGAIN true, the order id and
               // the detail list.
               if (isPackage){
                   startActivity(SubmitOrderAddressActivity.class, bundle);
               }else{
                   startActivity(SubmitOrderActivity.class, bundle);
               }

           }
       }
    }
}
