/*
 * Shows a paged list of live courses that can be narrowed by subject and reordered, and opens a
 * course's detail screen when a row is tapped. The page number, subject filter, name filter and
 * order type are held in fields and sent together to the presenter on every list request. The
 * presenter answers through showDataSuccess, showDataError and applyResult, which fill or roll
 * back the list and stop the refresh layout's indicators. The subject popup can only be built once
 * showVocationData has delivered its data. The sort and subject popups share one dismiss listener,
 * and currentClick tells it which header to restore.
 */
package com.talrivel.caidiantong.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.MainNewTypeAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.LiveListNewActContract;
import com.talrivel.caidiantong.entity.LiveCourseListEntity;
import com.talrivel.caidiantong.entity.VocationNewEntity;
import com.talrivel.caidiantong.presenter.LiveListNewActPresenter;
import com.talrivel.caidiantong.util.RefreshUtil;
import com.talrivel.caidiantong.widget.ClassificationPop;
import com.talrivel.caidiantong.widget.SortPop;

import java.util.HashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 直播列表
 */

public class LiveListNewAct extends BaseActivity<LiveListNewActPresenter, LiveCourseListEntity>
        implements LiveListNewActContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, SortPop.OnSortClickListener, ClassificationPop.OnSubjectItemClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * The bound views are assigned by LiveListNewAct_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.toolbar_public_back)
    ImageView toolbarPublicBack;
    @BindView(R.id.toolbar_public_title)
    TextView toolbarPublicTitle;
    @BindView(R.id.rec_live)
    RecyclerView recLive;
    @BindView(R.id.classification_text)
    TextView classificationText;
    @BindView(R.id.classification_image)
    ImageView classificationImage;
    @BindView(R.id.classification_layout)
    LinearLayout classificationLayout;
    @BindView(R.id.sort_text)
    TextView sortText;
    @BindView(R.id.sort_image)
    ImageView sortImage;
    @BindView(R.id.sort_layout)
    LinearLayout sortLayout;
    @BindView(R.id.courseList_title_bottom_line)
    TextView courseListTitleBottomLine;
    @BindView(R.id.courseList_refresh)
    BGARefreshLayout courseListRefresh;
    /**
     * Assigned only in getPresenter, and used in initData and by every list request, so
     * getPresenter has to run before initData.
     */
    private LiveListNewActPresenter presenter;
    /**
     * Starts with no data; showDataSuccess replaces its rows for page 1 and appends them for later
     * pages.
     */
    private MainNewTypeAdapter typeAdapter;
    //页数
    private int currentPage = 1;
    //科目ids
    private String subjectIds = "";
    //搜索名字
    private String courseName = "";
    //排序类型
    private int orderType;
    //为true时不再加载更多
    private boolean isLoadMore;

    /**
     * Built in initData.
     */
    private SortPop sortPop;
    /**
     * Stays null until showVocationData runs, so onViewClicked checks datasVoactionkey before
     * touching it.
     */
    private ClassificationPop classificationPop;
    /**
     * 0 means no popup has been opened yet, 1 means the subject popup was opened last and 2 means
     * the sort popup was, so the dismiss listener knows which header to reset.
     */
    private int currentClick = 0;
    /**
     * Non-null only after showVocationData, which is also when classificationPop is created.
     */
    private HashMap<String, List<VocationNewEntity.chilllBean>> datasVoactionkey;

    /**
     * Blocks further load-more requests until a pull-to-refresh sets isLoadMore back to false, and
     * stops both indicators so neither keeps spinning.
     */
    @Override
    public void applyResult() {
        isLoadMore = true;
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.course_list_stateView);
    }

    /**
     * Builds a new presenter on each call and keeps it in the field the other methods use.
     */
    @Override
    public LiveListNewActPresenter getPresenter() {
        presenter = new LiveListNewActPresenter(this);
        return presenter;
    }

    @Override
    protected void initView() {
        super.initView();
        toolbarPublicTitle.setText("直播列表");
        // The adapter starts with null data, and its rows are filled only by showDataSuccess.
        typeAdapter = new MainNewTypeAdapter(LiveListNewAct.this, R.layout.item_main_new_hot_live_list, null, localUserId);
        typeAdapter.setOnItemClickListener(this);
        recLive.setAdapter(typeAdapter);
    }

    /**
     * Attaches the view to the presenter before anything asks for data. It then sets up the
     * refresh layout and the sort popup, and fires the subject-data request and the first page
     * request using the default empty filters and page 1.
     */
    @Override
    protected void initData() {
        presenter.attachView(this, this);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        courseListRefresh.setRefreshViewHolder(refreshViewHolder);
        courseListRefresh.setDelegate(this);
        recLive.setHasFixedSize(true);
        recLive.setLayoutManager(new LinearLayoutManager(LiveListNewAct.this, LinearLayoutManager.VERTICAL, false));
        sortPop = new SortPop(this);
        sortPop.setOnDismissListener(onDismissListener);
        sortPop.setOnSortClickListener(this);
        presenter.getVocationData();
        presenter.getLiveCourseList(subjectIds, courseName, orderType, currentPage);
    }

    @Override
    public void showDataSuccess(LiveCourseListEntity homeTypeEntity) {
        // Page 1 replaces the rows, so a refresh or a new filter never keeps old results; any
        // later page is appended.
        if (currentPage == 1) {
            typeAdapter.setNewData(homeTypeEntity.getEntity().getList());
        } else {
            typeAdapter.addData(homeTypeEntity.getEntity().getList());
        }
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String errorMsg) {
        super.showDataError(errorMsg);
        // Undoes the increment done by load-more. For example, a failed page 3 request puts
        // currentPage back to 2, so the next load-more asks for page 3 again; page 1 is never
        // lowered.
        if (currentPage > 1) {
            currentPage--;
        }
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }


    /**
     * Highlights a header's text and arrow while its popup is open; the dismiss listener puts the
     * normal colour and arrow back.
     */
    private void startShowArrowAnima(ImageView imageView, TextView textView) {
        if (imageView == null) {
            return;
        }
        textView.setTextColor(getResources().getColor(R.color.main_color));
        imageView.setBackgroundResource(R.drawable.down_arrow_bule);
    }

    private BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // With currentClick still 0 nothing is reset, because no header was highlighted.
            if (currentClick == 1) {
                classificationText.setTextColor(getResources().getColor(R.color.col_2f2f2f));
                classificationImage.setBackgroundResource(R.drawable.down_arrow);
            } else if (currentClick == 2) {
                sortText.setTextColor(getResources().getColor(R.color.col_2f2f2f));
                sortImage.setBackgroundResource(R.drawable.down_arrow);
            }
        }
    };

    @OnClick({R.id.toolbar_public_back, R.id.classification_layout, R.id.sort_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_public_back:
                finish();
                break;
            case R.id.classification_layout://筛选
                // Without the subject data the popup does not exist, so the user is asked to check
                // the network instead.
                if (datasVoactionkey != null) {
                    currentClick = 1;
                    // The header is highlighted only when the popup is not already showing, so a
                    // second tap does not highlight it again.
                    if (!classificationPop.isShowing()) {
                        startShowArrowAnima(classificationImage, classificationText);
                    }
                    classificationPop.showPopupWindow(courseListTitleBottomLine);
                } else {
                    showShortToast("请检查网络并重试");
                }


                break;
            case R.id.sort_layout://排序
                currentClick = 2;
                if (!sortPop.isShowing()) {
                    startShowArrowAnima(sortImage, sortText);
                }
                sortPop.showPopupWindow(courseListTitleBottomLine);
                break;
        }
    }

    /**
     * Any change of filter or order starts again from page 1, so showDataSuccess replaces the list
     * instead of appending to it.
     */
    private void getLiveCourseAgain() {
        currentPage = 1;
        presenter.getLiveCourseList(subjectIds, courseName, orderType, currentPage);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        getLiveCourseAgain();
        // Clears the block set by applyResult, so loading more works again after a
        // pull-to-refresh.
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no load is in progress, and no request is
        // sent.
        if (isLoadMore) {
            return false;
        }
        // The page number moves forward before the request. If the request fails, showDataError
        // moves it back.
        currentPage++;
        presenter.getLiveCourseList(subjectIds, courseName, orderType, currentPage);
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The row's id is read from the adapter's current data at the tapped position and sent to
        // the detail screen under the key "courseId".
        int liveCourseId = (((List<LiveCourseListEntity.EntityBean.ListBean>) adapter.getData())).get(position).getId();
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", liveCourseId);
        startActivity(LiveDetailNewAct.class, bundle);
    }

    @Override
    public void onSortClick(int sortType) {
        // Maps the popup's choice to the order type sent in the request: choice 1 sends 2, choice
        // 2 sends 1, and choices 3 and 4 send the same number. The labels for choices 3 and 4 use
        // sort4 and sort3 in that crossed order. An unknown choice changes nothing and sends no
        // request.
        switch (sortType) {
            case 1:
                sortText.setText(getResources().getString(R.string.sort1));
                orderType = 2;
                getLiveCourseAgain();
                break;
            case 2:
                sortText.setText(getResources().getString(R.string.sort2));
                orderType = 1;
                getLiveCourseAgain();
                break;
            case 3:
                sortText.setText(getResources().getString(R.string.sort4));
                orderType = 3;
                getLiveCourseAgain();
                break;
            case 4:
                sortText.setText(getResources().getString(R.string.sort3));
                orderType = 4;
                getLiveCourseAgain();
                break;
        }
    }

    @Override
    public void onSubjectItemClick(int subjectId, String subject) {
        // A subjectId of 0 clears the filter to an empty string; any other id is sent as its
        // decimal text, so 15 becomes "15".
        subjectIds = "";
        if (subjectId != 0) {
            subjectIds = subjectId + "";
        }
        classificationText.setText(subject);
        getLiveCourseAgain();
    }

    @Override
    public void showVocationData(VocationNewEntity vocationNewEntity) {
        // Both the dismiss listener and the item listener are attached to the new popup, so that
        // picking a subject reloads the list and closing the popup resets the header.
        datasVoactionkey = vocationNewEntity.getEntity();
        classificationPop = new ClassificationPop(this, datasVoactionkey, "live");
        classificationPop.setOnDismissListener(onDismissListener);
        classificationPop.setOnSubjectItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_live_list_new;
    }


}
