/*
 * Shows a paged list of real exam papers that the user can filter by subject, sort order and year
 * through a three-tab drop-down menu. subjectId, order, year and currentPage are shared state that
 * getListData sends as strings with every request to the presenter. Each filter change,
 * pull-to-refresh or free sign-up resets currentPage to 1, clears the list and requests again,
 * while load-more raises the page and appends. The presenter answers through showDataSuccess,
 * applyResult or showDataError, and each of these ends both refresh animations. Row buttons lead
 * to login, membership, an exam, order submission or a free order.
 */
package com.talrivel.caidiantong.exam.acticity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.DemoApplication;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.activity.OpenMemberActivity;
import com.talrivel.caidiantong.activity.SubmitOrderActivity;
import com.talrivel.caidiantong.added.adapter.TagSectionAdapter;
import com.talrivel.caidiantong.added.adapter.TagSortAdapter;
import com.talrivel.caidiantong.added.bean.TagBean;
import com.talrivel.caidiantong.added.bean.TagSectionBean;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.entity.VocationNewEntity;
import com.talrivel.caidiantong.exam.adapter.ExamRealTestAdapter;
import com.talrivel.caidiantong.exam.contract.ExamRealTopicContract;
import com.talrivel.caidiantong.exam.entity.CreateCustomExamEntity;
import com.talrivel.caidiantong.exam.entity.ExamListEntity;
import com.talrivel.caidiantong.exam.presenter.ExamRealTopicPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.RefreshUtil;
import com.talrivel.caidiantong.util.TimeUtils;
import com.talrivel.caidiantong.widget.DropDownMenu;
import com.talrivel.caidiantong.widget.FlowLayoutManager;
import com.talrivel.caidiantong.widget.RealMsgPop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 真题部分
 */

