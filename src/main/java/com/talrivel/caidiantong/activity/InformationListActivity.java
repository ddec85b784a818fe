/*
 * Shows an article list under a horizontal row of category tabs, with pull-to-refresh and
 * load-more. initData asks the presenter for the categories; showTypeListSuccess puts an "all" tab
 * with id 0 in front and requests the first page, and every later request goes through getDataList
 * with the shared page and typeId fields. showDataListSuccess replaces the list for page 1 and
 * appends for later pages. Tapping an article opens InformationDetailsActivity with its id.
 */
package com.talrivel.caidiantong.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.InformationListFragmentAdapter;
import com.talrivel.caidiantong.adapter.InformationTypeAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.InformationListContract;
import com.talrivel.caidiantong.entity.InformationDataListEntity;
import com.talrivel.caidiantong.entity.InformationTypeListEntity;
import com.talrivel.caidiantong.presenter.InformationListPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.RecordStudyTools;
import com.talrivel.caidiantong.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表页面
 */
public class InformationListActivity extends BaseActivity<InformationListPresenter, InformationTypeListEntity> implements InformationListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rec_typelist)
    RecyclerView rec_typelist;
    @BindView(R.id.rec_datalist)
    RecyclerView rec_datalist;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.refresh)
    BGARefreshLayout refresh;
    private InformationListFragmentAdapter adapter;
    /**
     * Set only in getPresenter; initData dereferences it, so getPresenter has to run before
     * initData.
     */
    private InformationListPresenter listPresenter;
    private InformationTypeAdapter  typeAdapter;
    /**
     * Page number sent to the presenter; 1 means the reply replaces the list, any higher value
     * means it is appended.
     */
    private int page=1;
    private int typeId=0;
    /**
     * While true, load-more requests are refused; applyResult and showDataError set it, and only a
     * pull-to-refresh clears it.
     */
    private boolean isLoadMore;

    @Override
    public InformationListPresenter getPresenter() {
        listPresenter = new InformationListPresenter(this);
        return listPresenter;
    }

    @Override
    public void applyResult() {
        // Blocks further load-more until the next pull-to-refresh, then stops both refresh
        // animations.
        isLoadMore =true;
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.rl_content);
    }

    @Override
    protected void initData() {
        // 页面访问统计标记
        RecordStudyTools.getInstance().savePageCount("6");
        listPresenter.attachView(this,this);
        BGAMeiTuanRefreshViewHolder refreshHolder = RefreshUtil.getRefreshHolder(true);
        refresh.setRefreshViewHolder(refreshHolder);
        refresh.setDelegate(this);
        ivBack.setOnClickListener( v->{
                finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        listPresenter.getTypeList();
        rec_datalist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new InformationListFragmentAdapter(R.layout.item_information_list, null);
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        adapter.isFirstOnly(true);
        adapter.setOnItemClickListener(this);
        rec_datalist.setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rec_typelist.setLayoutManager(manager);
        typeAdapter =new InformationTypeAdapter(R.layout.item_information_type);
        rec_typelist.setAdapter(typeAdapter);
        // Switching category restarts at page 1 so the reply replaces the current list instead of
        // being appended to it; isLoadMore is left unchanged here.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            typeAdapter.setPosition(position);
            typeAdapter.notifyDataSetChanged();
            typeId=typeAdapter.getItem(position).getId();
            page=1;
            listPresenter.getDataList(String.valueOf(page),String.valueOf(typeId));
        });
    }
    @Override
    protected void reloadActivity() {

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_information_list;
    }

    @Override
    public void showDataSuccess(InformationTypeListEntity entity) {

    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        refresh.endRefreshing();
        refresh.endLoadingMore();
        isLoadMore=true;
    }

    @Override
    public void showTypeListSuccess(InformationTypeListEntity entity) {
        // Prepends a "全部" entry with id 0, selects it and requests the current page for it; for
        // example, with two categories from the server the row shows three tabs with position 0
        // highlighted.
        InformationTypeListEntity.EntityBean  bean=new InformationTypeListEntity.EntityBean();
        bean.setTypeName("全部");
        bean.setId(0);
        List<InformationTypeListEntity.EntityBean> list =new ArrayList<>();
        list.add(bean);
        list.addAll(entity.getEntity());
        typeAdapter.setPosition(0);
        typeAdapter.setNewData(list);
        typeId=0;
        listPresenter.getDataList(String.valueOf(page),String.valueOf(typeId));
    }

    @Override
    public void showDataListSuccess(InformationDataListEntity entity) {
        // page must still hold the value the request was sent with: after one load-more it is 2,
        // so the new items are added after the existing ones.
        if (page == 1){
            adapter.setNewData(entity.getEntity().getList());
        }else {
            adapter.addData(entity.getEntity().getList());
        }
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page=1;
        listPresenter.getDataList(String.valueOf(page),String.valueOf(typeId));
        // Clears the block set by applyResult or showDataError so load-more works again after a
        // refresh.
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout no load was started; otherwise page advances
        // before the request, e.g. from 1 to 2, and true reports that loading has begun.
        if (isLoadMore){
            return false;
        }
        page++;
        listPresenter.getDataList(String.valueOf(page),String.valueOf(typeId));
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent=new Intent();
        // this.adapter is needed because the parameter named adapter shadows the field; the
        // article id travels as the "articleId" extra.
        intent.putExtra("articleId",this.adapter.getItem(position).getId());
        intent.setClass(InformationListActivity.this,InformationDetailsActivity.class);
        startActivity(intent);

    }
}
