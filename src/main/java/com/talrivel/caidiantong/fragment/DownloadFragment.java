/*
 * Shows the user's downloads: a badge with the number of downloads still in progress, a row that
 * opens DownloadingActivity, and a list of finished courses. Tapping a course opens
 * DownloadedNewActivity for it. The count and the list both come from static DownloadModel calls,
 * and initList reads them and pushes a freshly built list into the adapter. initList runs from
 * initData, from onResume, and whenever a DownloadMessage of type DOWNLOAD_FINISH arrives, so the
 * screen is refilled on each resume and each finished download.
 */
package com.talrivel.caidiantong.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.DownloadedNewActivity;
import com.talrivel.caidiantong.activity.DownloadingActivity;
import com.talrivel.caidiantong.adapter.DownloadedAdapter;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.course96k.Message.Cons;
import com.talrivel.caidiantong.course96k.Message.DownloadMessage;
import com.talrivel.caidiantong.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.caidiantong.course96k.download.greendao.OwnDownloadInfoDao;
import com.talrivel.caidiantong.entity.DownloadedEntity;
import com.talrivel.caidiantong.model.DownloadModel;
import com.talrivel.caidiantong.util.Constant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下载
 */

public class DownloadFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.my_downloading)
    LinearLayout myDownloading;
    @BindView(R.id.downloading_num)
    TextView downloadingNum;
    @BindView(R.id.downloaded_recyclerView)
    RecyclerView downloadedRecyclerView;
    private ArrayList<String> downloadedIds;
    private List<OwnDownloadInfo> ownDownloadInfos;
    private ArrayList<OwnDownloadInfo> ownDownloadList;
    /**
     * This list backs the adapter. handleData replaces it with a new list on each refresh rather
     * than filling it, so the adapter sees new data only through setNewData.
     */
    private ArrayList<DownloadedEntity> downloadedListData;
    private DownloadedAdapter downloadedAdapter;
    private OwnDownloadInfoDao downloadInfoDao;

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_download;
    }

    @Override
    protected void initView() {
        // Builds the adapter over downloadedListData. The list is created on first use and emptied
        // otherwise, so a rebuilt view starts empty until initList runs.
        downloadedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        if (downloadedListData == null) {
            downloadedListData = new ArrayList<>();
        } else {
            downloadedListData.clear();
        }
        downloadedAdapter = new DownloadedAdapter(R.layout.item_downloaded_course, downloadedListData);
        downloadedAdapter.setOnItemClickListener(this);
        downloadedRecyclerView.setAdapter(downloadedAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initList();
    }


    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object object) {

    }

    @Override
    public void showDataError(String value) {

    }

    @Override
    protected void doRetry() {

    }

    /**
     * Sticky, so a DOWNLOAD_FINISH posted before this subscriber registered is still delivered
     * once it does. MAIN thread mode lets initList touch views directly. Other message types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getDownloadServiceEvent(DownloadMessage message) {
        if (message.type == Cons.DOWNLOAD_FINISH) {
            initList();
        }
    }

    @OnClick(R.id.my_downloading)
    public void onViewClicked() {
        //我的下载
        startActivity(DownloadingActivity.class);
    }

    /**
     * Needs the bound views and downloadedAdapter to exist, because downloadedAdapter.setNewData
     * would throw if initView had not run. For example, 2 downloads in progress shows the badge
     * with the text "2". A count of 0 hides the badge with GONE, so it takes no space.
     */
    public void initList() {
        int downloading = DownloadModel.getDownloadingNum();
        if (downloading == 0) {
            downloadingNum.setVisibility(View.GONE);
        } else {
            downloadingNum.setVisibility(View.VISIBLE);
            downloadingNum.setText(downloading + "");
        }
        handleData();
        downloadedAdapter.setNewData(downloadedListData);
    }

    /**
     * 已完成的数据
     */
    private void handleData() {
        // Copies the collection from getDownloadedData().values() into a new ArrayList. List order
        // follows that collection's iteration order, and later changes appear only on the next
        // call.
        downloadedListData = new ArrayList<DownloadedEntity>(DownloadModel.getDownloadedData().values());
        Log.i("zqdown", downloadedListData.size() + "已完成的集合数据");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem reads the list last passed to setNewData, so position indexes the latest
        // refresh.
        DownloadedEntity entity = (DownloadedEntity) adapter.getItem(position);
        entity.getCourseName();
        // Course id, name and index go to DownloadedNewActivity under the Constant keys.
        Bundle bundle = new Bundle();
        bundle.putString(Constant.COURSEID, entity.getCourseId());
        bundle.putString(Constant.COURSE_NAME, entity.getCourseName());
        bundle.putInt(Constant.COURSE_DIR_INDEX, entity.getCourseIndex());
        startActivity(DownloadedNewActivity.class, bundle);
    }

    @Override
    public void onResume() {
        // Refreshing after super.onResume picks up downloads that changed while another screen,
        // such as DownloadingActivity, was in front.
        super.onResume();
        initList();
    }
}
