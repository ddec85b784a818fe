/*
 * Shows unfinished downloads in a sectioned list, lets the user pause or resume an item by tapping
 * it, and in edit mode select items and delete them through the download service. DownloadModel
 * holds the list and checked state that the adapter draws from. This activity mostly asks the
 * model to rebuild the list and then tells the adapter to redraw. Sticky EventBus DownloadMessage
 * events drive refreshes and also update the cached-size and free-space labels. The edit button's
 * text doubles as the mode flag.
 */
package com.talrivel.caidiantong.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.DownloadingListAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.binder.DownloadBinder;
import com.talrivel.caidiantong.course96k.Message.DownloadMessage;
import com.talrivel.caidiantong.course96k.video.Const96k;
import com.talrivel.caidiantong.entity.DownloadingNewEntity;
import com.talrivel.caidiantong.entity.DownloadingSection;
import com.talrivel.caidiantong.model.DownloadModel;
import com.talrivel.caidiantong.service.ImplDownloadService;
import com.talrivel.caidiantong.util.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 缓存中
 *
 */

public class DownloadingActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        DownloadingListAdapter.OnDownloadingClickListener {

    @BindView(R.id.downloading_recyclerView)
    RecyclerView downloadingRecyclerView;
    @BindView(R.id.caching_space)
    TextView cachingSpace;
    @BindView(R.id.usable_space)
    TextView usableSpace;
    @BindView(R.id.downloading_edit_btn)
    TextView downloadingEditBtn;
    @BindView(R.id.downloading_all_ckb)
    CheckBox downloadingAllCkb;
    @BindView(R.id.downloading_del)
    Button downloadingDel;
    private List<DownloadingSection> downloadingSectionList;
    private DownloadingListAdapter downloadingListAdapter;
    /**
     * True while edit mode is on; passed to every list rebuild, and set back to false on cancel or
     * after a delete.
     */
    private boolean isShowDel;
    /**
     * Checked download ids as read back from DownloadModel; cancel sets it to null, and the delete
     * button does nothing while it is null or empty.
     */
    private ArrayList<String> downloadingCheckDatas;
    /**
     * Obtained in initView from DownloadBinder; every pause, resume, check and delete goes through
     * it.
     */
    private ImplDownloadService downloadService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_downloading;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.downloading_stateView);
    }

    @Override
    protected void reloadActivity() {}

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Clears any checked state held in DownloadModel before the list is built.
        DownloadModel.setDownloadingListAllChecked(false);
        setBottomData();
        downloadService = DownloadBinder.getInstance(this).getDownloadService();
    }

    private void setBottomData() {
        // The left label is the total size of everything under the download folder and the right
        // label is free storage, both formatted by StorageUtils.convertFileSize.
        cachingSpace.setText(StorageUtils.convertFileSize(StorageUtils.getFolderSize(new File(Const96k.DOWNLOAD_PATH))));
        usableSpace.setText(StorageUtils.convertFileSize(StorageUtils.checkStorage()));
    }

    /**
     * Sticky, so the latest DownloadMessage is handed over as soon as initView registers;
     * main-thread delivery lets it touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getDownloadServiceEvent(DownloadMessage msg) {
        setBottomData();
        // Rebuilds the model list with the current edit mode; the returned list is not kept, and
        // the adapter is only told to redraw the data it already holds.
        DownloadModel.getDownloadingSectionList(isShowDel);
        // the list may not be set up yet (no data, or sticky event delivered on register)
        if (downloadingListAdapter == null) {
            return;
        }
        // When the refreshed data has no rows, the empty-state view is shown instead of a redraw.
        if (downloadingListAdapter.getData().size() == 0) {
            showEmptyView("没有未完成的下载数据");
        } else {
            downloadingListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        // The adapter is only created when there is data; with an empty list the edit button is
        // hidden too, so the edit, select-all and delete paths that use the adapter cannot be
        // reached.
        downloadingSectionList = DownloadModel.getDownloadingSectionList(isShowDel);
        if (downloadingSectionList.size() == 0) {
            showEmptyView("没有未完成的下载数据");
            downloadingEditBtn.setVisibility(View.GONE);
        } else {
            downloadingEditBtn.setVisibility(View.VISIBLE);
            downloadingRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            downloadingListAdapter = new DownloadingListAdapter(R.layout.item_downloading, R.layout.item_downloading_title, downloadingSectionList);
            downloadingListAdapter.setOnItemClickListener(this);
            downloadingListAdapter.setOnDownloadingClickListener(this);
            downloadingRecyclerView.setAdapter(downloadingListAdapter);
        }

    }

    @OnClick({R.id.my_coupon_back, R.id.downloading_edit_btn, R.id.downloading_all_ckb, R.id.downloading_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.my_coupon_back:
                finish();
                break;
            //编辑
            case R.id.downloading_edit_btn:
                // The label is the mode: 编辑 enters edit mode, and 取消 leaves it and drops the
                // selection.
                if (downloadingEditBtn.getText().toString().equals("编辑")) {
                    isShowDel = true;
                    DownloadModel.getDownloadingSectionList(isShowDel);
                    downloadingListAdapter.notifyDataSetChanged();
                    downloadingAllCkb.setVisibility(View.VISIBLE);
                    downloadingDel.setVisibility(View.VISIBLE);
                    downloadingAllCkb.setChecked(false);
                    downloadingEditBtn.setText("取消");

                } else if (downloadingEditBtn.getText().toString().equals("取消")) {
                    isShowDel = false;
                    // Leaving edit mode unchecks every item in the model and forgets the local
                    // selection, so a later delete needs a fresh pick.
                    DownloadModel.setDownloadingListAllChecked(false);
                    downloadingCheckDatas = null;
                    if (DownloadModel.getDownloadingSectionList(isShowDel).size() != 0) {
                        downloadingListAdapter.notifyDataSetChanged();
                    }
                    downloadingAllCkb.setVisibility(View.GONE);
                    downloadingDel.setVisibility(View.GONE);
                    downloadingEditBtn.setText("编辑");
                }
                break;
            //全选
            case R.id.downloading_all_ckb:
                // The click has already toggled the box, so isChecked is the new state: checked
                // selects every item and unchecked clears them, and edit mode stays on either way.
                if (downloadingAllCkb.isChecked()) {
                    downloadingAllCkb.setChecked(true);
                    isShowDel = true;
                    DownloadModel.setDownloadingListAllChecked(true);
                    DownloadModel.getDownloadingSectionList(isShowDel);
                } else {
                    downloadingAllCkb.setChecked(false);
                    isShowDel = true;
                    DownloadModel.setDownloadingListAllChecked(false);
                    DownloadModel.getDownloadingSectionList(isShowDel);
                }
                // Read back after the model changes so that delete acts on exactly what is checked
                // now.
                downloadingCheckDatas = DownloadModel.getDownloadingCheckDatas();
                downloadingListAdapter.notifyDataSetChanged();
                break;
            //删除
            case R.id.downloading_del:
                // A tap with nothing selected is ignored, for example right after entering edit
                // mode.
                if (downloadingCheckDatas != null && !downloadingCheckDatas.isEmpty()) {
                    isShowDel = false;
                    downloadService.calldeleteDownloadInfo(downloadingCheckDatas);
                    List<DownloadingSection> downloadingSectionList = DownloadModel.getDownloadingSectionList(isShowDel);
                    downloadingAllCkb.setVisibility(View.GONE);
                    downloadingDel.setVisibility(View.GONE);
                    // If rows remain, the list redraws and the button goes back to 编辑; if none
                    // remain, the edit button is hidden.
                    if (downloadingSectionList.size() != 0) {
                        downloadingListAdapter.notifyDataSetChanged();
                        downloadingEditBtn.setText("编辑");
                    } else {
                        downloadingEditBtn.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public void showDataSuccess(Object obj) {

    }

    @Override
    public void applyResult() {
    }

    private void initDownloadingData() {
    }

    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            // removeAllStickyEvents clears every sticky event on the default bus, not only
            // DownloadMessage.
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    /**
     * 缓存中，列表条目点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DownloadingNewEntity entity = ((DownloadingSection) adapter.getItem(position)).t;
        // Statuses 2, 5, 6 and 8 resume the download and status 3 pauses it; a tap on any other
        // status does nothing.
        switch (entity.getStatus()) {
            case 2:
            case 5:
            case 6:
            case 8:
                downloadService.callGoOnDownload(entity.getDownloadId(), entity.getUrl(), entity.isVideo());
                break;
            //下载中
            case 3:
                downloadService.callPauseDownload(entity.getDownloadId(), entity.getUrl(), entity.isVideo());
                break;
        }
    }

    /**
     * 缓存中，多选框点击事件
     *
     * @param check
     * @param downloadId
     */
    @Override
    public void checkEvent(boolean check, String downloadId) {
        // Records the tick through the service, then reads the checked ids back from the model.
        downloadService.callUpdateLocalDb(check, downloadId);
        downloadingCheckDatas = DownloadModel.getDownloadingCheckDatas();
        // Select-all follows the count: with 3 downloads and 3 checked it turns on, and unchecking
        // one leaves 2 of 3 and turns it off.
        if (downloadingCheckDatas.size() == DownloadModel.getDownloadingNum()) {
            downloadingAllCkb.setChecked(true);
        } else {
            downloadingAllCkb.setChecked(false);
        }
    }

}
