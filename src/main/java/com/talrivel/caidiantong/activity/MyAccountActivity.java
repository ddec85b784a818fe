/*
 * Shows the user's balance and a paged list of account records, with pull-to-refresh and
 * load-more. Every fetch goes through myAccountPresenter.requestMyAccountData with currentPage as
 * a string. The presenter answers through showDataSuccess, showDataError or applyResult, and each
 * of these stops both refresh spinners. When currentPage is 1 the result replaces the list; any
 * later page is appended. The recharge button opens a RechargePop, and picking an amount there
 * starts RechargeActivity with that price.
 */
package com.talrivel.caidiantong.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.MyAccountAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.MyAccountContract;
import com.talrivel.caidiantong.entity.MyAccountDataEntity;
import com.talrivel.caidiantong.entity.MyAccountListEntity;
import com.talrivel.caidiantong.presenter.MyAccountPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.widget.RechargePop;

import java.util.ArrayList;

/**
 * @Describe: 我的账户页面
 */
public class MyAccountActivity extends BaseActivity<MyAccountPresenter, MyAccountDataEntity> implements MyAccountContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, RechargePop.OnRechargeItemClickLister {

    /**
     * Filled by MyAccountActivity_ViewBinding from R.id.my_banlance; the fields below are filled
     * the same way.
     */
    @BindView(R.id.my_banlance)
    TextView myBanlance;
    @BindView(R.id.my_account_recyclerView)
    RecyclerView myAccountRecyclerView;
    @BindView(R.id.line_bottom)
    View line;
    @BindView(R.id.my_account_refresh)
    BGARefreshLayout myAccountRefresh;
    /**
     * Set only by getPresenter; initView and all request calls dereference it, so getPresenter
     * must have run before them.
     */
    private MyAccountPresenter myAccountPresenter;
    private MyAccountAdapter myAccountAdapter;
    /**
     * The same list instance is handed to the adapter, which then reads from and adds to it.
     */
    private ArrayList<MyAccountListEntity.EntityBean.ListBean> mAccountDatas;
    /**
     * 当前页
     */
    private int currentPage = 1;
    private RechargePop rechargePop;


    @Override
    protected View injectTarget() {
        return findViewById(R.id.my_account_refresh);
    }

    @Override
    protected void reloadActivity() {
        // Re-requests whatever page is current; after three pages have loaded it asks for page
        // "3", and that result is appended rather than replacing the list.
        myAccountPresenter.requestMyAccountData(String.valueOf(currentPage));
    }

    @Override
    public MyAccountPresenter getPresenter() {
        // Builds a new presenter on each call and keeps it in the field as well as returning it.
        return myAccountPresenter = new MyAccountPresenter(this);
    }

    @Override
    protected void initView() {
        setStatusBarWithColor(Color.BLACK);
        myAccountPresenter.attachView(this, this);
        myAccountRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        myAccountRefresh.setDelegate(this);
        myAccountRecyclerView.setHasFixedSize(true);
        myAccountRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The null check keeps an existing list if initView runs again, so the adapter is not
        // handed a second empty list.
        if (mAccountDatas == null) {
            mAccountDatas = new ArrayList<>();
        }
        myAccountAdapter = new MyAccountAdapter(R.layout.item_account_list, mAccountDatas);
        myAccountRecyclerView.setAdapter(myAccountAdapter);
        // Created here, before any click can happen, because onViewClicked and the listener
        // registration below both use it.
        rechargePop = new RechargePop(this);
        rechargePop.setOnRechargeItemClickLister(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches again on return from another screen, for example after recharging, so the
        // balance is up to date. It restarts at page 1 so the result replaces the list.
        currentPage = 1;
        myAccountPresenter.requestMyAccountData(String.valueOf(currentPage));
    }

    @Override
    protected void initData() {
        myAccountPresenter.requestMyAccountData(String.valueOf(currentPage));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    public void showDataSuccess(MyAccountDataEntity myAccountDataEntity) {
        // Reads the balance through a chain of getters; a null entity anywhere along that chain
        // throws here.
        myBanlance.setText(String.valueOf(myAccountDataEntity.getMyAccountEntity().getEntity().getBalance()));
        // Page 1, from first load, onRestart or pull-down, calls setNewData so old rows go; page 2
        // and later call addData to append.
        if (currentPage == 1) {
            myAccountAdapter.setNewData(myAccountDataEntity.getMyAccountListEntity().getEntity().getList());
        } else {
            myAccountAdapter.addData(myAccountDataEntity.getMyAccountListEntity().getEntity().getList());
        }
        // Both spinners are stopped because this callback does not know whether a refresh or a
        // load-more started the request.
        myAccountRefresh.endRefreshing();
        myAccountRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        myAccountRefresh.endRefreshing();
        myAccountRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String error) {
        showShortToast(error);
        myAccountRefresh.endRefreshing();
        myAccountRefresh.endLoadingMore();
    }


    @OnClick({R.id.my_account_back, R.id.recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_account_back:
                finish();
                break;
            case R.id.recharge:
                // The popup is anchored to the bottom line view.
                rechargePop.showPopupWindow(line);
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down always starts over at page 1, so showDataSuccess replaces the list instead of
        // appending.
        currentPage = 1;
        myAccountPresenter.requestMyAccountData(String.valueOf(currentPage));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The presenter's isLoad flag decides whether more pages exist; returning false tells
        // BGARefreshLayout to show no loading-more state. Example: on page 2 with isLoad true,
        // currentPage becomes 3 and "3" is requested.
        if (myAccountPresenter.isLoad) {
            currentPage++;
            myAccountPresenter.requestMyAccountData(String.valueOf(currentPage));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRechargeItemClick(double price) {
        Bundle bundle = new Bundle();
        // The chosen amount is passed under Constant.RECHARGE_PRICE so RechargeActivity can read
        // it from the bundle.
        bundle.putDouble(Constant.RECHARGE_PRICE, price);
        startActivity(RechargeActivity.class, bundle);
    }
}
