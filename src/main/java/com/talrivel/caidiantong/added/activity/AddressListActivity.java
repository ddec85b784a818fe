/*
 * Shows the user's saved addresses and lets them pick, add, edit, delete or mark one as default,
 * all through AddressPresenter. initData sets up pull-to-refresh, the adapter with its item and
 * child click handlers, and an empty view, then loads the list. Every change reloads the full list
 * rather than patching it: a delete, a default update, or RESULT_OK from AddressEditActivity.
 * Tapping a row returns that EntityBean to the caller under "addressBean" and closes the screen.
 * Both results and errors end the refresh animation so the pull indicator does not stay open.
 */
package com.talrivel.caidiantong.added.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.adapter.AddressAdapter;
import com.talrivel.caidiantong.added.bean.AddressBean;
import com.talrivel.caidiantong.added.bean.AddressListBean;
import com.talrivel.caidiantong.added.bean.AreaListBean;
import com.talrivel.caidiantong.added.mvp.AddressContract;
import com.talrivel.caidiantong.added.mvp.AddressPresenter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.util.RefreshUtil;

public class AddressListActivity extends BaseActivity<AddressPresenter, Object> implements AddressContract.View {
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.rl_content)
    FrameLayout rlContent;

    @BindView(R.id.refresh)
    BGARefreshLayout refresh;

    private AddressAdapter mAdapter;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.rl_content);
    }

    @Override
    public AddressPresenter getPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initData() {
        mPresenter.attachView(this, this);
        BGAMeiTuanRefreshViewHolder meiTuanRefreshViewHolder = RefreshUtil.getRefreshHolder(true);
        refresh.setRefreshViewHolder(meiTuanRefreshViewHolder);
        // Only pull-down refresh is used; returning false from load-more means the list is never
        // paged.
        refresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                return false;
            }

            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                mPresenter.getUserAddressList();
            }
        });
        viewMain.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddressAdapter();
        mAdapter.bindToRecyclerView(viewMain);
        // The caller receives the whole bean, not just its id.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddressBean.EntityBean item = mAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("addressBean", item);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //修改地址
                    case R.id.tv_edit:
                        // The edit screen is started for a result, so saving there triggers the
                        // reload in onActivityResult.
                        AddressEditActivity.start(AddressListActivity.this, mAdapter.getItem(position).getId());
                        break;
                    //删除地址
                    case R.id.tv_delete:
                        // The position is passed along, but showDeleteAddressResult does not use
                        // it and reloads the whole list.
                        mPresenter.deleteUserAddressById(String.valueOf(mAdapter.getItem(position).getId()), position);
                        break;
                    //更新默认地址
                    case R.id.iv_default_address:
                    case R.id.tv_default_address:
                        // Status 1 marks the current default, so tapping it again sends no
                        // request.
                        if (mAdapter.getItem(position).getStatus() != 1) {
                            mPresenter.updateDefaultAddress(String.valueOf(mAdapter.getItem(position).getId()));
                        }
                        break;
                }
            }
        });

        // Inflated without a parent; the adapter shows it when the list data is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("还没有收货地址!");
        mAdapter.setEmptyView(emptyView);

        // The first load runs after the presenter is attached and the adapter exists, because
        // showUserAddressList writes straight into mAdapter.
        mPresenter.getUserAddressList();
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // Without this, a failed refresh would leave the pull indicator spinning.
        refresh.endRefreshing();
    }

    @Override
    protected void reloadActivity() {

    }

    @OnClick({R.id.iv_back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                // An id of 0 opens the edit screen in add mode.
                AddressEditActivity.start(this, 0);
                break;
        }
    }

    @Override
    public void showUserAddressList(AddressListBean addressListBean) {
        // Replaces all the adapter data with the list from the server.
        mAdapter.setNewData(addressListBean.getEntity());
        refresh.endRefreshing();
    }

    @Override
    public void showDefaultAddress(AddressBean addressListBean) {

    }

    @Override
    public void showDataSuccess(Object entity) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK triggers a reload, whether it answers an add or an edit.
        if (resultCode == RESULT_OK) {
            mPresenter.getUserAddressList();
        }
    }

    @Override
    public void showDeleteAddressResult(String entity, int position) {
        mPresenter.getUserAddressList();
    }

    @Override
    public void showSaveAddressResult(AddressBean entity) {

    }

    @Override
    public void showUpdateAddressStatusResult(String entity) {
        mPresenter.getUserAddressList();
    }

    @Override
    public void showAddressDetail(AddressBean concreteBean) {

    }

    @Override
    public void showAreaList(AreaListBean entity) {

    }

    @Override
    public void applyResult() {

    }
}
