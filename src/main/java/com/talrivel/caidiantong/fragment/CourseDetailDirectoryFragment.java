/*
 * Shows the chapter and section directory of one course, or of each course in a package, as an
 * expandable list, and is driven mostly by EventBus events. A sticky DirectoryMessage supplies the
 * data: generateDatas builds one flat item list per course, and initMyData shows the list at the
 * current index, which the previous and next buttons move through. Item clicks come back through
 * onDirClick. It limits what a user who is not logged in can open, posts a play request and the
 * selected catalog id, and highlights the item. Other events set the free and bought flags that
 * checkToCourseExam reads before it opens an exam, the order screens or login.
 */
package com.talrivel.caidiantong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.AdvisoryActivity;
import com.talrivel.caidiantong.activity.DownloadSelectActivity;
import com.talrivel.caidiantong.activity.FeedBackActivity;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.activity.SubmitOrderActivity;
import com.talrivel.caidiantong.adapter.CourseDetailDirectoryAdapter;
import com.talrivel.caidiantong.added.activity.SubmitOrderAddressActivity;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.entity.AddRecordTimeEntity;
import com.talrivel.caidiantong.entity.CheckExamEvent;
import com.talrivel.caidiantong.entity.CourseDetailEntity;
import com.talrivel.caidiantong.entity.CourseDetailToOtherMessage;
import com.talrivel.caidiantong.entity.CourseFreeEvent;
import com.talrivel.caidiantong.entity.CourseFrgToAcMessage;
import com.talrivel.caidiantong.entity.CourseMessage;
import com.talrivel.caidiantong.entity.DirectoryMessage;
import com.talrivel.caidiantong.exam.acticity.ExamBeginAcitivity;
import com.talrivel.caidiantong.util.BundleFactory;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.ToastUtil;
import com.talrivel.caidiantong.widget.BottomDialog;
import com.talrivel.caidiantong.widget.CoursePayPop;
import com.talrivel.caidiantong.widget.OpenExamPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情_目录fragment
 *
 */
public class CourseDetailDirectoryFragment extends BaseFragment implements CourseDetailDirectoryAdapter.OnDirClickListener {
    @BindView(R.id.course_detail_directory_recyclerView)
    RecyclerView courseDetailDirectoryRecyclerView;//目录列表
    @BindView(R.id.dir_courseName)
    TextView dirCourseName;//目录课程名
    @BindView(R.id.directory_title)
    RelativeLayout directoryTitle;//切换课程标题
    @BindView(R.id.course_detail_directory_share_rbt)
    RadioButton courseDetailDirectoryShareRbt;//目录分享
    @BindView(R.id.course_detail_directory_feedback_rbt)//评论
            RadioButton courseDetailDirectoryFeedbackRbt;
    @BindView(R.id.course_detail_directory_download_rbt)//下载
            RadioButton courseDetailDirectoryDownloadRbt;
    /**
     * One item list per course, in the same order as directoryEntity.getEntity(). After
     * generateDatas it refers to the same list object as dirsDatas.
     */
    private ArrayList<ArrayList<MultiItemEntity>> dirsList;//课程gason数据
    private CourseDetailEntity.DirectoryEntity directoryEntity;
    /**
     * Position of the displayed course in both directoryEntity.getEntity() and dirsList. Single
     * courses stay at 0. moveToIndexCourse, nextCourse and lastCourse move it for packages.
     */
    private int index = 0;//课程下标
    /**
     * Created once in initData and posted again on every item click with new obj and arg1 values.
     */
    private Message updateFeedMsg;
    private CourseDetailEntity.DirectoryEntity directoryEntity1;
    /**
     * Set from each CourseFreeEvent. A user who is not logged in can open trial items only while
     * this is true.
     */
    private boolean free;
    /**
     * Set to true by a USER_IS_BUY message, and nothing in this class sets it back. While it is
     * false, checkToCourseExam offers payment instead of the exam.
     */
    private boolean isBuy;

