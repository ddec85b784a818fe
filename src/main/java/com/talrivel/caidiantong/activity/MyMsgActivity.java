/*
 * Shows a paged, pull-to-refresh list of messages with an edit mode for selecting and deleting
 * them. getPresenter must run before initView, because it is what assigns myMsgPresenter; initView
 * and initData then wire the refresh layout and adapter and request page 1. The presenter answers
 * through showDataSuccess, applyResult, showChangeMsgStatusResult and showRemoveMsgResult, which
 * share currentPage and isLoadMore with the refresh callbacks. Selection state lives in the
 * adapter as a collection of ids plus edit and select-all flags. The click handlers keep that
 * state in step with the msgCkb icon and the bottom bar.
 */
package com.talrivel.caidiantong.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.MyMsgAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.MyMsgContract;
import com.talrivel.caidiantong.entity.MsgEntity;
import com.talrivel.caidiantong.presenter.MyMsgPresenter;
import com.talrivel.caidiantong.util.RefreshUtil;
import com.talrivel.caidiantong.widget.DeletePop;

import java.util.ArrayList;
import java.util.List;

public class MyMsgActivity extends BaseActivity<MyMsgPresenter, MsgEntity> implements MyMsgContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.register_title_back)
    ImageView registerTitleBack;
    @BindView(R.id.msg_edit_btn)
    TextView msgEditBtn;
    @BindView(R.id.msg_recyclerView)
    RecyclerView msgRecyclerView;
    @BindView(R.id.msg_refresh)
    BGARefreshLayout msgRefresh;
    @BindView(R.id.msg_ckb)
    ImageView msgCkb;
    @BindView(R.id.msg_all_btn)
    RelativeLayout msgAllBtn;
    @BindView(R.id.msg_del)
    RelativeLayout msgDel;
    @BindView(R.id.msg_botoom)
    LinearLayout msgBotoom;

    private MyMsgPresenter myMsgPresenter;
    /**
     * Page last requested. Pull-to-refresh and the reload after a delete set it back to 1,
     * load-more increments it, and reloadActivity leaves it unchanged.
     */
    private int currentPage = 1;
    private BGAMeiTuanRefreshViewHolder refreshHolder;
    private MyMsgAdapter myMsgAdapter;
    private ArrayList<MsgEntity.EntityBean.ListBean> mMsgDatas;
    /**
     * Once true, load-more refuses to request another page. applyResult sets it; pull-to-refresh
     * and a successful delete clear it.
     */
    private boolean isLoadMore;
    private int tag = 1;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.msg_state_view);
    }

    @Override
    protected void reloadActivity() {
        // Requests currentPage as it stands, so a reload after a failed load-more of page 3 asks
        // for page 3 again.
        myMsgPresenter.getMsgList(String.valueOf(currentPage));
    }

    @Override
    public MyMsgPresenter getPresenter() {
        // Assigning myMsgPresenter here is a side effect that initView and every later request
        // depend on.
        myMsgPresenter = new MyMsgPresenter(this);
        return myMsgPresenter;
    }

    @Override
    protected void initView() {
        myMsgPresenter.attachView(this,this);
        refreshHolder = RefreshUtil.getRefreshHolder(true);
        msgRefresh.setRefreshViewHolder(refreshHolder);
        msgRefresh.setDelegate(this);
        msgRecyclerView.setLayoutManager(new LinearLayoutManager(this,OrientationHelper.VERTICAL,false));
        // Editing stays disabled until the first successful load enables it in showDataSuccess.
        msgEditBtn.setEnabled(false);
    }

    @Override
    protected void initData() {
        if (mMsgDatas == null) mMsgDatas = new ArrayList<>();
        myMsgAdapter = new MyMsgAdapter(R.layout.item_my_msg,mMsgDatas);
        myMsgAdapter.setOnItemClickListener(this);
        msgRecyclerView.setAdapter(myMsgAdapter);
        myMsgPresenter.getMsgList(String.valueOf(currentPage));
    }


    @Override
    public void showDataSuccess(MsgEntity msgEntity) {
        msgEditBtn.setEnabled(true);
        // currentPage decides whether the response replaces the list (page 1) or is appended after
        // the pages already shown.
        List<MsgEntity.EntityBean.ListBean> list = msgEntity.getEntity().getList();
        if (currentPage == 1){
            myMsgAdapter.setNewData(list);
        }else{
            myMsgAdapter.addData(list);
        }
        // With select-all on, the ids are rebuilt from all adapter data, so a newly appended page
        // is selected too. For example, 20 shown plus 20 appended gives 40 selected ids.
        if (myMsgAdapter.isSelectAll()){
            myMsgAdapter.getSelectIds().clear();
            for (MsgEntity.EntityBean.ListBean listBean : myMsgAdapter.getData()) {
                myMsgAdapter.getSelectIds().add(listBean.getId());
            }
            myMsgAdapter.notifyDataSetChanged();
        }
        // Both indicators are stopped because this handler answers pull-to-refresh and load-more
        // alike.
        msgRefresh.endRefreshing();
        msgRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // Blocks further load-more until the next pull-to-refresh, and stops whichever indicator
        // triggered the request.
        isLoadMore = true;
        msgRefresh.endRefreshing();
        msgRefresh.endLoadingMore();
    }

    @OnClick({R.id.register_title_back, R.id.msg_edit_btn, R.id.msg_all_btn, R.id.msg_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_title_back:
                finish();
                break;
            case R.id.msg_edit_btn:
                // Toggling edit mode in either direction then resets the selection. The checkbox
                // icon, the select-all flag and the ids are all cleared, so no earlier choice
                // carries over.
                if (myMsgAdapter.isEditAble()){
                    msgBotoom.setVisibility(View.GONE);
                    msgEditBtn.setText("编辑");
                    myMsgAdapter.setEditAble(false);
                }else{
                    msgBotoom.setVisibility(View.VISIBLE);
                    msgEditBtn.setText("取消");
                    myMsgAdapter.setEditAble(true);
                }
                msgCkb.setImageResource(R.drawable.register_sel_null);
                myMsgAdapter.setSelectAll(false);
                myMsgAdapter.getSelectIds().clear();
                myMsgAdapter.notifyDataSetChanged();
                break;
            case R.id.msg_del:
                // An empty selection shows an error instead of the confirm popup. This also
                // guarantees the builder below ends in a comma for deleteCharAt to strip.
                if (myMsgAdapter.getSelectIds().isEmpty()){
                    showDataError("您还没有选择任何消息!");
                    return;
                }
                final DeletePop deletePop = new DeletePop(this);
                deletePop.showPopupWindow();
                deletePop.setOnConfirmClickListener(() -> {
                    // The ids are read when confirm is tapped, not when the popup opens. They are
                    // joined with commas and the trailing one is removed, so ids a, b and c become
                    // "a,b,c".
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String selectId : myMsgAdapter.getSelectIds()) {
                        stringBuilder.append(selectId).append(",");
                    }
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    myMsgPresenter.removeMsg(stringBuilder.toString());
                });
                break;
            case R.id.msg_all_btn:
                // The ids are cleared first. Turning select-all on refills them from every loaded
                // item, while turning it off leaves nothing selected.
                myMsgAdapter.getSelectIds().clear();
                if (myMsgAdapter.isSelectAll()){
                    myMsgAdapter.setSelectAll(false);
                    msgCkb.setImageResource(R.drawable.register_sel_null);
                }else{
                    myMsgAdapter.setSelectAll(true);
                    msgCkb.setImageResource(R.drawable.register_sel);
                    for (MsgEntity.EntityBean.ListBean listBean : myMsgAdapter.getData()) {
                        myMsgAdapter.getSelectIds().add(listBean.getId());
                    }
                }
                myMsgAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restarts from page 1 and re-enables load-more.
        currentPage = 1;
        myMsgPresenter.getMsgList(String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the layout out of the loading-more state; true means a request for
        // the next page was sent.
        if (isLoadMore) return false;
        // For example, after pages 1 and 2 have loaded, currentPage becomes 3 and "3" is
        // requested.
        currentPage ++;
        myMsgPresenter.getMsgList(String.valueOf(currentPage));
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MsgEntity.EntityBean.ListBean listBean = (MsgEntity.EntityBean.ListBean) adapter.getItem(position);
        // Outside edit mode, a tap only marks an unread item (status 1) as read, and taps on read
        // items do nothing. The position travels with the request so the result handler can update
        // that row.
        if (!myMsgAdapter.isEditAble()){
            if (listBean.getStatus() == 1){ //未读，标记为已读
                myMsgPresenter.changeMsgStatus(listBean.getId(),String.valueOf(listBean.getUserId()),position);
            }
        }else{
            // In edit mode, any single toggle turns select-all off, even when the tap only
            // deselects one item.
            if (myMsgAdapter.isSelectAll()){
                myMsgAdapter.setSelectAll(false);
                msgCkb.setImageResource(R.drawable.register_sel_null);
            }
            //切换该条消息的选中状态
            if (myMsgAdapter.getSelectIds().contains(listBean.getId())){
                myMsgAdapter.getSelectIds().remove(listBean.getId());
            }else{
                myMsgAdapter.getSelectIds().add(listBean.getId());
            }
            myMsgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showChangeMsgStatusResult(int position) {
        // Marks the row read locally with status 0 instead of reloading, using the position passed
        // to changeMsgStatus.
        myMsgAdapter.getItem(position).setStatus(0);
        myMsgAdapter.refreshNotifyItemChanged(position);
    }

    @Override
    public void unRegisterSomething() {
        // Drops the holder created in initView.
        refreshHolder = null;
    }

    @Override
    public void showRemoveMsgResult() {
        //状态重置
        currentPage = 1;
        // Reloads from page 1 and re-enables load-more, since the deleted messages may come from
        // any loaded page.
        myMsgPresenter.getMsgList(String.valueOf(currentPage));
        isLoadMore = false;

        // Leaves edit mode with the same reset the edit button applies when editing is switched
        // off.
        msgBotoom.setVisibility(View.GONE);
        msgEditBtn.setText("编辑");
        myMsgAdapter.setEditAble(false);
        msgCkb.setImageResource(R.drawable.register_sel_null);
        myMsgAdapter.setSelectAll(false);
        myMsgAdapter.getSelectIds().clear();
        myMsgAdapter.notifyDataSetChanged();

    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_my_msg;
    }





}
