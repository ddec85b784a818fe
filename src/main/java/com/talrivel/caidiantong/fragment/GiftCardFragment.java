/*
 * Lists the user's gift cards in a pull-to-refresh list paged the same way as the coupon list, and
 * lets a card be activated from a child view of its row. A child click opens ActivationCardPop,
 * and the account and password entered there go to the presenter along with the card's type. When
 * the presenter reports success through showDataSuccess, its message is shown and the list reloads
 * from page 1.
 */
package com.talrivel.caidiantong.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.GiftCardAdapter;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.contract.GiftCardContract;
import com.talrivel.caidiantong.entity.GiftCardEntity;
import com.talrivel.caidiantong.presenter.GiftCardPresenter;
import com.talrivel.caidiantong.util.RefreshUtil;
import com.talrivel.caidiantong.widget.ActivationCardPop;

public class GiftCardFragment extends BaseFragment<GiftCardPresenter, GiftCardEntity> implements GiftCardContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemChildClickListener {
    private BGARefreshLayout giftCardRefresh;
    private GiftCardAdapter giftCardAdapter;
    private int currentPage = 1;
    /**
     * Set to true by applyResult to refuse further load-more; doRetry clears it.
     */
    private boolean isLoadMore;

    @Override
    public GiftCardPresenter getPresenter() {
        return new GiftCardPresenter(getContext());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_gift_card;
    }

    @Override
    protected int injectTarget() {
        return R.id.gift_card_refresh;
    }

    @Override
    protected void initView() {
        mPresenter.attachView(this, getContext());
        giftCardRefresh = rootView.findViewById(R.id.gift_card_refresh);
        giftCardRefresh.setRefreshViewHolder(RefreshUtil.getRefreshHolder(true));
        giftCardRefresh.setDelegate(this);
        RecyclerView recyclerView = rootView.findViewById(R.id.gift_card_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        giftCardAdapter = new GiftCardAdapter(R.layout.item_gift_card, null);
        giftCardAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(giftCardAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        doRetry();
    }

    @Override
    protected void doRetry() {
        currentPage = 1;
        isLoadMore = false;
        mPresenter.getGiftCardList(String.valueOf(currentPage));
    }

    @Override
    public void showGiftCardData(GiftCardEntity entity) {
        // Page 1 means a refresh or retry and replaces the rows; any later page appends to them.
        if (currentPage == 1) {
            giftCardAdapter.setNewData(entity.getEntity().getList());
        } else {
            giftCardAdapter.addData(entity.getEntity().getList());
        }
        giftCardRefresh.endRefreshing();
        giftCardRefresh.endLoadingMore();
    }

    @Override
    public void showDataSuccess(GiftCardEntity data) {
        showShortToast(data.getMessage());
        // doRetry returns to page 1 and clears isLoadMore before requesting the list again.
        doRetry();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read when the click happens and captured by the popup's callback, so the
        // card type sent belongs to the row that was clicked.
        GiftCardEntity.EntityBean.ListBean item = giftCardAdapter.getItem(position);
        ActivationCardPop pop = new ActivationCardPop(getContext());
        pop.setOnActivationClickListener((account, pwd) -> mPresenter.activationCard(String.valueOf(item.getCardType()), account, pwd));
        pop.showPopupWindow();
    }

    @Override
    public void applyResult() {
        isLoadMore = true;
        giftCardRefresh.endRefreshing();
        giftCardRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String errorMessage) {
        showShortToast(errorMessage);
        giftCardRefresh.endRefreshing();
        giftCardRefresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        doRetry();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout not to start loading more.
        if (isLoadMore) {
            return false;
        }
        currentPage++;
        mPresenter.getGiftCardList(String.valueOf(currentPage));
        return true;
    }
}
