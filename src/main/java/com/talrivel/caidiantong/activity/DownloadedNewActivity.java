/*
 * Shows the downloaded items of one course as an expandable list and lets the user play,
 * multi-select and delete them. The course name from the launching Intent is the key for every
 * DownloadModel call: the model builds the list and holds each item's show-checkbox and checked
 * flags. Edit, select-all and delete clicks, row check changes and sticky download-finished events
 * each re-read the list from the model and push it to the adapter. The ids of the checked items
 * are kept in downloadedCheckDatas, which the delete button hands to the download service. The
 * "more" button asks the presenter for the course directory and opens the download-selection
 * screen with it.
 */
package com.talrivel.caidiantong.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.DownloadNewAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.binder.DownloadBinder;
import com.talrivel.caidiantong.contract.DownloadedNewContract;
import com.talrivel.caidiantong.course96k.LocalVideoPlayActivity;
import com.talrivel.caidiantong.course96k.Message.Cons;
import com.talrivel.caidiantong.course96k.Message.DownloadMessage;
import com.talrivel.caidiantong.course96k.video.Const96k;
import com.talrivel.caidiantong.entity.CourseDetailEntity;
import com.talrivel.caidiantong.model.DownloadModel;
import com.talrivel.caidiantong.presenter.DownloadedNewPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.StorageUtils;
import com.talrivel.caidiantong.widget.ChoosePlayTypePop;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已下载完成的课程内容列表,支持编辑、全选和删除
 */
public class DownloadedNewActivity extends BaseActivity<DownloadedNewPresenter, CourseDetailEntity.DirectoryEntity> implements DownloadedNewContract.View, DownloadNewAdapter.OnDownloadedClickListener, ChoosePlayTypePop.OnChoosePlayClickListener {
    @BindView(R.id.download_ed_title)
    TextView downloadEdTitle;
    @BindView(R.id.download_ed_edit)
    TextView downloadEdEdit;
    @BindView(R.id.downloaded_recyclerView)
    RecyclerView downloadedRecyclerView;
    @BindView(R.id.caching_space)
    TextView cachingSpace;
    @BindView(R.id.usable_space)
    TextView usableSpace;
    @BindView(R.id.all_ckb)
    CheckBox allCkb;
    @BindView(R.id.downloaded_del)
    Button downloadedDel;

    private String courseName;
    private String courseId;