    /**
     * Id of the package entry for the displayed course. It stays 0 until initMyData runs for a
     * package course, and it is sent with record-time events and exam bundles.
     */
    private int packCourseId;
    private int courseId;
    /**
     * Catalog id of the last clicked item. Starting at -1 keeps the comment button blocked until
     * an item has been clicked.
     */
    private int catalogId=-1;
    /**
     * Reused play request. Its flag is set once in initData, and notifyParentActivity fills the
     * other fields before each post.
     */
    private CourseMessage courseMessage;
    private HashMap changeDirUIMap;
    /**
     * Starts empty and is replaced from the fragment arguments in initData.
     */
    private String courseType = "";
    /**
     * Share data from the last TO_OTHER_SHARE message. While it is null, the share button does
     * nothing.
     */
    private CourseDetailToOtherMessage courseDetailToOtherMessage;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_coursedetail_directory;
    }

    private CourseDetailDirectoryAdapter courseDetailDirectoryAdapter;
    private LinearLayoutManager manager;
    /**
     * Backing list handed to the adapter in initData. Later calls to setNewData replace the
     * adapter's data with per-course lists.
     */
    private List<MultiItemEntity> dirDatas;

    @Override
    protected int injectTarget() {
        return R.id.dir_stateView;
    }

    @Override
    protected void doRetry() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void initView() {
        // The layout manager is only created here. initData attaches it to the RecyclerView
        // together with the adapter.
        manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The guard keeps a repeated initData call from registering this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The loading state stays until a DirectoryMessage with an entity switches to the content
        // or empty view.
        showLoadingView();
        courseType = getArguments().getString(Constant.COURSE_TYPE_KEY);
        // The previous/next course bar is shown only for the PACKAGE type. Any other type, or a
        // missing type, hides it.
        if (!TextUtils.isEmpty(courseType)) {
            if (courseType.equals(Constant.PACKAGE)) {
                directoryTitle.setVisibility(View.VISIBLE);
            } else {
                directoryTitle.setVisibility(View.GONE);
            }
        } else {
            directoryTitle.setVisibility(View.GONE);
        }
        // Both outgoing messages carry SEND_CATALOGID, so receivers tell them apart by their
        // class.
        courseMessage = new CourseMessage();
        courseMessage.flag = Constant.SEND_CATALOGID;
        updateFeedMsg = new Message();
        updateFeedMsg.what = Constant.SEND_CATALOGID;
        // An existing list is cleared rather than replaced, so a repeated initData starts from an
        // empty adapter.
        if (dirDatas == null) {
            dirDatas = new ArrayList<>();
        } else {
            dirDatas.clear();
        }
        courseDetailDirectoryAdapter = new CourseDetailDirectoryAdapter(dirDatas, getActivity());
        courseDetailDirectoryAdapter.setOnDirClickListener(this);
        courseDetailDirectoryRecyclerView.setAdapter(courseDetailDirectoryAdapter);
        courseDetailDirectoryRecyclerView.setLayoutManager(manager);
        courseDetailDirectoryAdapter.expandAll();
    }


    /**
     * Sticky delivery means the most recently posted DirectoryMessage reaches this fragment even
     * if it was posted before the fragment registered. A null entity shows the empty view instead.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getParentActivityData(DirectoryMessage directoryMessage) {
        //获取目录数据
        if (directoryMessage.directoryEntity != null) {
            // Only messages with what == SEND_DIRECTORY are handled; other DirectoryMessage values
            // with a non-null entity are ignored without changing the view.
            if (directoryMessage.what == Constant.SEND_DIRECTORY) {
                Log.i("yeyeye", "目录收到数据");
                directoryEntity = directoryMessage.directoryEntity;
                // The course id is kept for the download, feedback, exam and order screens that
                // this fragment opens later.
                courseId = directoryMessage.courseId;
                initMyData();
            }
        } else {
            showEmptyView("该课程没有有效的目录");
        }
    }

    /**
     * 解析传来的目录数据
     */
    private void initMyData() {//课程列表
        // Assumes index is within the entity list and the course at that index is non-null; an
        // empty entity list shows the empty view and clears the adapter instead.
        if (directoryEntity.getEntity().isEmpty()) {
            showEmptyView("该课程没有有效的目录");
            courseDetailDirectoryAdapter.setNewData(null);
            return;
        }
        // The name is taken from the course at the current index, so a package shows the name of
        // the course being browsed.
        String courseName = directoryEntity.getEntity().get(index).getCourse().getCourseName();
        dirCourseName.setText(courseName);
        // For single courses packCourseId keeps its previous value.
        if (courseType.equals(Constant.PACKAGE)) {//如果是套餐，记录当前课程ID
            packCourseId = directoryEntity.getEntity().get(index).getId();
        }
        // The lists for every course are rebuilt here, even though only the one at index is shown.
        dirsList = generateDatas();
        if (dirsList.size() == 0) {
            showEmptyView("该课程没有有效的目录");
            courseDetailDirectoryAdapter.setNewData(null);
        } else if (dirsList.get(index).size() != 0) {
            showContentView();
            courseDetailDirectoryAdapter.setNewData(dirsList.get(index));
            courseDetailDirectoryAdapter.expandAll();
        } else {
            showEmptyView("该课程没有有效的目录");
            courseDetailDirectoryAdapter.setNewData(dirsList.get(index));
            courseDetailDirectoryAdapter.expandAll();
        }

    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShareInfo(CourseDetailToOtherMessage courseDetailToOtherMessage) {
        //获取分享需要的实体类
        if (courseDetailToOtherMessage.what == Constant.TO_OTHER_SHARE) {
            this.courseDetailToOtherMessage = courseDetailToOtherMessage;
        }
    }

    ArrayList<ArrayList<MultiItemEntity>> dirsDatas;

    /**
     * 展开二级目录列表数据
     *
     * @return
     */
    private ArrayList<ArrayList<MultiItemEntity>> generateDatas() {
        // The result list is reused across calls, so each rebuild clears the entries from the
        // previous directory.
        if (dirsDatas == null) {
            dirsDatas = new ArrayList<>();
        } else {
            dirsDatas.clear();
        }
        int lv1Size = directoryEntity.getEntity().size();//有几个课程
        List<CourseDetailEntity.DirectoryEntity.EntityBean> courses = directoryEntity.getEntity();
        // Each course produces its own flat list of top-level catalogs, and the outer list keeps
        // the courses in their original order.
        for (int i = 0; i < lv1Size; i++) {
            ArrayList<MultiItemEntity> res = new ArrayList<>();
            List<CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean> catalogList = courses.get(i).getCourse().getCatalogList();//目录列表
            for (int j = 0; j < catalogList.size(); j++) {
                res.add(catalogList.get(j));//第一级目录
                // hasSubItem is false only while a chapter has no attached sections, so sections
                // are attached the first time only. If the same entity is processed again, this
                // check keeps them from being added twice.
                if (catalogList.get(j).getSubCatalogList() != null && !catalogList.get(j).hasSubItem()) {
                    for (int k = 0; k < catalogList.get(j).getSubCatalogList().size(); k++) {//第二级目录
                        if (catalogList.get(j).getSubCatalogList().get(k).getChildCourseCatalogList() != null) {//是否有第三级目录
                            for (CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean.ChildCourseCatalogList childCourseCatalogList : catalogList.get(j).getSubCatalogList().get(k).getChildCourseCatalogList()) {
                                // Third-level items are attached to their section before the
                                // section is attached to the chapter, so expandAll can open all
                                // levels.
                                catalogList.get(j).getSubCatalogList().get(k).addSubItem(childCourseCatalogList);//第三级目录
                            }
                        }
                        // Only chapters are added to the flat list directly. Sections and their
                        // children reach the RecyclerView through the adapter's expand handling.
                        catalogList.get(j).addSubItem(catalogList.get(j).getSubCatalogList().get(k));//第二级目录
                    }
                }
            }
            dirsDatas.add(res);
        }

        return dirsDatas;
    }

    @OnClick({R.id.course_detail_directory_advisory, R.id.course_detail_directory_share_rbt,
            R.id.course_detail_directory_feedback_rbt, R.id.course_detail_directory_download_rbt, R.id.dir_title_last_tv,
            R.id.dir_title_next_tv, R.id.dir_title_last, R.id.dir_title_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.course_detail_directory_advisory:
                // The advisory page opens only when a customer service URL has been stored in
                // preferences. Otherwise a toast is shown.
                String consultUrl = PreferencesUtils.getString(getContext(), Constant.CUSTOMER_SERVICE_URL);
                if (!TextUtils.isEmpty(consultUrl)) {
                    Bundle bundle=new Bundle();
                    bundle.putString("WEB_URL",consultUrl);
                    startActivity(AdvisoryActivity.class,bundle);
                } else {
                    showShortToast("暂时没有咨询");
                }
                break;
            case R.id.course_detail_directory_download_rbt:
                //下载
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    // The whole directory entity and the current index are passed on, so the
                    // download screen can list the course currently shown.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Constant.COURSE_DIR_DATA, directoryEntity);
                    bundle.putInt(Constant.COURSE_DIR_INDEX, index);
                    bundle.putInt(Constant.COURSEID, courseId);
                    startActivity(DownloadSelectActivity.class, bundle);
                }
                break;
            case R.id.course_detail_directory_feedback_rbt:
                //评论
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else if (catalogId<1) {
                    showShortToast("请选择章节后再评价");
                } else {
                    Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                    intent.putExtra(Constant.COURSEID, courseId);
                    intent.putExtra(Constant.CATALOG_ID, catalogId);
                    startActivity(intent);
                }
                break;
            case R.id.course_detail_directory_share_rbt:
                //分享
                if (courseDetailToOtherMessage != null) {
                    // Uses the share URL, name, description and image URL from the stored
                    // TO_OTHER_SHARE message.
                    new BottomDialog(courseDetailToOtherMessage.shareUrl, courseDetailToOtherMessage.courseName, courseDetailToOtherMessage.courseDes,
                            courseDetailToOtherMessage.courseImageUrl).show(getActivity(), 0);
                }
                break;
            case R.id.dir_title_last_tv:
            // The text label and the arrow of each direction share the same handler.
            case R.id.dir_title_last:
                lastCourse();
                //上一个课程
                break;
            case R.id.dir_title_next_tv:
            case R.id.dir_title_next:
                nextCourse();
                //下一个课程
                break;
        }
    }

    @Override
    public void unRegisterSomething() {
        // Unregisters only if registered, so repeated calls do nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void showDataSuccess(Object data) {
    }

    @Override
    public void showDataError(String error) {
        showShortToast(error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeDirUI(Message message) {
        //目录UI改变
        if (message.what == Constant.UPDATE_DIR_UI) {
            // The map must hold Integer values for all four keys. A missing key fails when it is
            // unboxed to int.
            changeDirUIMap = (HashMap) message.obj;
            int dirLevel1 = (int) changeDirUIMap.get(Constant.DIR_LEVEL_1);//套餐的课程
            int dirLevel2 = (int) changeDirUIMap.get(Constant.DIR_LEVEL_2);//一级目录
            int dirLevel3 = (int) changeDirUIMap.get(Constant.DIR_LEVEL_3);//二级目录
            int isCatalog = (int) changeDirUIMap.get(Constant.DIR_LEVEL_ISCATALOG);
            // dirLevel1 selects the course, dirLevel2 the chapter and dirLevel3 the section.
            // isCatalog decides whether the chapter or the section is highlighted.
            moveToIndexCourse(isCatalog, dirLevel1, dirLevel2, dirLevel3);
        }
    }

    /***
     * 处理课程目录UI
     *
     * @param dirLevel1
     * @param dirLevel2
     * @param dirLevel3
     */
    private void moveToIndexCourse(int isCatlog, int dirLevel1, int dirLevel2, int dirLevel3) {
        // The highlight is set before the course check. If the target is in the displayed course,
        // only the selection changes.
        if (isCatlog == Constant.ISCATALOG_NO) {
            courseDetailDirectoryAdapter.setSelectId(directoryEntity.getEntity().get(dirLevel1).getCourse().getCatalogList().get(dirLevel2).getSubCatalogList().get(dirLevel3).getId());
        } else if (isCatlog == Constant.ISCATALOG_YES) {
            courseDetailDirectoryAdapter.setSelectId(directoryEntity.getEntity().get(dirLevel1).getCourse().getCatalogList().get(dirLevel2).getId());
        }
        // Example: with index 0 and dirLevel1 2, index becomes 2 and initMyData rebuilds and shows
        // the third course. With dirLevel1 0, the method returns here.
        if (dirLevel1 == index) {
            return;
        }
        index = dirLevel1;
        initMyData();
    }


    /**
     * 点击目录条目：未登录时只允许观看免费课程的前几节，然后通知播放并更新选中项
     */
    @Override
    public void onDirClick(boolean isCatalog, boolean isPoint, long playPosition, int pointId, int chapterIndex, int sectionIndex, int
            catalogId, String catalogName, String materialTypeKey, String questionIds) {
        // Without login only free courses play, and only the first two chapters, or the first two
        // sections of the first chapter. For example chapterIndex 0 with sectionIndex 1 plays,
        // chapterIndex 1 with sectionIndex 0 does not.
        if (localUserId == Constant.USERDEFAULTID) {
            // When the course is not free, nothing is allowed: no playback, no feedback id and no
            // highlight.
            if (!free) {
                showShortToast("请登录后观看");
                return;
            }
            if (isCatalog) {
                if (chapterIndex != 0 && chapterIndex != 1) {
                    showShortToast("请登录后观看");
                    return;
                }
            } else {
                if (chapterIndex != 0) {
                    showShortToast("请登录后观看");
                    return;
                }
                if (sectionIndex != 0 && sectionIndex != 1) {
                    showShortToast("请登录后观看");
                    return;
                }
            }
        }
        // The chapter is still recorded and highlighted below even when it has no material type, so
        // the comment button can act on it.
        if (!TextUtils.isEmpty(materialTypeKey)) {
            // Only items with a material type start playback. The others get a toast but are still
            // selected below.
            notifyParentActivity(isCatalog, playPosition, chapterIndex, sectionIndex, catalogId, catalogName, questionIds);
        } else {
            ToastUtil.showShort("该节未上传任何内容");
        }
        // The same Message instance is posted each time; obj carries the catalog id and arg1 the
        // course index for subscribers of what SEND_CATALOGID.
        updateFeedMsg.obj = catalogId;
        // arg1 tells receivers which package course the catalog id belongs to.
        updateFeedMsg.arg1 = index;
        EventBus.getDefault().post(updateFeedMsg);
        // Storing the id here lets the comment button work afterwards.
        this.catalogId = catalogId;
        // For a point the adapter's pointId is used directly; otherwise the id is looked up in the
        // current course by chapter and section index.
        if (isPoint) {
            courseDetailDirectoryAdapter.setSelectId(pointId);
        } else if (isCatalog) {
            // This lookup assumes chapterIndex refers to the course at the current index, the one
            // the adapter is showing.
            courseDetailDirectoryAdapter.setSelectId(directoryEntity.getEntity().get(index).getCourse().getCatalogList().get(chapterIndex).getId());
        } else {
            courseDetailDirectoryAdapter.setSelectId(directoryEntity.getEntity().get(index).getCourse().getCatalogList().get(chapterIndex).getSubCatalogList().get(sectionIndex).getId());
        }
        // A full refresh is used so that the old and the new highlighted rows both redraw.
        courseDetailDirectoryAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckExamEvent(CheckExamEvent examEvent) {
        // Events flagged as audio are ignored here. All others go on to the exam check.
        if (!examEvent.isAudio()) {
            checkToCourseExam(examEvent.getCatalogId(), examEvent.getMaterialId(), examEvent.getQuestionIds(), examEvent.isCatalog(), examEvent.isSame(), examEvent.isAuto());
        }
    }

    /**
     * 进入考试
     *
     * @param catalogId
     * @param materiaiId
     * @param questionIds
     * @param isCatalog
     * @param isSame
     * @param isAuto
     */
    public void checkToCourseExam(final int catalogId, int materiaiId, final String questionIds, boolean isCatalog, boolean isSame, boolean isAuto) {
        // The checks run in a fixed order: login first, then purchase, then whether questions
        // exist.
        if (localUserId != Constant.USERDEFAULTID) {
            if (isBuy) {
                if (!TextUtils.isEmpty(questionIds)) {
                    // When isAuto is set, a popup comes first and the exam opens only from its
                    // listener. Otherwise the exam screen starts directly with the same bundle.
                    if (isAuto) {
                        OpenExamPop examPop = new OpenExamPop(getActivity());
                        examPop.setOnExamExitClickListener(new OpenExamPop.OnExamExitClickListener() {
                            @Override
                            public void onExamExitClick() {
                                Bundle bundle = new Bundle();
                                bundle.putInt(Constant.COURSEID, courseId);
                                bundle.putInt(Constant.CATALOG_ID, catalogId);
                                // Non-package courses send -1 as the package course id.
                                if (courseType.equals(Constant.PACKAGE)) {
                                    bundle.putInt(Constant.PACKCOURSE_ID, packCourseId);
                                } else {
                                    bundle.putInt(Constant.PACKCOURSE_ID, -1);
                                }
                                bundle.putBoolean("Course", true);
                                startActivity(ExamBeginAcitivity.class, bundle);
                            }
                        });
                        examPop.showPopupWindow();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constant.COURSEID, courseId);
                        bundle.putInt(Constant.CATALOG_ID, catalogId);
                        if (courseType.equals(Constant.PACKAGE)) {
                            bundle.putInt(Constant.PACKCOURSE_ID, packCourseId);
                        } else {
                            bundle.putInt(Constant.PACKCOURSE_ID, -1);
                        }
                        bundle.putBoolean("Course", true);
                        startActivity(ExamBeginAcitivity.class, bundle);
                    }

                } else {
                    // isSame suppresses the missing content toast. With no question ids, nothing
                    // else happens.
                    if (!isSame) {
                        if (isCatalog) {
                            showShortToast("该章节还没有上传课程!");
                        } else {
                            showShortToast("该小节还没有上传课程!");
                        }

                    }
                }
            } else {
                // A user who has not bought the course gets a payment popup. Its callback picks
                // the order screen by course type.
                CoursePayPop payPop = new CoursePayPop(getActivity());
                payPop.setOnPayClickListener(() -> {
                    // The CPACKAGE type goes to the order screen that takes an address and
                    // receives no course type. All other types go to the plain order screen, which
                    // gets the type.
                    if (Constant.CPACKAGE.equals(courseType)) {
                        Bundle bundle = BundleFactory.builder().putData(Constant.COURSEID, courseId)
                                .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE).end();
                        startActivity(SubmitOrderAddressActivity.class, bundle);
                    } else {
                        Bundle bundle = BundleFactory.builder().putData(Constant.COURSEID, courseId)
                                .putData(Constant.COURSE_TYPE_KEY, courseType)
                                .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE).end();
                        startActivity(SubmitOrderActivity.class, bundle);
                    }
                });
                payPop.showPopupWindow();
            }
        } else {
            startActivity(LoginActivity.class, bundleHere);
        }
    }


    /**
     * 通知父页面播放所选小节
     *
     * @param isCatalog
     * @param playPosition
     * @param chapterIndex
     * @param sectionIndex
     * @param catalogName
     */
    private void notifyParentActivity(boolean isCatalog, long playPosition, int chapterIndex, int sectionIndex, int catalogId, String catalogName, String questionIds) {
        // A record-time event with zero time is posted before the play request. It carries
        // courseId, the catalog id and packCourseId.
        EventBus.getDefault().post(new AddRecordTimeEntity(courseId, catalogId, packCourseId, 0L));
        courseMessage.id = catalogId;
        courseMessage.qusIds = questionIds;
        courseMessage.courseName = catalogName;
        courseMessage.parentIndex = chapterIndex;
        courseMessage.subIndex = sectionIndex;
        // courseIndex tells the receiver which package course the chapter and section indices
        // refer to.
        courseMessage.courseIndex = index;
        courseMessage.isCatalog = isCatalog;
        courseMessage.playPosition = playPosition;
        // Receivers get the same CourseMessage object on every call, with its fields overwritten
        // each time.
        EventBus.getDefault().post(courseMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDetailInfoIsBuy(CourseFrgToAcMessage courseFrgToAcMessage) {
        //获取详情数据
        if (courseFrgToAcMessage.what == Constant.USER_IS_BUY) {
            // Other what values leave the flag as it is.
            isBuy = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDetailInfoFree(CourseFreeEvent courseFreeEvent) {
        free = courseFreeEvent.free;
    }

    private void nextCourse() {
        // A null or empty dirsList gives the same "last course" toast as being on the final
        // course.
        if (dirsList != null && dirsList.size() > 0) {
            if (index == dirsList.size() - 1) {
                showShortToast("已经是最后一个课程!");
            } else if (index < dirsList.size() - 1) {
                index++;
                dirCourseName.setText(directoryEntity.getEntity().get(index).getCourse().getCourseName());
                // Unlike initMyData, paging updates packCourseId whatever the course type, using
                // the entry at the new index.
                packCourseId = directoryEntity.getEntity().get(index).getId();
                if (dirsList.get(index).size() != 0) {
                    showContentView();
                    courseDetailDirectoryAdapter.setNewData(dirsList.get(index));
                    courseDetailDirectoryAdapter.expandAll();
                } else {
                    showEmptyView("该课程没有有效的目录");
                    courseDetailDirectoryAdapter.setNewData(dirsList.get(index));
                }
            }
        } else {
            showShortToast("已经是最后一个课程!");
        }
    }

    private void lastCourse() {
        // At index 0 only the toast is shown. Otherwise the previous course is displayed the same
        // way nextCourse displays the next one.
        if (index == 0) {
            showShortToast("已经是第一个课程!");
        } else if (index > 0) {
            index--;
            dirCourseName.setText(directoryEntity.getEntity().get(index).getCourse().getCourseName());
            packCourseId = directoryEntity.getEntity().get(index).getId();
            // An empty course still replaces the adapter data, so rows from the previous course
            // are not left on screen.
            if (dirsList.get(index).size() != 0) {
                showContentView();
                courseDetailDirectoryAdapter.setNewData(dirsList.get(index));
                courseDetailDirectoryAdapter.expandAll();
            } else {
                showEmptyView("该课程没有有效的目录");
                courseDetailDirectoryAdapter.setNewData(dirsList.get(index));
            }
        }
    }
}
