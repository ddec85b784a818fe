/*
 * Lists topics fetched page by page from ClassHotPresenter.getMyTopic for the "which" argument, in
 * a RecyclerView inside a pull-to-refresh layout. initData attaches the view and requests page 1.
 * Each page that reaches showDataSuccess is appended to topicList, which the adapter was built
 * with. Pull-down clears the list and starts again from page 1, pull-up advances currentPage while
 * presenter.isMore is true, and applyResult stops both spinners. Tapping a row opens
 * TopicDetailsActivity, and tapping a picture opens a photo preview once storage permission is
 * held.
 */
package com.talrivel.caidiantong.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.ClassDetailsListAdapter;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.community.TopicDetailsActivity;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.ClassHotContract;
import com.talrivel.caidiantong.entity.ClassTopicListEntity;
import com.talrivel.caidiantong.presenter.ClassHotPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.RefreshUtil;
import com.talrivel.caidiantong.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Class: 我的课程话题列表
 */
public class MyTopicFragment extends BaseFragment<ClassHotPresenter, ClassTopicListEntity> implements ClassHotContract.View, BaseQuickAdapter.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.class_hot_nick_name)
    TextView classHotNickName;
    @BindView(R.id.class_hot_go_buy)
    TextView classHotGoBuy;
    @BindView(R.id.class_hot_list)
    RecyclerView classHotListView;
    @BindView(R.id.class_hot_empty_layout)
    LinearLayout classHotEmptyLayout;
    @BindView(R.id.class_hot_refresh)
    BGARefreshLayout classHotRefresh;

    /**
     * Set only in getPresenter and used by every later call here, so getPresenter must have run
     * before initData or attachView throws on null.
     */
    private ClassHotPresenter presenter;
    private List<ClassTopicListEntity.EntityBean.ListBean> topicList = new ArrayList<>();

    /**
     * Page number sent with the next request, counted from 1; raised before each load-more request
     * and set back to 1 by initData and refresh.
     */
    private int currentPage = 1;// 页码
    private ClassDetailsListAdapter adapter;

    /**
     * Read from the arguments in initData and sent unchanged with every page request.
     */
    private int which;

    private static final int RC_PHOTO_PREVIEW = 1;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_class_hot_list;
    }

    @Override
    protected int injectTarget() {
        return R.id.class_hot_refresh;
    }

    @Override
    public ClassHotPresenter getPresenter() {
        // Builds a new presenter on each call and stores it, so the instance from the latest call
        // is the one initData attaches and all requests go through.
        presenter = new ClassHotPresenter(getActivity());
        return presenter;
    }

    @Override
    protected void initView() {
        classHotRefresh.setDelegate(this);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        classHotRefresh.setRefreshViewHolder(refreshViewHolder);
        // The buy button only shows a toast and reports the click to SensorsData tracking.
        classHotGoBuy.setOnClickListener(v -> {
            ToastUtil.showShort("去选购");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showLoadingView();
        // Clearing first keeps a repeat run of initData from adding page 1 after rows left over
        // from before.
        topicList.clear();
        Bundle arguments = getArguments();
        // An arguments Bundle is required, or getArguments returns null and this throws; a missing
        // "which" key reads as 0.
        which = arguments.getInt("which");
        currentPage = 1;
        presenter.attachView(this, getActivity());
        adapter = new ClassDetailsListAdapter(R.layout.item_topic_list, topicList, null);
        adapter.setOnItemClickListener(this);
        adapter.setOnImageClickListener(bgaNinePhotoLayout -> photoPreviewWrapper(bgaNinePhotoLayout));
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        classHotListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        classHotListView.setAdapter(adapter);
        presenter.getMyTopic(which, currentPage);
    }

    @Override
    public void showDataSuccess(ClassTopicListEntity response) {
        // Appends rather than replaces, so pages pile up: once pages 1 and 2 have arrived the list
        // holds both, in that order. Anything that starts over must clear the list first.
        topicList.addAll(response.getEntity().getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }


    @Override
    protected void doRetry() {
        // Asks again for currentPage as it stands, so if a load-more has moved it from 1 to 2, a
        // retry fetches page 2 rather than page 1.
        presenter.getMyTopic(which, currentPage);
    }

    @Override
    public void onDataEmpty(ClassTopicListEntity data) {

    }

    @Override
    public void applyResult() {
        // Both states are ended because this one callback follows refresh and load-more results
        // alike.
        classHotRefresh.endRefreshing();
        classHotRefresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing and redrawing before the request matters because showDataSuccess appends;
        // without it, page 1 would land after the old rows. isMore is reset so load-more works
        // again after an earlier end of list.
        topicList.clear();
        adapter.notifyDataSetChanged();
        presenter.isMore = true;
        currentPage = 1;
        presenter.getMyTopic(which, currentPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load. Otherwise the page is
        // raised before the request, for example 2 becomes 3 and page 3 is fetched.
        if (presenter.isMore) {
            currentPage++;
            presenter.getMyTopic(which, currentPage);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List data = adapter.getData();
        Bundle bundle = new Bundle();
        // Reads the clicked row from the adapter's own data; the creator's nickname goes under
        // Constant.USER_HEAD_URL and the topic id, as a string, under Constant.TOPIC_ID.
        bundle.putString(Constant.USER_HEAD_URL, ((ClassTopicListEntity.EntityBean.ListBean) data.get(position)).getCreateUser().getNickname());
        bundle.putString(Constant.TOPIC_ID, String.valueOf(((ClassTopicListEntity.EntityBean.ListBean) data.get(position)).getId()));
        startActivity(TopicDetailsActivity.class, bundle);
    }

    @AfterPermissionGranted(RC_PHOTO_PREVIEW)
    private void photoPreviewWrapper(BGANinePhotoLayout bgaNinePhotoLayout) {
        if (bgaNinePhotoLayout == null) {
            return;
        }

        // Folder under external storage that is handed to the preview screen as its download
        // directory.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), Address.PICCACHE);
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Without WRITE_EXTERNAL_STORAGE no preview opens; the permission is requested instead
        // under RC_PHOTO_PREVIEW.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // With one picture only the clicked one is shown; with more, the whole set opens at
            // the clicked position; with zero nothing happens.
            if (bgaNinePhotoLayout.getItemCount() == 1) {
                // 预览单张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(getActivity(), downloadDir, bgaNinePhotoLayout.getCurrentClickItem()));
            } else if (bgaNinePhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(getActivity(), downloadDir, bgaNinePhotoLayout.getData(), bgaNinePhotoLayout.getCurrentClickItemPosition()));
            }
        } else {
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", RC_PHOTO_PREVIEW, perms);
        }

    }

}