    /**
     * Set only by getPresenter, so getPresenter must run before initView, which calls attachView
     * on this field.
     */
    private DownloadedNewPresenter downloadedNewPresenter;
    private DownloadNewAdapter downloadNewAdapter;
    /**
     * Mixed list of chapter headers and their downloaded children; it is replaced, not edited,
     * each time the model is re-read.
     */
    private ArrayList<MultiItemEntity> downloadList;//这里是下载完成的列表数据
    /**
     * Ids of the checked items. It is null until select-all or a row check builds it, and it is
     * reset to null when editing is cancelled. The delete button does nothing while it is null or
     * empty.
     */
    private ArrayList<String> downloadedCheckDatas;
    private ChoosePlayTypePop choosePlayTypePop;
    /**
     * Directory index from the Intent, or -1 when the extra is absent; it is only passed on to the
     * download-selection screen.
     */
    private int courseIndex;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.downloaded_stateView);
    }

    @Override
    public DownloadedNewPresenter getPresenter() {
        // Each call creates a new presenter and overwrites the field, so the activity uses
        // whichever presenter was created last.
        this.downloadedNewPresenter = new DownloadedNewPresenter(this);
        return downloadedNewPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_downloaded_new;
    }

    @Override
    protected void initView() {

        downloadedNewPresenter.attachView(this, this);
        //先判断一下EventBus是否注册了
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        //内存空间
        cachingSpace.setText(StorageUtils.convertFileSize(StorageUtils.getFolderSize(new File(Const96k.DOWNLOAD_PATH))));
        // The cache figure is the size of the whole download folder, across all courses, while the
        // usable figure is the free storage.
        usableSpace.setText(StorageUtils.convertFileSize(StorageUtils.checkStorage()));

        //获取所属课程
        courseName = getIntent().getStringExtra(Constant.COURSE_NAME);
        downloadEdTitle.setText(courseName);
        courseId = getIntent().getStringExtra(Constant.COURSEID);
        courseIndex = getIntent().getIntExtra(Constant.COURSE_DIR_INDEX, -1);

        //混合弹窗
        choosePlayTypePop = new ChoosePlayTypePop(this);
        choosePlayTypePop.setOnChoosePlayClickListener(this);
    }

    @Override
    protected void initData() {
        downloadList = DownloadModel.getDownloadList(courseName);//获取下载完成的列表数据
        // Clears the edit-mode flags in the model, so rows open without checkboxes even if an
        // earlier screen left them on.
        DownloadModel.setShowDelete(courseName, false, false);

        // With no items the adapter is never created and the edit button is hidden. That null
        // adapter is why the event handler checks for null, and the hidden button keeps the edit
        // branch from reaching it.
        if (downloadList.size() == 0) {
            showEmptyView("当前课程下没有下载完成的数据,快去下载吧!");
            downloadEdEdit.setVisibility(View.GONE);
        } else {
            downloadNewAdapter = new DownloadNewAdapter(downloadList);
            downloadNewAdapter.setOnDownloadedClickListener(this);//单条目的点击
            downloadedRecyclerView.setAdapter(downloadNewAdapter);//这里其实没有间隔线
            downloadedRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                    LinearLayoutManager.VERTICAL, false));

            // The list is grouped under chapters, and every refresh below calls expandAll after
            // setNewData so the children stay visible.
            downloadNewAdapter.expandAll();
        }
    }

    /**
     * 用于接收下载完成后的推送
     *
     * @param downloadMessage
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDownloadServiceEvent(DownloadMessage downloadMessage) {
        if (downloadMessage.type == Cons.DOWNLOAD_FINISH && downloadNewAdapter != null) {
            downloadList = DownloadModel.getDownloadList(courseName);//获取下载完成的列表数据
            downloadNewAdapter.setNewData(downloadList);
            downloadNewAdapter.expandAll();
        }
    }

    @OnClick({R.id.download_ed_title_back, R.id.download_ed_edit, R.id.downloading_more, R.id.all_ckb, R.id.downloaded_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.download_ed_title_back://返回
                finish();
                break;
            case R.id.download_ed_edit://编辑
                // The button's label is the edit-mode state: "编辑" means normal mode and "取消" means
                // edit mode. Each branch rebuilds the list with the matching flags and flips the
                // label.
                if (downloadEdEdit.getText().toString().equals("编辑")) {//显隐前先判断一下
                    downloadList = DownloadModel.setShowDelete(courseName, true, false);//默认选中为false
                    downloadNewAdapter.setNewData(downloadList);
                    downloadNewAdapter.expandAll();

                    allCkb.setVisibility(View.VISIBLE);
                    downloadedDel.setVisibility(View.VISIBLE);
                    allCkb.setChecked(false);//初始化全选框

                    downloadEdEdit.setText("取消");
                } else if (downloadEdEdit.getText().toString().equals("取消")) {//做一个判断
                    downloadList = DownloadModel.setShowDelete(courseName, false, false);//默认选中为false
                    // Dropping the selection here stops a later edit session from deleting items
                    // that were checked before the cancel.
                    downloadedCheckDatas = null;
                    downloadNewAdapter.setNewData(downloadList);
                    downloadNewAdapter.expandAll();
                    allCkb.setVisibility(View.GONE);
                    downloadedDel.setVisibility(View.GONE);
                    downloadEdEdit.setText("编辑");
                }
                break;
            case R.id.downloading_more://继续下载
                downloadedNewPresenter.getCourseDirectory(courseId,null);
                break;

            case R.id.all_ckb://全选操作
                Log.i("zq", "allCkb" + allCkb.isChecked());
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // holds the state the user just chose. Checked marks every item, unchecked clears
                // every item; both keep the checkboxes visible.
                if (allCkb.isChecked()) {
                    //全选
                    allCkb.setChecked(true);//选中全选框

                    downloadList = DownloadModel.setShowDelete(courseName, true, true);
                    downloadNewAdapter.setNewData(downloadList);
                    downloadNewAdapter.expandAll();
                } else {//全不选
                    allCkb.setChecked(false);//没有选中全选框
                    downloadList = DownloadModel.setShowDelete(courseName, true, false);
                    downloadNewAdapter.setNewData(downloadList);
                    downloadNewAdapter.expandAll();
                }
                // The selection is rebuilt from the model's flags, not kept from earlier clicks,
                // so it always matches what select-all just set.
                downloadedCheckDatas = DownloadModel.getDownloadedCheckDatas(downloadList);
                Log.i("zqdel", "点击获取选中的数据" + downloadedCheckDatas.toString());
                break;
            case R.id.downloaded_del://点击删除
                //在这里对选中的进行删除操作
                if (downloadedCheckDatas == null || downloadedCheckDatas.isEmpty()) {
                    return;
                } else {
                    Log.i("zqdel", "删除点击的数据" + downloadedCheckDatas.toString());
                    //开始删除
                    DownloadBinder.getInstance(this).getDownloadService().calldeleteDownloadInfo(downloadedCheckDatas);

                    downloadList = DownloadModel.setShowDelete(courseName, false, false);
                    // If the delete removed everything, the empty view replaces the list and edit
                    // is hidden. Otherwise the label returns to "编辑". Both branches also hide the
                    // select-all box and the delete button.
                    if (downloadList.size() == 0) {
                        showEmptyView("当前课程下没有下载完成的数据,快去下载吧!");
                        downloadEdEdit.setVisibility(View.GONE);
                    } else {
                        downloadNewAdapter.setNewData(downloadList);
                        downloadNewAdapter.expandAll();
                        downloadEdEdit.setText("编辑");
                    }
                    allCkb.setVisibility(View.GONE);
                    downloadedDel.setVisibility(View.GONE);
                }

                break;
        }
    }


    @Override
    public void showDataSuccess(CourseDetailEntity.DirectoryEntity baseEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constant.COURSE_DIR_DATA, baseEntity);
        bundle.putInt(Constant.COURSE_DIR_INDEX, courseIndex);
        bundle.putInt(Constant.COURSEID, Integer.parseInt(courseId));
        startActivity(DownloadSelectActivity.class, bundle);
    }

    @Override
    public void showDataError(String error) {
        showShortToast(error);
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void unRegisterSomething() {
        // Mirrors the guarded register in initView. The model's flags are also reset so the next
        // screen for this course does not open in edit mode.
        if (EventBus.getDefault().isRegistered(this)) {//判断是否已经注册
            EventBus.getDefault().unregister(this);
        }
        DownloadModel.setShowDelete(courseName, false, false);
    }


    /**
     * @param isCatalog
     * @param isVideo
     * @param index
     * @param catalogName
     * @param downloadId
     * @param url
     * @param imageUrl
     * @param hasBothFormats 混合播放
     */
    @Override
    public void onDirDownloadedClick(boolean isCatalog, boolean isVideo, final int index, String catalogName, String downloadId, String url, String imageUrl, boolean hasBothFormats) {
        // A mixed item asks for the play type in a popup first; otherwise a video item opens the
        // local video player and any other item opens the local audio player.
        if (hasBothFormats) {
            Log.i("zq", "点击混合弹窗" + url);

            choosePlayTypePop.setData(isCatalog, isVideo, index, catalogName, downloadId, url, imageUrl);

            choosePlayTypePop.showPopupWindow();

        } else if (isVideo) {
            Bundle bundle = new Bundle();
            bundle.putString(Constant.COURSE_NAME, catalogName);
            bundle.putString(Constant.DOWNLOAD_VIDEOCODE, url);
            bundle.putString(Constant.COURSEID, courseId);//传递数据
            startActivity(LocalVideoPlayActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(Constant.COURSE_NAME, courseName);
            bundle.putString(Constant.CATALOG_NAME,catalogName);
            bundle.putString(Constant.COURSE_URL_KEY, url);
            bundle.putInt(Constant.PARENT_INDEX, index);
            bundle.putString(Constant.COURSE_IMG_KEY, imageUrl);
            bundle.putString(Constant.COURSEID, courseId);//传递数据
            startActivity(AudioLocalPlayActivity.class, bundle);
        }
    }

    @Override
    public void onDeleteDownloadedClick(int position) {
        this.showShortToast("嗨,我被你点出来了" + position);
    }

    /**
     * 单条目选中状态变化的处理
     */
    @Override
    public void checkEvent() {
        // Rebuilt from the model flags after every row toggle. Example: with 3 downloaded children
        // and 3 checked, the sizes match and select-all turns on; unchecking one gives 2 versus 3
        // and turns it off. setChecked does not fire the click listener, so onViewClicked is not
        // triggered here.
        downloadedCheckDatas = DownloadModel.getDownloadedCheckDatas(downloadList);//这个是选中的子集数据

        //全部选中时勾选全选框
        if (downloadedCheckDatas.size() == DownloadModel.getDownloadedNum(downloadList)) {
            allCkb.setChecked(true);
        } else {
            allCkb.setChecked(false);
        }
        Log.i("zqdel", "点击获取选中的数据" + downloadedCheckDatas.toString());
    }

    @Override
    public void addBrother(String id) {
        Log.i("zeb", "Ac章节选中添加附属" + id + "-----" + downloadedCheckDatas);
        // Adds an id without creating duplicates and ignores the call while no selection list
        // exists yet.
        if (downloadedCheckDatas != null && !downloadedCheckDatas.contains(id)) {
            downloadedCheckDatas.add(id);
        }
    }

    @Override
    public void removeBrother(String id) {
        Log.i("zeb", "Ac章节移除添加附属" + id + "-----" + downloadedCheckDatas);
        // List.remove(Object) here removes the first matching id. Because addBrother never adds
        // duplicates, that clears the id completely.
        if (downloadedCheckDatas != null && downloadedCheckDatas.contains(id)) {
            downloadedCheckDatas.remove(id);
        }
    }

    /**
     * Matches onDirDownloadedClick for the play type chosen in the popup.
     */
    @Override
    public void onChoosePlayClick(boolean isCatalog, boolean isVideo, int index, String catalogName, String downloadId, String url, String imageUrl) {
        // Same Bundles and target screens as the non-mixed branches of onDirDownloadedClick,
        // chosen by the popup's isVideo.
        if (isVideo) {
            Log.i("zq", "弹窗选择视频" + url);
            Bundle bundle = new Bundle();
            bundle.putString(Constant.COURSE_NAME, catalogName);
            bundle.putString(Constant.DOWNLOAD_VIDEOCODE, url);
            bundle.putString(Constant.COURSEID, courseId);
            startActivity(LocalVideoPlayActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(Constant.COURSE_NAME, courseName);
            bundle.putString(Constant.CATALOG_NAME,catalogName);
            bundle.putString(Constant.COURSE_URL_KEY, url);
            bundle.putInt(Constant.PARENT_INDEX, index);
            bundle.putString(Constant.COURSE_IMG_KEY, imageUrl);
            bundle.putString(Constant.COURSEID, courseId);
            startActivity(AudioLocalPlayActivity.class, bundle);
        }
    }
}
