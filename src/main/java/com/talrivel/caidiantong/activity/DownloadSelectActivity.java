/*
 * Lists one course chapter's catalog for download. initData deserialises the directory from the
 * intent, picks the entry at COURSE_DIR_INDEX and flattens its catalogs into a single list, each
 * catalog followed by its sub-catalogs. A download click saves the media kind and name, then asks
 * the presenter for a download code. When onCodeSuccess receives the code, the play URL and these
 * details go to MyDownLoadService as a started service.
 */
package com.talrivel.caidiantong.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.DownloadSelectAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.DownloadSelectContract;
import com.talrivel.caidiantong.course96k.service.MyDownLoadService;
import com.talrivel.caidiantong.entity.CourseDetailEntity;
import com.talrivel.caidiantong.entity.PlayCodeInfoEntity;
import com.talrivel.caidiantong.presenter.DownloadSelectPresenter;
import com.talrivel.caidiantong.util.Constant;

import java.util.ArrayList;
import java.util.List;

public class DownloadSelectActivity extends BaseActivity<DownloadSelectPresenter, CourseDetailEntity>
        implements DownloadSelectContract.View, DownloadSelectAdapter.OnDownloadClickListener {
    /**
     * Course picked from the directory; its id and name are used both in the code request and in
     * the service intent.
     */
    private CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean course;
    /**
     * isVideo and lessonName are written on each click and read when the code arrives, so the
     * service gets the values of the most recent click.
     */
    private boolean isVideo;
    private String lessonName;

    @Override
    public DownloadSelectPresenter getPresenter() {
        return new DownloadSelectPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_select;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.download_select_recyclerView);
    }

    @Override
    protected void initData() {
        mPresenter.attachView(this, this);
        CourseDetailEntity.DirectoryEntity directoryEntity = (CourseDetailEntity.DirectoryEntity) getIntent().getSerializableExtra(Constant.COURSE_DIR_DATA);
        // A missing index extra falls back to the first directory entry.
        course = directoryEntity.getEntity().get(getIntent().getIntExtra(Constant.COURSE_DIR_INDEX, 0)).getCourse();
        ((TextView) findViewById(R.id.download_select_title)).setText(course.getCourseName());
        List<MultiItemEntity> list = new ArrayList<>();
        // Example: catalogs A, with subs a1 and a2, and B, with none, flatten to [A, a1, a2, B]; a
        // null sub-list only adds the parent.
        for (CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean catalog : course.getCatalogList()) {
            list.add(catalog);
            if (catalog.getSubCatalogList() != null) {
                list.addAll(catalog.getSubCatalogList());
            }
        }
        DownloadSelectAdapter adapter = new DownloadSelectAdapter(list);
        adapter.setOnDownloadClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.download_select_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.download_select_back).setOnClickListener(v -> finish());
    }

    @Override
    public void onDirDownloadClick(boolean isParent, boolean isVideo, int parentIndex, int childIndex, int subjectId, String url, String title) {
        this.isVideo = isVideo;
        this.lessonName = url;
        // The course id comes from the intent as an int, default 0, and is turned into a string
        // for the request; the last argument is always "0".
        mPresenter.getResDownloadCode(String.valueOf(course.getId()), String.valueOf(subjectId),
                String.valueOf(getIntent().getIntExtra(Constant.COURSEID, 0)), "0");
    }

    @Override
    public void onCodeSuccess(PlayCodeInfoEntity entity) {
        Intent intent = new Intent(this, MyDownLoadService.class);
        // Chooses the VIDEO or AUDIO constant from the clicked item's flag.
        intent.putExtra("fileType", isVideo ? Constant.VIDEO : Constant.AUDIO);
        intent.putExtra("videoUrl", entity.getEntity().getMaterial().getPlayUrl());
        // The service gets one combined name, "courseName&lessonName", joined with "&".
        intent.putExtra("courseName", course.getCourseName() + "&" + lessonName);
        intent.putExtra(Constant.COURSEID, String.valueOf(getIntent().getIntExtra(Constant.COURSEID, 0)));
        // The directory index is passed on unchanged, default 0, so the service keeps the same
        // chapter position as this screen.
        intent.putExtra(Constant.COURSE_DIR_INDEX, getIntent().getIntExtra(Constant.COURSE_DIR_INDEX, 0));
        startService(intent);
        showShortToast("加入下载成功");
    }

    @Override
    public void showDataSuccess(CourseDetailEntity data) {
    }

    @Override
    public void applyResult() {
    }

    @Override
    protected void reloadActivity() {
    }
}
