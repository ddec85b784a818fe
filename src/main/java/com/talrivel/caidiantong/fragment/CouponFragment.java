/*
 * Shows the user's coupons in a pull-to-refresh list that loads one page at a time. Refresh and
 * retry return to page 1 and replace the adapter data, while loading more increments currentPage
 * and appends. The presenter calls back showCouponData with a page, applyResult when nothing
 * further comes, and showDataError on failure, and each of these ends both the refresh and the
 * load-more spinner.
 */
package com.talrivel.caidiantong.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.CouponAdapter;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.contract.CouponContract;
import com.talrivel.caidiantong.entity.CouponEntity;
import com.talrivel.caidiantong.presenter.CouponPresenter;
import com.talrivel.caidiantong.util.RefreshUtil;

public class CouponFragment extends BaseFragment<CouponPresenter, CouponEntity> implements CouponContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout couponRefresh;
    private CouponAdapter couponAdapter;
    private int currentPage = 1;
    /**
     * Set to true by applyResult, after which load-more is refused; doRetry sets it back to false.
     */
    private boolean isLoadMore;

    @Override
    public CouponPresenter getPresenter() {
        return new CouponPresenter(getContext());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_coupon;
    }

    @Override
    protected int injectTarget() {
        return R.id.my_coupon_refresh;
    }

    @Override
    protected void initView() {
        // The presenter is attached here, before any list request is made.
        mPresenter.attachView(this, getContext());
        couponRefresh = rootView.findViewById(R.id.my_coupon_refresh);
        couponRefresh.setRefreshViewHolder(RefreshUtil.getRefreshHolder(true));
        couponRefresh.setDelegate(this);
        RecyclerView recyclerView = rootView.findViewById(R.id.my_coupon_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        couponAdapter = new CouponAdapter(R.layout.item_my_coupon, null);
        recyclerView.setAdapter(couponAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        doRetry();
    }

    @Override
    protected void doRetry() {
        currentPage = 1;
        isLoadMore = false;
        mPresenter.getCouponList(String.valueOf(currentPage));
    }

    @Override
    public void showCouponData(CouponEntity entity) {
        // currentPage is advanced before each load-more request, so only a refresh or retry
        // arrives with page 1. For example, after two load-mores the page is 3 and the new items
        // are appended.
        if (currentPage == 1) {
            couponAdapter.setNewData(entity.getEntity().getList());
        } else {
            couponAdapter.addData(entity.getEntity().getList());
        }
        couponRefresh.endRefreshing();
        couponRefresh.endLoadingMore();
    }

    @Override
    public void showDataSuccess(CouponEntity data) {
    }

    @Override
    public void applyResult() {
        isLoadMore = true;
        couponRefresh.endRefreshing();
        couponRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
        couponRefresh.endRefreshing();
        couponRefresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        doRetry();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (isLoadMore) {
            // Returning false tells BGARefreshLayout not to start loading more.
            return false;
        }
        currentPage++;
        mPresenter.getCouponList(String.valueOf(currentPage));
        return true;
    }
}