public class ExamRealTopicTestActivity extends BaseActivity<ExamRealTopicPresenter,
        ExamListEntity> implements ExamRealTopicContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.real_topic_recyclerView)
    RecyclerView realTopicRecyclerView;
    @BindView(R.id.exam_list_refresh)
    BGARefreshLayout examListRefresh;
    @BindView(R.id.containerView)
    FrameLayout containerView;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Set only by getPresenter, and dereferenced by initView and getListData.
     */
    private ExamRealTopicPresenter examRealTopicPresenter;
    private ArrayList<ExamListEntity.EntityBean.ListBean> examListData;
    private ExamRealTestAdapter realTestAdapter;
    /**
     * Once true, load-more requests are refused until a refresh or a free sign-up sets it back to
     * false.
     */
    private boolean isLoadMore;
    /**
     * Page number, counted from 1, sent with the next request.
     */
    private int currentPage = 1;
    private TagSectionAdapter adapter1;
    private TagSortAdapter adapter2;
    private TagSectionAdapter adapter3;
    private RealMsgPop realMsgPop;
    /**
     * Tab titles in menu order; the first and third are also put back as tab text when a filter
     * returns to its "all" tag.
     */
    private String[] tabs = new String[]{"分类", "排序", "筛选"};
    /**
     * Filled in the same order as tabs, one popup per tab.
     */
    private List<View> popupViews = new ArrayList<>();
    /**
     * For subjectId, order and year, 0 is the "全部" tag, the initial value and the value sent when
     * no filter is chosen.
     */
    private int subjectId;//科目
    private int order;//排序
    private int year;//年份

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_list_stateView);
    }

    @Override
    protected void reloadActivity() {
        // Reloads the list with the current filters and page.
        getExamlistAgain();
    }

    @Override
    public ExamRealTopicPresenter getPresenter() {
        // Builds a new presenter on each call and keeps it, so the field always holds the latest
        // one.
        examRealTopicPresenter = new ExamRealTopicPresenter(this);
        return examRealTopicPresenter;
    }

    @Override
    protected void initView() {
        // Relies on getPresenter having already set examRealTopicPresenter, or this line throws a
        // NullPointerException.
        examRealTopicPresenter.attachView(this, this);
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when not yet registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // The subject list comes back in showVocationData, which fills adapter1.
        examRealTopicPresenter.getVocationData();
        realMsgPop = new RealMsgPop(ExamRealTopicTestActivity.this);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        examListRefresh.setRefreshViewHolder(refreshViewHolder);
        examListRefresh.setDelegate(this);
        realTopicRecyclerView.setHasFixedSize(true);
        realTopicRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        initDropDownMenu();
    }

    /**
     * 条件筛选
     */
    private void initDropDownMenu() {
        // All three popups inflate the same layout and differ only in the adapter put into their
        // recycle_view.
        View view1 = View.inflate(this, R.layout.view_drop_down_menu, null);
        View view2 = View.inflate(this, R.layout.view_drop_down_menu, null);
        View view3 = View.inflate(this, R.layout.view_drop_down_menu, null);
        popupViews.add(view1);
        popupViews.add(view2);
        popupViews.add(view3);
        RecyclerView recycle_view1 = view1.findViewById(R.id.recycle_view);
        recycle_view1.setLayoutManager(new FlowLayoutManager());
        adapter1 = new TagSectionAdapter();
        recycle_view1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TagSectionBean item = adapter1.getItem(position);
                // Header rows are only section titles, so clicks on them are ignored.
                if (item != null && !item.isHeader) {
                    TagBean tagBean = item.t;
                    // Picking the subject already in use only closes the menu and does not reload.
                    if (tagBean.getId() == subjectId) {
                        dropDownMenu.closeMenu();
                        return;
                    }

                    adapter1.setSelectId(tagBean.getId());
                    adapter1.notifyDataSetChanged();

                    // Choosing the "全部" tag (id 0) puts back the tab title "分类" in place of a
                    // subject name.
                    dropDownMenu.setTabText(tagBean.getId() == 0 ? tabs[0] : tagBean.getName());
                    dropDownMenu.closeMenu();
                    subjectId = tagBean.getId();
                    // A new filter always starts again from the first page.
                    currentPage = 1;
                    getExamlistAgain();
                }
            }
        });
        //第二个view
        RecyclerView tabRecyclerView = view2.findViewById(R.id.recycle_view);
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter2 = new TagSortAdapter();
        tabRecyclerView.setAdapter(adapter2);

        // These four tag ids, in display order 0, 2, 4, 3, are the values stored in order and sent
        // to the server.
        adapter2.addData(new TagBean(0, getString(R.string.sort1)));
        adapter2.addData(new TagBean(2, getString(R.string.sort5)));
        adapter2.addData(new TagBean(4, getString(R.string.sort4)));
        adapter2.addData(new TagBean(3, getString(R.string.sort3)));

        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TagBean tagBean = adapter2.getItem(position);
                int id = tagBean.getId();
                // The sort tab keeps its title, because setTabText is not called on this path.
                if (id == order) {
                    dropDownMenu.closeMenu();
                    return;
                }
                dropDownMenu.closeMenu();
                order = id;
                currentPage = 1;
                getExamlistAgain();
            }
        });

        // 第3个View
        RecyclerView tabRecyclerView3 = view3.findViewById(R.id.recycle_view);
        tabRecyclerView3.setLayoutManager(new FlowLayoutManager());
        List<TagSectionBean> list = new ArrayList<>();
        list.add(new TagSectionBean(true, "按年份"));
        // With a system year Y, the year options are "全部" (0), then Y, Y+1 and Y+2, each using the
        // year as both id and label.
        int sysYear = TimeUtils.getSysYear();
        list.add(new TagSectionBean(new TagBean(0, "全部")));
        list.add(new TagSectionBean(new TagBean(sysYear, sysYear + "")));
        list.add(new TagSectionBean(new TagBean(sysYear + 1, (sysYear + 1) + "")));
        list.add(new TagSectionBean(new TagBean(sysYear + 2, (sysYear + 2) + "")));
        adapter3 = new TagSectionAdapter();
        adapter3.addData(list);

        tabRecyclerView3.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TagSectionBean item = adapter3.getItem(position);
                if (item != null && !item.isHeader) {
                    TagBean tagBean = item.t;
                    if (tagBean.getId() == year) {
                        dropDownMenu.closeMenu();
                        return;
                    }
                    adapter3.setSelectId(tagBean.getId());
                    adapter3.notifyDataSetChanged();

                    // Year 0 puts back the tab title "筛选".
                    dropDownMenu.setTabText(tagBean.getId() == 0 ? tabs[2] : tagBean.getName());
                    dropDownMenu.closeMenu();
                    year = tagBean.getId();
                    currentPage = 1;
                    getExamlistAgain();
                }
            }
        });

        // Tab titles and popupViews are matched by index, so both lists must keep the same length
        // and order.
        dropDownMenu.setDropDownMenu(new ArrayList<>(Arrays.asList(tabs)), popupViews);
    }

    /**
     * 初始化数据，提示框，adapter 设置
     */
    @Override
    protected void initData() {
        // The list is created once and reused, because the adapter below keeps this same instance.
        if (examListData == null) {
            examListData = new ArrayList<>();
        }
        if (examListData.size() > 0) examListData.clear();
        // 提示框
        if (!PreferencesUtils.getBoolean(ExamRealTopicTestActivity.this, Constant
                .REALMSGKEY)) {
            // Delays the hint popup by 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    realMsgPop.showPopupWindow();
                }
            }, 2000);
            PreferencesUtils.putBoolean(ExamRealTopicTestActivity.this, Constant.REALMSGKEY, true);
        }
        // The adapter is bound to examListData itself, so clearing or appending to that list and
        // then calling notifyDataSetChanged updates the screen.
        realTestAdapter = new ExamRealTestAdapter(R.layout.item_exam_real, examListData);
        realTestAdapter.setOnItemClickListener(this);
        realTestAdapter.setOnItemChildClickListener(this);
        realTestAdapter.isFirstOnly(false);
        realTopicRecyclerView.setAdapter(realTestAdapter);
        showLoadingView();
        // First request for page currentPage with the current filters.
        getListData();
    }

    @Override
    public void showDataSuccess(ExamListEntity entity) {
        // Saves the server's seal switch in an application-wide static field.
        DemoApplication.sealSwitch = entity.getSealSwitch();
        List<ExamListEntity.EntityBean.ListBean> listFromServce = entity.getEntity().getList();
        // Rows are always appended, so a reload relies on getExamlistAgain having cleared the list
        // first.
        examListData.addAll(listFromServce);
        realTestAdapter.notifyDataSetChanged();
        examListRefresh.endRefreshing();
        examListRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // Turns off further paging, as described at the isLoadMore field.
        isLoadMore = true;
        examListRefresh.endRefreshing();
        examListRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String toastMsg) {
        super.showDataError(toastMsg);
        examListRefresh.endRefreshing();
        examListRefresh.endLoadingMore();
    }

    /**
     * Tapping a whole row does nothing; only the child buttons handle clicks, in onItemChildClick.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @OnClick({R.id.real_topic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.real_topic_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The null checks allow calls from a filter or refresh before initData has created the list or
     * the adapter. Callers set currentPage before calling.
     */
    private void getExamlistAgain() {
        if (examListData != null) {
            examListData.clear();
            if (realTestAdapter != null) realTestAdapter.notifyDataSetChanged();
        }
        getListData();
    }

    public void getListData() {
        // With no filters on the first page, the four strings sent are "1", "0", "0", "0".
        examRealTopicPresenter.getExamListData(String.valueOf(currentPage), String.valueOf(order), String.valueOf(subjectId), String.valueOf(year));
    }

    /**
     * 科目 数据
     *
     * @param entity
     */
    @Override
    public void showVocationData(VocationNewEntity entity) {
        // The old tags are cleared before the null check, so a null map leaves the subject menu
        // empty.
        adapter1.getData().clear();
        HashMap<String, List<VocationNewEntity.chilllBean>> hashMap = entity.getEntity();
        if (null == hashMap) {
            return;
        } else {
            adapter1.addData(new TagSectionBean(true, "全部"));
            adapter1.addData(new TagSectionBean(new TagBean(0, "全部")));
            // Key "0" holds the top-level subjects. Each of their ids, as a string, is the key for
            // its children; for example a top-level id 5 adds a header, then the tags listed under
            // "5".
            List<VocationNewEntity.chilllBean> list = hashMap.get("0");
            if (null != list) {
                for (VocationNewEntity.chilllBean chilllBean : list) {
                    adapter1.addData(new TagSectionBean(true, chilllBean.getSubjectName()));
                    List<VocationNewEntity.chilllBean> list2 = hashMap.get(String.valueOf(chilllBean.getId()));
                    if (null != list2) {
                        for (VocationNewEntity.chilllBean chilllBean2 : list2) {
                            adapter1.addData(new TagSectionBean(new TagBean(chilllBean2.getId(), chilllBean2.getSubjectName())));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showTrueExam(CreateCustomExamEntity entity) {
        // Opens the exam screen with the exam entity created by the presenter.
        ExamBeginAcitivity.start(ExamRealTopicTestActivity.this, entity.getEntity());
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        getExamlistAgain();
        // Re-enables paging for the new result set.
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no loading has started.
        if (isLoadMore) {
            return false;
        }
        // The page is raised before the request, and the new rows are appended by showDataSuccess.
        currentPage += 1;
        getListData();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_real_topic;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Guests, who carry the default user id, go to login with bundleHere before any button
        // action runs.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
            return;
        }
        // position indexes the adapter's data, which is examListData.
        final ExamListEntity.EntityBean.ListBean listBean = (ExamListEntity.EntityBean.ListBean) adapter.getData().get
                (position);
        switch (view.getId()) {
            case R.id.open_member:// 开通
                startActivity(OpenMemberActivity.class);
                break;
            case R.id.exam_now_in:// 马上考试
                mPresenter.startTrueExam(String.valueOf(listBean.getId()));
                break;
            case R.id.buy_now:// 购买 or 立即报名
                // 付款
                Button button = (Button) adapter.getViewByPosition(realTopicRecyclerView, position, R.id.buy_now);
                if (button.getText().toString().equals("立即报名")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.EXAM_TRUE_ID, listBean.getId());
                    bundle.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_EXAM);
                    startActivity(SubmitOrderActivity.class, bundle);
                } else {
                    String payType = listBean.getExamBuyStatus().getPayType();
                    // The third argument joins the exam id, ORDER_EXAM and 1 with hyphens; exam id
                    // 42 gives "42-" + ORDER_EXAM + "-1".
                    mPresenter.createFreeOrder(String.valueOf(listBean.getExamBuyStatus().getRecordId()), payType, listBean.getId() + "-" + Constant
                            .ORDER_EXAM + "-1", "APP");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void freeJoinSuccess(String message) {//免费报名成功
        // After a free sign-up the list reloads from page 1, so the row shows its new status.
        showShortToast(message);
        currentPage = 1;
        getExamlistAgain();
        isLoadMore = false;
    }

    @Override
    public void unRegisterSomething() {
        // Unregisters only if currently registered, which mirrors the guard in initView.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }
}
