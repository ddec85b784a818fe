/*
 * Walks the user down a three-level area tree (province, then city, then county), loading each
 * level through AddressPresenter.queryAreaListByParentId into one shared adapter. Which level a
 * tap belongs to is decided only by which of provinceId and cityId are still 0, so those ids are
 * the screen's state. Picking a county returns the three ids and the joined names to the caller
 * and finishes. The back key climbs one level at a time and only leaves from the top list.
 */
package com.talrivel.caidiantong.added.activity;

import android.content.Context;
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
import com.talrivel.caidiantong.added.adapter.AreaAdapter;
import com.talrivel.caidiantong.added.bean.AddressBean;
import com.talrivel.caidiantong.added.bean.AddressListBean;
import com.talrivel.caidiantong.added.bean.AreaListBean;
import com.talrivel.caidiantong.added.mvp.AddressContract;
import com.talrivel.caidiantong.added.mvp.AddressPresenter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.util.RefreshUtil;

public class AddressSelectActivity extends BaseActivity<AddressPresenter, Object> implements AddressContract.View {
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.rl_content)
    FrameLayout rlContent;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.refresh)
    BGARefreshLayout refresh;

    private AreaAdapter mAdapter;

    /**
     * A value of 0 means that level has not been chosen yet; both the click handler and
     * onBackPressed branch on this.
     */
    private int provinceId;
    private int cityId;
    private int countyId;
    private String provinceName = "";
    private String cityName = "";
    private String countyName = "";


    /**
     * No result comes back when the screen is started this way; AddressEditActivity uses
     * startActivityForResult instead so it receives the ids and names.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddressSelectActivity.class);
        context.startActivity(intent);
    }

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
        return R.layout.activity_address_select;
    }

    @Override
    protected void initData() {
        mPresenter.attachView(this, this);
        BGAMeiTuanRefreshViewHolder meiTuanRefreshViewHolder = RefreshUtil.getRefreshHolder(true);
        refresh.setRefreshViewHolder(meiTuanRefreshViewHolder);
        // Pull-to-refresh starts no query here and load-more is refused, so the list changes only
        // through taps and back presses.
        refresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                return false;
            }
        });
        viewMain.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AreaAdapter();
        mAdapter.bindToRecyclerView(viewMain);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AreaListBean.EntityBean item = mAdapter.getItem(position);
                // Example: tapping province id 3 named A queries its children with second argument
                // "1". Then city 45 named B queries with "2". Then county 678 named C returns id
                // "3,45,678" and name "ABC".
                if (provinceId == 0) {
                    provinceId = item.getId();
                    provinceName = item.getAreaName();
                    tvAddress.setText(provinceName);
                    mPresenter.queryAreaListByParentId(String.valueOf(provinceId), "1");
                } else if (cityId == 0) {
                    cityId = item.getId();
                    cityName = item.getAreaName();
                    tvAddress.setText(provinceName + cityName);
                    mPresenter.queryAreaListByParentId(String.valueOf(cityId), "2");
                } else {
                    countyId = item.getId();
                    countyName = item.getAreaName();
                    tvAddress.setText(provinceName + cityName + countyName);
                    Intent intent = new Intent();
                    intent.putExtra("id", provinceId + "," + cityId + "," + countyId);
                    intent.putExtra("name", provinceName + cityName + countyName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Starts at the top level; onBackPressed repeats the same call when returning there.
        mPresenter.queryAreaListByParentId("0", "0");
    }

    @Override
    protected void reloadActivity() {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void showAreaList(AreaListBean areaListBean) {
        // Each level replaces the adapter data, so only one level is listed at a time.
        mAdapter.setNewData(areaListBean.getEntity());
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showUserAddressList(AddressListBean addressListBean) {

    }

    @Override
    public void showDefaultAddress(AddressBean addressListBean) {

    }

    @Override
    public void showDataSuccess(Object entity) {

    }

    @Override
    public void showDeleteAddressResult(String entity, int position) {

    }

    @Override
    public void showSaveAddressResult(AddressBean entity) {

    }

    @Override
    public void showUpdateAddressStatusResult(String entity) {

    }

    @Override
    public void showAddressDetail(AddressBean concreteBean) {

    }

    @Override
    public void onBackPressed() {
        // A set cityId means the county list is showing, so going back reloads the chosen
        // province's cities and forgets the city. countyId needs no reset because choosing a
        // county leaves the screen.
        if (cityId != 0) {
            mPresenter.queryAreaListByParentId(String.valueOf(provinceId), "1");
            cityId = 0;
            cityName = "";
            tvAddress.setText(provinceName);
        } else if (provinceId != 0) {
            mPresenter.queryAreaListByParentId("0", "0");
            provinceId = 0;
            provinceName = "";
            tvAddress.setText("请选择所在省市");
        } else {
            // Back closes the screen only from the top level, and it sets no result.
            super.onBackPressed();
        }
    }
}
