/*
 * Shows a course directory as a popup that lists one course's catalog at a time and lets the user
 * switch courses or pick an entry. The constructor wires the views and adapter and then calls
 * setDirData, which uses generateDatas to build one item list per course from directoryEntity and
 * shows the list at index. nextCourse, lastCourse and setUpDateUI change index and swap the
 * matching list into the adapter, so index, the title text and the listed data move together. A
 * pick in the list arrives through onDirClick, which calls the host's OnDirItemClickLister, moves
 * the highlight and closes the popup.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.CourseDetailDirectoryAdapter;
import com.talrivel.caidiantong.entity.CourseDetailEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class AudioPlayDirPop extends BasePopupWindow implements View.OnClickListener, CourseDetailDirectoryAdapter.OnDirClickListener {

    /**
     * Position of the shown course, used both in directoryEntity.getEntity() and in dirsList; both
     * lists share the same order because generateDatas walks the courses in order.
     */
    private int index = 0;

    private final CourseDetailDirectoryAdapter courseDetailDirectoryAdapter;

    private List<MultiItemEntity> dirDatas;

    private final CourseDetailEntity.DirectoryEntity directoryEntity;

    /**
     * Filled by generateDatas and returned as-is, so dirsList and dirsDatas refer to the same list
     * object.
     */
    private ArrayList<ArrayList<MultiItemEntity>> dirsDatas;

    private ArrayList<ArrayList<MultiItemEntity>> dirsList;

    private final TextView courseNameTv;

    private final LinearLayoutManager manager;

    private OnDirItemClickLister listener;

    /**
     * Last catalogId passed on to the listener; starting at -1 lets the first pick of any other id
     * through.
     */
    private int catalogId = -1;

    /**
     * from must be non-null because equals is called on it, and indexs must be a valid position in
     * directoryEntity.getEntity(), since setDirData reads that position at once.
     */
    public AudioPlayDirPop(Context context, String from, CourseDetailEntity.DirectoryEntity directoryEntity, int indexs) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setAutoLocatePopup(true);

        this.directoryEntity = directoryEntity;

        if (dirDatas == null) {
            dirDatas = new ArrayList<>();
        } else {
            dirDatas.clear();
        }
        index = indexs;

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.popup_audio_dir_recyclerView);
        RelativeLayout linearLayout = (RelativeLayout) findViewById(R.id.directory_title);

        ImageView lastImageView = (ImageView) findViewById(R.id.dir_title_last);
        TextView courseNameLast = (TextView) findViewById(R.id.dir_title_last_tv);

        courseNameTv = (TextView) findViewById(R.id.dir_courseName);

        ImageView nextImageView = (ImageView) findViewById(R.id.dir_title_next);
        TextView courseNameNext = (TextView) findViewById(R.id.dir_title_next_tv);

        lastImageView.setOnClickListener(this);
        courseNameLast.setOnClickListener(this);
        nextImageView.setOnClickListener(this);
        courseNameNext.setOnClickListener(this);

        // Only Constant.PACKAGE shows the title bar that holds the previous/next controls; for any
        // other value course switching is not reachable from this popup.
        if (from.equals(Constant.PACKAGE)) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        // The adapter starts with the empty dirDatas; setDirData then replaces that data with the
        // list for the current course.
        courseDetailDirectoryAdapter = new CourseDetailDirectoryAdapter(dirDatas);
        courseDetailDirectoryAdapter.setOnDirClickListener(this);
        recyclerView.setAdapter(courseDetailDirectoryAdapter);
        recyclerView.setLayoutManager(manager);
        courseDetailDirectoryAdapter.expandAll();

        // Must come last: it writes to courseNameTv and the adapter, both assigned above.
        setDirData();
    }

    private void setDirData() {

        // Throws if index is outside the course list.
        courseNameTv.setText(directoryEntity.getEntity().get(index).getCourse().getCourseName());

        dirsList = generateDatas();
        courseDetailDirectoryAdapter.setNewData(dirsList.get(index));
        courseDetailDirectoryAdapter.expandAll();
    }

    /**
     * Each course gives one list holding only its top-level catalog items; sections and their
     * lessons hang off those items as sub-items and appear once the adapter expands them. For
     * example, a course with two chapters, the first holding three sections, gives a list of two
     * entries, and expandAll shows the three sections under the first.
     */
    private ArrayList<ArrayList<MultiItemEntity>> generateDatas() {

        if (dirsDatas == null) {

            dirsDatas = new ArrayList<>();

        } else {
            dirsDatas.clear();
        }

        List<CourseDetailEntity.DirectoryEntity.EntityBean> Bean = directoryEntity.getEntity();
        for (int k = 0; k < Bean.size(); k++) {
            ArrayList<MultiItemEntity> dirData = new ArrayList<>();
            List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean> catalogList = Bean.get(k).getCourse().getCatalogList();

            for (int i = 0; i < catalogList.size(); i++) {

                dirData.add(catalogList.get(i));

                // The hasSubItem check keeps sub-items from being added a second time when the
                // same entity objects are built again; a chapter with a null section list gets no
                // sub-items.
                if (catalogList.get(i).getSubCatalogList() != null && !catalogList.get(i).hasSubItem()) {

                    //大的章节下的小章节
                    for (int j = 0; j < catalogList.get(i).getSubCatalogList().size(); j++) {

                        //小的章节课时
                        if (catalogList.get(i).getSubCatalogList().get(j).getChildCourseCatalogList() != null) {

                            // Lessons are attached to their section before the section is attached
                            // to its chapter, so the section brings its lessons with it.
                            for (CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean.ChildCourseCatalogList childItem : catalogList.get(i).getSubCatalogList().get(j).getChildCourseCatalogList()) {

                                catalogList.get(i).getSubCatalogList().get(j).addSubItem(childItem);

                            }

                        }

                        catalogList.get(i).addSubItem(catalogList.get(i).getSubCatalogList().get(j));
                    }
                }
            }

            dirsDatas.add(dirData);
        }

        return dirsDatas;
    }

    private void nextCourse() {

        //最后一个课程
        if (index == dirsList.size() - 1) {
            ToastUtil.showShort("已经是最后一个课程!");

            //还有下一个课程
        } else if (index < dirsList.size() - 1) {
            index++;

            courseNameTv.setText(directoryEntity.getEntity().get(index).getCourse().getCourseName());

            courseDetailDirectoryAdapter.setNewData(dirsList.get(index));
            courseDetailDirectoryAdapter.expandAll();

        }

    }

    private void lastCourse() {
        //第一个课程
        if (index == 0) {
            ToastUtil.showShort("已经是第一个课程!");

            //还有上一个课程
        } else if (index > 0) {
            index--;

            courseNameTv.setText(directoryEntity.getEntity().get(index).getCourse().getCourseName());

            courseDetailDirectoryAdapter.setNewData(dirsList.get(index));
            courseDetailDirectoryAdapter.expandAll();

        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The arrow image and its label share the same handler on each side.
        switch (view.getId()) {
            case R.id.dir_title_last:
            case R.id.dir_title_last_tv:
                //上一课程
                lastCourse();

                break;

            case R.id.dir_title_next:
            case R.id.dir_title_next_tv:
                //下一课程
                nextCourse();

                break;

            default:
                break;
        }
        // Runs after the switch, so every click, matched or not, is reported to the analytics
        // helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * An empty materialTypeKey means the section has no content, so only a toast is shown. Otherwise
     * the listener is called only when a different catalogId is chosen, except that articles always
     * go through. The popup is dismissed in every case.
     */
    @Override
    public void onDirClick(boolean isCatalog, boolean isPoint, long playPosition, int pointId, int chapterIndex, int sectionIndex, int catalogId, String catalogName, String materialTypeKey, String questionIds) {
        if (!TextUtils.isEmpty(materialTypeKey)) {
            if (this.catalogId != catalogId || materialTypeKey.equals(Constant.ARTICLE)) {
                // listener must be set with setOnOnDirItemClickLister before any item click, or
                // this throws. The current course index is passed as courseIndex.
                listener.onDirItemClick(isCatalog, isPoint, playPosition, pointId, index, chapterIndex, sectionIndex, catalogId, catalogName, materialTypeKey);

                // Point picks highlight by pointId; a chapter pick highlights the chapter's id;
                // otherwise the section's id under that chapter is used. chapterIndex and
                // sectionIndex must be valid within the course at index.
                if (isPoint) {
                    courseDetailDirectoryAdapter.setSelectId(pointId);
                } else {
                    if (isCatalog) {
                        courseDetailDirectoryAdapter.setSelectId(directoryEntity.getEntity().get(index).getCourse().getCatalogList().get(chapterIndex).getId());
                    } else {
                        courseDetailDirectoryAdapter.setSelectId(directoryEntity.getEntity().get(index).getCourse().getCatalogList().get(chapterIndex).getSubCatalogList().get(sectionIndex).getId());
                    }
                }
                // The adapter is refreshed and expanded again so the new highlight shows with all
                // levels open.
                courseDetailDirectoryAdapter.notifyDataSetChanged();
                courseDetailDirectoryAdapter.expandAll();

                // Stored only after a successful hand-off, so picking the same catalog again does
                // nothing but close the popup, unless it is an article.
                this.catalogId = catalogId;
            }
        } else {
            ToastUtil.showShort("该节未上传任何内容");
        }
        dismiss();
    }

    /**
     * The highlight, title and listed course all switch to the given course.
     */
    public void setUpDateUI(int isCatalog, int courseIndex, int chapterIndex, int sectionIndex) {
        // Any isCatalog value other than the two constants leaves the highlight as it was, while
        // the course shown still changes below.
        if (isCatalog == Constant.ISCATALOG_NO) {
            courseDetailDirectoryAdapter.setSelectId(directoryEntity.getEntity().get(courseIndex).getCourse().getCatalogList().get(chapterIndex).getSubCatalogList().get(sectionIndex).getId());
        } else if (isCatalog == Constant.ISCATALOG_YES) {
            courseDetailDirectoryAdapter.setSelectId(directoryEntity.getEntity().get(courseIndex).getCourse().getCatalogList().get(chapterIndex).getId());
        }

        index = courseIndex;
        courseNameTv.setText(directoryEntity.getEntity().get(index).getCourse().getCourseName());

        // dirsList is built by the constructor through setDirData, so courseIndex only has to be
        // in range.
        courseDetailDirectoryAdapter.setNewData(dirsList.get(index));
        courseDetailDirectoryAdapter.expandAll();
    }

    /**
     * 内部定义的监听
     */
    public interface OnDirItemClickLister {

        void onDirItemClick(boolean isCatalog, boolean isPoint, long playPosition, int pointId, int courseIndex, int chapterIndex, int sectionIndex, int catalogId, String catalogName, String materialTypeKey);

    }

    /**
     * Holds one listener; a second call replaces the first.
     */
    public void setOnOnDirItemClickLister(OnDirItemClickLister listener) {
        this.listener = listener;
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_audio_play_dir);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    /**
     * No view is supplied for click-to-dismiss.
     */
    @Override
    public View getClickToDismissView() {
        return null;
    }
}
