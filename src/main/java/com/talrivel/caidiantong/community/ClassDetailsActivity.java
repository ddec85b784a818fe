/*
 * Shows one class: a header with its name, summary, member and topic counts and class code, and
 * below it a paged topic list that supports pull-to-refresh and load-more. initData reads the
 * class id, name and icon from the intent extras and wires the back, share and join-or-post
 * buttons. It then asks the presenter for the class details and the first page of topics, and the
 * presenter answers through the view callbacks below. showDataSuccess also requests the course
 * info; that callback builds the join popup that onAddClassFailed shows, and the popup's join
 * button opens the course page. Refresh, load-more and reload all share currentPage and topicList,
 * and refresh and reload reset both before fetching again.
 */
package com.talrivel.caidiantong.community;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.CourseDetailActivity;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.adapter.ClassDetailsListAdapter;
import com.talrivel.caidiantong.added.activity.ClassCodeActivity;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.ClassDetailsContract;
import com.talrivel.caidiantong.entity.AddClassEntity;
import com.talrivel.caidiantong.entity.ClassDetailEntity;
import com.talrivel.caidiantong.entity.ClassTopicListEntity;
import com.talrivel.caidiantong.entity.CourseDetailEntity;
import com.talrivel.caidiantong.presenter.ClassDetailsPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.GlideUtil;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.RefreshUtil;
import com.talrivel.caidiantong.util.UriUtils;
import com.talrivel.caidiantong.widget.BottomDialog;
import com.talrivel.caidiantong.widget.JoinClassPop;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 班级详情页面
 */
