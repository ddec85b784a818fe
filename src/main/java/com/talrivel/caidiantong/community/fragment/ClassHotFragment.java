/*
 * Shows a paged list of hot topics in a pull-to-refresh RecyclerView, loaded through
 * ClassHotPresenter. currentPage decides whether a result replaces or extends the adapter data.
 * onDataEmpty swaps the list for a no-data panel showing the server message, and showDataSuccess
 * swaps it back. Tapping a topic opens topic details when it is viewable without login or a user
 * id is stored, and otherwise goes to login. Image taps go through photoPreviewWrapper, which
 * checks storage permission first.
 */
package com.talrivel.caidiantong.community.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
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
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.adapter.ClassDetailsListAdapter;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.community.TopicDetailsActivity;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.ClassHotContract;
import com.talrivel.caidiantong.entity.ClassTopicListEntity;
import com.talrivel.caidiantong.presenter.ClassHotPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.RefreshUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ClassHotFragment extends BaseFragment<ClassHotPresenter, ClassTopicListEntity>
        implements ClassHotContract.View, BaseQuickAdapter.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.class_hot_nick_name)
    TextView classHotNickName;
    @BindView(R.id.class_hot_go_buy)
    TextView classHotGoBuy;
    @BindView(R.id.class_hot_empty_layout)
    LinearLayout classHotEmptyLayout;
    @BindView(R.id.nodata_lin)
    LinearLayout nodata_lin;
    @BindView(R.id.class_hot_list)
    RecyclerView classHotListView;
    @BindView(R.id.class_hot_refresh)
    BGARefreshLayout classHotRefresh;
    @BindView(R.id.empty_message)
    TextView empty_message;
    /**
     * 1 makes the next successful result replace the list; a higher value appends it.
     */
    private int currentPage = 1;
    private List<ClassTopicListEntity.EntityBean.ListBean> topicList;
    private ClassDetailsListAdapter adapter;
    private ClassHotPresenter presenter;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PREVIEW = 1;

    @Override
    public ClassHotPresenter getPresenter() {
        // A new presenter is built on every call and overwrites the field that initData and the
        // refresh callbacks use.
        presenter = new ClassHotPresenter(getActivity());
        return presenter;
    }

    @Override
    protected int injectTarget() {
        return R.id.class_hot_refresh;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_class_hot_list;
    }

    @Override
    protected void initView() {
        classHotRefresh.setDelegate(this);
        BGAMeiTuanRefreshViewHolder viewHolder = RefreshUtil.getRefreshHolder(true);
        classHotRefresh.setRefreshViewHolder(viewHolder);
        classHotGoBuy.setOnClickListener(view -> {
            //添加了一个EventBus通知主页去跳转
            Message message = new Message();
            // A sticky post is kept by EventBus, so a subscriber that registers after this click
            // still receives the message with what 119.
            message.what = 119;
            EventBus.getDefault().postSticky(message);
            // Reports the click to the analytics helper, because this lambda bypasses the normal
            // listener path.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        //请求数据真正获取当前的课程
        currentPage = 1;
        // Keeps the existing list if initData runs again.
        if (topicList == null) {
            topicList = new ArrayList<>();
        }
        showLoadingView();
        presenter.attachView(this, getActivity());
        adapter = new ClassDetailsListAdapter(R.layout.item_topic_list, topicList, null);
        adapter.setOnItemClickListener(this);
        // Image taps inside a row go to the permission-checking preview instead of the item click.
        adapter.setOnImageClickListener(ninePhotoLayout -> photoPreviewWrapper(ninePhotoLayout));
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        classHotListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        classHotListView.setAdapter(adapter);
        //请求获取热门课程进行显示
        presenter.getHotClassList(String.valueOf(currentPage));
    }

    @Override
    public void showDataSuccess(ClassTopicListEntity classTopicListEntity) {
        // Undoes onDataEmpty by showing the refresh layout and hiding the no-data panel.
        nodata_lin.setVisibility(View.GONE);
        classHotRefresh.setVisibility(View.VISIBLE);
        //显示数据
        if (currentPage == 1) {
            adapter.setNewData(classTopicListEntity.getEntity().getList());
        } else {
            adapter.addData(classTopicListEntity.getEntity().getList());
        }
        applyResult();
    }

    @Override
    public void showDataError(String errorMsg) {
        showShortToast(errorMsg);
    }

    @Override
    protected void doRetry() {
        // Requests page 1 directly and leaves currentPage unchanged, so showDataSuccess decides
        // between replace and append from whatever page was last set.
        presenter.getHotClassList(String.valueOf(1));
    }

    @Override
    public void applyResult() {
        classHotRefresh.endRefreshing();
        classHotRefresh.endLoadingMore();
    }

    @Override
    public void onDataEmpty(ClassTopicListEntity classTopicListEntity) {
        // The panel is shown only when the response is not successful. A successful but empty
        // response leaves the views as they are.
        if (!classTopicListEntity.isSuccess()) {
            nodata_lin.setVisibility(View.VISIBLE);
            classHotRefresh.setVisibility(View.GONE);
            empty_message.setText(classTopicListEntity.getMessage());
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        presenter.getHotClassList(String.valueOf(currentPage));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When the presenter reports no more pages, false stops the layout from entering the
        // loading-more state.
        if (!presenter.isMore) {
            return false;
        }
        // The page is incremented before the request. For example, page 2 becomes 3, and that
        // result is appended.
        currentPage++;
        presenter.getHotClassList(String.valueOf(currentPage));
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ClassTopicListEntity.EntityBean.ListBean> data = adapter.getData();
        // A look permission of 1 opens the topic without checking login.
        if (data.get(position).getLookPermission() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString(Constant.CLASS_ID_KEY, String.valueOf(data.get(position).getClassesId()));
            bundle.putString(Constant.TOPIC_ID, String.valueOf(data.get(position).getId()));
            startActivity(TopicDetailsActivity.class, bundle);
        } else {
            int userId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
            // Here a stored user id of -1 marks no logged-in user.
            if (userId != -1) {
                Bundle bundle = new Bundle();
                bundle.putString(Constant.CLASS_ID_KEY, String.valueOf(data.get(position).getClassesId()));
                bundle.putString(Constant.TOPIC_ID, String.valueOf(data.get(position).getId()));
                startActivity(TopicDetailsActivity.class, bundle);
            } else {
                showShortToast("该话题需要登陆后浏览");
                startActivity(LoginActivity.class, bundleHere);
            }
        }
    }

    /**
     * 预览图片(具体权限申请处理)
     *
     * @param ninePhotoLayout
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PREVIEW)
    private void photoPreviewWrapper(BGANinePhotoLayout ninePhotoLayout) {
        if (ninePhotoLayout == null) {
            return;
        }

        // Preview images use a directory under external storage named by Address.PICCACHE.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), Address.PICCACHE);
        String[] perms = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // One image opens a single-image preview, more than one opens the gallery at the
            // tapped position, and zero opens nothing.
            if (ninePhotoLayout.getItemCount() == 1) {
                startActivity(BGAPhotoPreviewActivity.newIntent(getActivity(), downloadDir, ninePhotoLayout.getCurrentClickItem()));
            } else if (ninePhotoLayout.getItemCount() > 1) {
                startActivity(BGAPhotoPreviewActivity.newIntent(getActivity(), downloadDir, ninePhotoLayout.getData(), ninePhotoLayout.getCurrentClickItemPosition()));
            }
        } else {
            // Without write-storage permission, this asks for it under
            // REQUEST_CODE_PERMISSION_PHOTO_PREVIEW, and the current tap opens no preview.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PREVIEW, perms);
        }
    }

}