public class ClassDetailsActivity extends BaseActivity<ClassDetailsPresenter, ClassDetailEntity> implements ClassDetailsContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener, JoinClassPop.OnJoinClickListener {
    @BindView(R.id.class_detail_back)
    ImageView classDetailBack;
    @BindView(R.id.class_detail_share)
    ImageView classDetailShare;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.class_details_refresh)
    BGARefreshLayout classDetailsRefresh;
    @BindView(R.id.class_details_list)
    RecyclerView classDetailsListView;
    @BindView(R.id.add_class)
    LinearLayout addClass;
    /**
     * 嵌套刷新view
     */
    private BGAMeiTuanRefreshViewHolder refreshHolder;
    /**
     * presenter层处理
     **/
    private ClassDetailsPresenter presenter;
    /**
     * 主题列表适配器
     **/
    private ClassDetailsListAdapter adapter;
    /**
     * 当前页数
     **/
    private int currentPage = 1;
    /**
     * 当前班级id
     **/
    private String classId;
    /**
     * 当前班级名称
     **/
    private String className;
    /**
     * 分享链接
     **/
    private String shareUrl;
    /**
     * 当前班级头像
     **/
    private String classIcon;
    /**
     * 班级简介
     **/
    private String classInfo;
    /**
     * 话题列表
     **/
    private List<ClassTopicListEntity.EntityBean.ListBean> topicList = new ArrayList<>();
    /**
     * 是否是观看权限标识
     **/
    boolean isFree;
    /**
     * footerView
     **/
    private View footerView;
    /**
     * Course info kept by onCourseInfoSuccess and read by onJoinClassClick to fill the course page
     * extras.
     */
    private CourseDetailEntity.DetailEntity courseData;
    /**
     * Taken from the loaded class details in showDataSuccess, then used both to fetch the course
     * info and as the course page extra.
     */
    private int courseId;
    /**
     * 班级类型，加入班级时提交
     **/
    private int classesType;
    /**
     * 图片预览标识
     **/
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PREVIEW = 1;
    /**
     * 购买弹窗
     **/
    private JoinClassPop joinClassPop;

    @Override
    public ClassDetailsPresenter getPresenter() {
        // The presenter is also stored in the field, so the calls in initData and in the callbacks
        // reach the same instance that is returned here.
        presenter = new ClassDetailsPresenter(this);
        return presenter;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.class_details_refresh);
    }

    @Override
    protected void initData() {
        // Attached before the getClassDetails and getClassTopicList requests at the end of this
        // method.
        presenter.attachView(this, this);
        showLoadingView();
        //设置下拉刷新加载更多
        classDetailsRefresh.setDelegate(this);
        refreshHolder = RefreshUtil.getRefreshHolder(true);
        classDetailsRefresh.setRefreshViewHolder(refreshHolder);
        Bundle bundle = getIntent().getExtras();
        // Without extras, classId, className and classIcon stay null and are still passed to the
        // requests and the adapter below.
        if (bundle != null){
            classId = bundle.getString(Constant.CLASS_ID_KEY);
            className = bundle.getString(Constant.CLASS_NAME);
            classIcon = bundle.getString(Constant.USER_HEAD_URL);
        }
        classDetailBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });//返回
        classDetailShare.setOnClickListener(view -> {
            // The dialog receives shareUrl and classInfo as they are at the moment of the click;
            // both stay null until showDataSuccess has filled them.
            BottomDialog bottomDialog = new BottomDialog(shareUrl, className, classInfo, classIcon);
            bottomDialog.show(this, 1);
            // Sharing as a card opens ClassInviteCardActivity with the class name and the share
            // link, which that screen encodes as a QR code.
            bottomDialog.setOnShareClickListener(() -> {
                Bundle bundle1 = new Bundle();
                bundle1.putString(Constant.CLASS_NAME, className);
                bundle1.putString(Constant.URL, shareUrl);
                startActivity(ClassInviteCardActivity.class, bundle1);
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });//分享
        addClass.setOnClickListener(view -> {
            // The button's mode is read back from its own label. The literal compared here is the
            // one showDataSuccess and nothing else sets for a class the user has not joined. Any
            // other label, including the one set after joining, means the tap posts a topic.
            if (addTv.getText().toString().trim().equals("\u52a0\u5165\u73ed\u7ea7")) {
                //未加入班级：已登录则加入，否则跳转登录
                if (PreferencesUtils.getInt(this, Constant.USERIDKEY) != 0) {
                    //加入班级
                    presenter.addClass(classId,classesType);
                } else {
                    // bundleHere goes to the login screen unchanged.
                    startActivity(LoginActivity.class, bundleHere);
                }
            } else {
                //发表话题
                Bundle bundle1 = new Bundle();
                bundle1.putString(Constant.CLASS_ID_KEY, classId);
                // The publish screen gets only the class id.
                startActivity(PublishTopicActivity.class, bundle1);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });//加入班级或者发表话题
        // The adapter holds topicList itself, so later addAll and clear calls on that list appear
        // after notifyDataSetChanged without handing over a new list; className is passed only
        // once, here.
        adapter = new ClassDetailsListAdapter(R.layout.item_topic_list, topicList,className);
        adapter.setOnItemClickListener(this);
        // Taps on a topic's images reach photoPreviewWrapper with the nine-photo layout that was
        // tapped.
        adapter.setOnImageClickListener(this::photoPreviewWrapper);
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        classDetailsListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        classDetailsListView.setAdapter(adapter);
        //获取班级详情
        presenter.getClassDetails(classId);
        //获取话题列表
        presenter.getClassTopicList(classId, currentPage);
    }

    @Override
    public void showDataSuccess(ClassDetailEntity data) {
        // The course info is requested only from here, so onCourseInfoSuccess, and with it the
        // join popup, only follows a successful details load.
        courseId = data.getEntity().getClasses().getCourseId();
        presenter.getCourseInfo(String.valueOf(courseId));
        // Kept for presenter.addClass when the user taps join.
        classesType = data.getEntity().getClasses().getClassesType();
        // A new header view is inflated on every details load, including after refresh and reload,
        // and is set on the adapter at the end.
        View view = getLayoutInflater().inflate(R.layout.class_details_header_layout, null, false);
        TextView name = view.findViewById(R.id.class_details_name);
        TextView info = view.findViewById(R.id.class_details_info);
        TextView memberTopic = view.findViewById(R.id.class_details_member_topic);
        SimpleDraweeView icon = view.findViewById(R.id.class_logo);
        // The icon comes from the intent extra, not from the loaded details.
        icon.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, classIcon));
        ImageView code = view.findViewById(R.id.class_code);
        // The class code string is loaded as an image source into the code view, and the same
        // string is passed to ClassCodeActivity on tap.
        GlideUtil.loadImage(this, data.getEntity().getClasses().getClassCode(), code);
        code.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Passes the name, the icon, the same member and topic text as the header, the
                // class code and the summary.
                ClassCodeActivity.start(ClassDetailsActivity.this
                        , data.getEntity().getClasses().getName()
                        , classIcon
                        , MessageFormat.format("\u5df2\u52a0\u5165{0}\u4e2a\u5b66\u5458\uff0c\u5171{1}\u4e2a\u8bdd\u9898", data.getEntity().getClasses().getStudentCount(), data.getEntity().getClasses().getTopicCount())
                        , data.getEntity().getClasses().getClassCode()
                        , data.getEntity().getClasses().getSummary());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        name.setText(data.getEntity().getClasses().getName());
        info.setText(data.getEntity().getClasses().getSummary());
        shareUrl = data.getEntity().getShareUrl();
        classInfo = data.getEntity().getClasses().getSummary();
        // Sets the bottom button label that the click handler in initData compares against; the
        // joined branch switches it into post-topic mode.
        if (data.getEntity().isJoined()) {
            addImg.setImageResource(R.drawable.topic);
            addTv.setText("\u53d1\u8868\u8bdd\u9898");
        } else {
            addImg.setImageResource(R.drawable.add_class);
            addTv.setText("\u52a0\u5165\u73ed\u7ea7");
        }
        // MessageFormat puts the student count in {0} and the topic count in {1} and formats them
        // as numbers by locale, so 1234 students can appear with grouping, as 1,234.
        memberTopic.setText(MessageFormat.format("\u5df2\u52a0\u5165{0}\u4e2a\u5b66\u5458\uff0c\u5171{1}\u4e2a\u8bdd\u9898",
                data.getEntity().getClasses().getStudentCount(),
                data.getEntity().getClasses().getTopicCount()));
        adapter.setHeaderView(view);

    }

    @Override
    public void onTopicListResult(ClassTopicListEntity entity) {
        // Appends rather than replaces so that pages add up; refresh and reload clear topicList
        // before they request page 1 again.
        topicList.addAll(entity.getEntity().getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddClassSuccess(AddClassEntity entity) {
        // Uses the same icon and label as a joined class in showDataSuccess, so the next tap posts
        // a topic instead of joining again.
        showShortToast("\u52a0\u5165\u6210\u529f");
        addImg.setImageResource(R.drawable.topic);
        addTv.setText("\u53d1\u8868\u8bdd\u9898");
    }

    @Override
    public void onAddClassFailed() {
        // joinClassPop exists only after onCourseInfoSuccess; a failed join before that shows
        // nothing.
        if (joinClassPop != null) {
            joinClassPop.showPopupWindow();
        }
    }

    /**
     * The empty footer is added only while the adapter has no footer, so repeated empty
     * results do not stack footers.
     */
    @Override
    public void onEmpty() {
        if (adapter.getFooterLayoutCount() == 0) {
            footerView = getLayoutInflater().inflate(R.layout.empty_footer_layout, null, false);
            TextView emptyTv = footerView.findViewById(R.id.empty_tv);
            emptyTv.setText("\u4eb2\uff0c\u5feb\u5feb\u53d1\u8868\u8bdd\u9898\u5427~~~");
            adapter.addFooterView(footerView);
        }

    }

    @Override
    protected void reloadActivity() {
        // Clearing the list and going back to page 1 before fetching again keeps the append in
        // onTopicListResult from repeating earlier pages; pull-to-refresh below does the same.
        topicList.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        presenter.getClassDetails(classId);
        //获取话题列表
        presenter.getClassTopicList(classId, currentPage);
    }

    @Override
    public void applyResult() {
        // Ends both the refresh and the load-more indicators, since this callback does not say
        // which of the two was running.
        classDetailsRefresh.endRefreshing();
        classDetailsRefresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        topicList.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        presenter.getClassDetails(classId);
        //获取话题列表
        presenter.getClassTopicList(classId, currentPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // presenter.isMore decides whether paging continues; returning false tells the layout
        // there is nothing to load. With currentPage at 2 and isMore true, page 3 is requested.
        if (presenter.isMore) {
            currentPage = currentPage + 1;
            //获取话题列表
            presenter.getClassTopicList(classId, currentPage);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The data comes from the adapter argument, which is backed by topicList.
        List<ClassTopicListEntity.EntityBean.ListBean> data = adapter.getData();
        //首先判断当前权限
        if (data.get(position).getLookPermission() == 1){
            Bundle bundle = new Bundle();
            bundle.putString(Constant.CLASS_ID_KEY, classId);
            bundle.putString(Constant.CLASS_NAME, className);
            bundle.putString(Constant.USER_HEAD_URL, classIcon);
            // Both branches pass the same four extras: class id, class name, icon and the topic id
            // as a string.
            bundle.putString(Constant.TOPIC_ID, String.valueOf(data.get(position).getId()));
            startActivity(TopicDetailsActivity.class, bundle);
        }else{
            //如果等值不等于零，代表已经登录
            if (PreferencesUtils.getInt(this,Constant.USERIDKEY) != 0){
                Bundle bundle = new Bundle();
                bundle.putString(Constant.CLASS_ID_KEY, classId);
                bundle.putString(Constant.CLASS_NAME, className);
                bundle.putString(Constant.USER_HEAD_URL, classIcon);
                bundle.putString(Constant.TOPIC_ID, String.valueOf(data.get(position).getId()));
                startActivity(TopicDetailsActivity.class, bundle);
            }else{
                showShortToast("\u8be5\u8bdd\u9898\u9700\u8981\u767b\u5f55\u540e\u6d4f\u89c8");
                startActivity(LoginActivity.class,bundleHere);
            }
        }
    }

    /**
     * 图片预览
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PREVIEW)
    private void photoPreviewWrapper(BGANinePhotoLayout ninePhotoLayout) {
        // Without the tapped layout there is nothing to preview.
        if (ninePhotoLayout == null) {
            return;
        }
        // Directory under external storage, at Address.PICCACHE, handed to the preview screen.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), Address.PICCACHE);

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Without the storage permission it requests it, using the same request code that this
        // method's annotation names.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // One photo previews only the tapped item, more than one opens the whole set at the
            // tapped position, and a count of 0 starts nothing.
            if (ninePhotoLayout.getItemCount() == 1) {
                // 预览单张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, ninePhotoLayout.getCurrentClickItem()));
            } else if (ninePhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, ninePhotoLayout.getData(), ninePhotoLayout.getCurrentClickItemPosition()));
            }
        }else {
            EasyPermissions.requestPermissions(this, "\u56fe\u7247\u9884\u89c8\u9700\u8981\u4ee5\u4e0b\u6743\u9650:\n\n1.\u8bbf\u95ee\u8bbe\u5907\u4e0a\u7684\u7167\u7247", REQUEST_CODE_PERMISSION_PHOTO_PREVIEW, perms);

        }
    }

    @Override
    public void onJoinClassClick() {
        // Opens the course page for this class's course with a jump type that marks this screen as
        // the origin; courseData is set in onCourseInfoSuccess together with the popup whose
        // button leads here.
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.COURSEID, courseId);
        bundle.putString(Constant.COURSE_TYPE_KEY, courseData.getEntity().getCourseTypeKey());
        bundle.putString(Constant.COURSE_IMG_KEY, courseData.getEntity().getImageMap().getMobileUrlMap().getLarge());
        bundle.putString(Constant.COURSE_NAME, courseData.getEntity().getCourseName());
        bundle.putString(Constant.CLASS_ID_KEY, classId);
        bundle.putString(Constant.JAMP_TYPE_ID, "classDetails");
        startActivity(CourseDetailActivity.class, bundle);

    }

    @Override
    public void onCourseInfoSuccess(CourseDetailEntity.DetailEntity courseData) {
        // Builds the popup that onAddClassFailed shows and makes this activity its join listener;
        // the course data is kept for onJoinClassClick.
        joinClassPop = new JoinClassPop(this, isFree);
        joinClassPop.setOnJoinClickListener(this);
        this.courseData = courseData;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_details;
    }
}
