/*
 * Shows a paged list of in-person courses that can be filtered by subject, area and teacher
 * through a three-tab drop-down menu, and sorted by price or start time. initData wires the
 * pull-to-refresh layout, the course list and the drop-down. It then calls reloadActivity, which
 * requests page 1 and the three filter sources. The presenter answers through the View callbacks,
 * which fill either the tag adapters or the course list. Every filter or sort change resets
 * currentPage to 1 and calls getList, which builds the request from the shared fields subjectId,
 * area, teacherId and order.
 */
package com.talrivel.caidiantong.added.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.SearchCourseActivity;
import com.talrivel.caidiantong.added.adapter.FaceGiveListAdapter;
import com.talrivel.caidiantong.added.adapter.TagSectionAdapter;
import com.talrivel.caidiantong.added.bean.FaceGiveListBean;
import com.talrivel.caidiantong.added.bean.FaceGivePlaceBean;
import com.talrivel.caidiantong.added.bean.FaceGiveTeacherBean;
import com.talrivel.caidiantong.added.bean.TagBean;
import com.talrivel.caidiantong.added.bean.TagSectionBean;
import com.talrivel.caidiantong.added.mvp.FaceGiveListContract;
import com.talrivel.caidiantong.added.mvp.FaceGiveListPresenter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.entity.VocationNewEntity;
import com.talrivel.caidiantong.util.RefreshUtil;
import com.talrivel.caidiantong.widget.DropDownMenu;
import com.talrivel.caidiantong.widget.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * 功能:面授列表
 */

public class FaceGiveListActivity extends BaseActivity<FaceGiveListPresenter, FaceGiveListBean> implements FaceGiveListContract.View {

    @BindView(R.id.facegive_title_back)
    ImageView facegiveTitleBack;
    @BindView(R.id.facegive_search)
    ImageView facegiveSearch;
    @BindView(R.id.facegive_toolbar)
    Toolbar facegiveToolbar;
    @BindView(R.id.price_layout)
    RelativeLayout priceLayout;
    @BindView(R.id.start_layout)
    RelativeLayout startLayout;
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.refresh)
    BGARefreshLayout refresh;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Page number sent with the next list request; when it is 1, showDataSuccess replaces the rows
     * instead of appending them.
     */
    private int currentPage;
    /**
     * Default tab labels, in the same order as popupViews; a tab shows its label again when its 全部
     * entry is chosen.
     */
    private String[] tabs = {"科目", "地区", "讲师"};
    private List<View> popupViews = new ArrayList<>();
    private TagSectionAdapter adapter1, adapter2, adapter3;
    private FaceGiveListAdapter mAdapter;
    /**
     * Selected filters, where 0 means no filter and getList sends null. area is a position-based
     * id from showFaceGivePlaceSucc, while subjectId and teacherId are ids taken from the server
     * data.
     */
    private int subjectId, area, teacherId;
    /**
     * Sort code: 0 is unsorted, 1 and 2 are toggled by the price header, and 3 and 4 by the
     * start-time header.
     */
    private int order;
    /**
     * Set by applyResult; blocks further load-more requests until a request for page 1 clears it.
     */
    private boolean isEnd;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.rl_content);
    }

    @Override
    public FaceGiveListPresenter getPresenter() {
        return new FaceGiveListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_give;
    }

    @Override
    protected void initData() {
        // Attached first, before anything here can start a presenter request.
        mPresenter.attachView(this, this);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        refresh.setRefreshViewHolder(refreshViewHolder);
        refresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Pull-down clears the end flag and restarts paging at page 1.
                isEnd = false;
                currentPage = 1;
                getList();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Once isEnd is set, reaching the bottom sends no request and leaves currentPage
                // unchanged.
                if (!isEnd) {
                    currentPage++;
                    getList();
                }
                return false;
            }
        });
        viewMain.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FaceGiveListAdapter();
        mAdapter.bindToRecyclerView(viewMain);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the id of the tapped course row.
                FaceGiveCourseDetailActivity.start(FaceGiveListActivity.this, ((FaceGiveListBean.EntityBean.ListBean) mAdapter.getItem(position)).getId());
            }
        });
        // Must run before reloadActivity: it creates adapter1 to adapter3, which the presenter
        // callbacks fill and which getList reads.
        initDropDownMenu();
        reloadActivity();
    }

    @Override
    protected void reloadActivity() {
        // Requests page 1 with the current filters and reloads all three filter lists. Each filter
        // callback clears its adapter first, so a reload does not duplicate tags.
        showLoadingView();
        currentPage = 1;
        getList();
        mPresenter.getVocationData();
        mPresenter.getFaceGivePlace();
        mPresenter.getFaceGiveTeacher();
    }

    /**
     * Builds one popup per tab from the same layout, each with a flow-laid RecyclerView and its
     * own TagSectionAdapter. It then hands the labels and popups to the drop-down menu in matching
     * order.
     */
    private void initDropDownMenu() {
        //科目
        View view1 = View.inflate(this, R.layout.view_drop_down_menu, null);
        //地区
        View view2 = View.inflate(this, R.layout.view_drop_down_menu, null);
        //讲师
        View view3 = View.inflate(this, R.layout.view_drop_down_menu, null);
        popupViews.add(view1);
        popupViews.add(view2);
        popupViews.add(view3);
        RecyclerView recycleView = view1.findViewById(R.id.recycle_view);
        recycleView.setLayoutManager(new FlowLayoutManager());
        adapter1 = new TagSectionAdapter();
        recycleView.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Both first-level headers and second-level tags are selectable here; clicking the
                // current selection only closes the menu.
                TagSectionBean item = (TagSectionBean) adapter1.getItem(position);
                if (item != null) {
                    if (item.isHeader) {
                        if (item.getHeadId() == subjectId) {
                            dropDownMenu.closeMenu();
                            return;
                        } else {
                            adapter1.setSelectId(item.getHeadId());
                            adapter1.notifyDataSetChanged();
                            // -2 is the id of the 全部 header added in showVocationData; it restores
                            // the tab label and maps to subjectId 0. For example, with subjectId 0
                            // a click on 全部 does not match -2, so the list is still reloaded with
                            // no subject filter.
                            dropDownMenu.setTabText(item.getHeadId() == -2 ? tabs[0] : item.header);
                            dropDownMenu.closeMenu();
                            subjectId = (int) item.getHeadId();
                            if (subjectId == -2) subjectId = 0;
                        }

                    } else {
                        TagBean t = item.t;
                        if (t.getId() == subjectId) {
                            dropDownMenu.closeMenu();
                            return;
                        } else {
                            adapter1.setSelectId(t.getId());
                            adapter1.notifyDataSetChanged();
                            dropDownMenu.setTabText(t.getId() == 0 ? tabs[0] : t.getName());
                            dropDownMenu.closeMenu();
                            subjectId = t.getId();
                        }
                    }
                    // Reached only after a new selection; restarts paging with the new subject.
                    currentPage = 1;
                    getList();
                }
            }
        });

        RecyclerView recycleView2 = view2.findViewById(R.id.recycle_view);
        recycleView2.setLayoutManager(new FlowLayoutManager());
        adapter2 = new TagSectionAdapter();
        recycleView2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TagSectionBean item = (TagSectionBean) adapter2.getItem(position);
                // Area headers are ignored; only tag entries change the filter.
                if (item != null && !item.isHeader) {
                    TagBean t = item.t;
                    if (t.getId() == area) dropDownMenu.closeMenu();
                    else {
                        adapter2.setSelectId(t.getId());
                        adapter2.notifyDataSetChanged();
                        dropDownMenu.setTabText(t.getId() == 0 ? tabs[1] : t.getName());
                        dropDownMenu.closeMenu();
                        // Stores the 1-based position id, not a name; getList turns it back into
                        // the area name.
                        area = t.getId();
                        currentPage = 1;
                        getList();
                    }

                }


            }
        });
        RecyclerView recycleView3 = view3.findViewById(R.id.recycle_view);
        recycleView3.setLayoutManager(new FlowLayoutManager());
        adapter3 = new TagSectionAdapter();
        recycleView3.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TagSectionBean item = (TagSectionBean) adapter3.getItem(position);
                // Follows the same pattern as the area menu, but teacherId holds the teacher's own
                // id from the server.
                if (item != null && !item.isHeader) {
                    TagBean t = item.t;
                    if (t.getId() == teacherId) dropDownMenu.closeMenu();
                    else {
                        adapter3.setSelectId(t.getId());
                        adapter3.notifyDataSetChanged();
                        dropDownMenu.setTabText(t.getId() == 0 ? tabs[2] : t.getName());
                        dropDownMenu.closeMenu();
                        teacherId = t.getId();
                        currentPage = 1;
                        getList();
                    }
                }
            }
        });
        dropDownMenu.setDropDownMenu(new ArrayList<>(Arrays.asList(tabs)), popupViews);
    }

    /**
     * Each unset filter or sort (value 0) is passed as null, and the page always as a string.
     * Example: area 2 is read from adapter2 position 3, which is the second place returned.
     */
    private void getList() {
        // Any page-1 request clears the end flag, so after a filter or sort change, load-more
        // works again.
        if (currentPage == 1) isEnd = false;
        // area ids start at 1 and sit after the header and the "all" entry
        mPresenter.getFaceGiveListData(subjectId == 0 ? null : subjectId + "", teacherId == 0 ? null : teacherId + "", area == 0 ? null : ((TagSectionBean) adapter2.getItem(area + 1)).t.getName(), order == 0 ? null : order + "", String.valueOf(currentPage));
    }

    @Override
    public void showVocationData(VocationNewEntity bean) {
        // Rebuilds the subject tags from a map keyed by parent id as a string. Key "0" lists
        // first-level categories, shown as selectable headers, and each category's id keys its
        // children, shown as tags under it. With a null map the adapter stays empty.
        adapter1.getData().clear();
        HashMap<String, List<VocationNewEntity.chilllBean>> entity = bean.getEntity();
        if (null != entity) {
            // The leading 全部 header has id -2, which the click handler treats as no subject
            // filter.
            adapter1.addData(new TagSectionBean(true, "全部", -2));
            List<VocationNewEntity.chilllBean> list = entity.get("0");
            if (list != null) {
                //一级分类
                for (VocationNewEntity.chilllBean bean1 : list) {
                    adapter1.addData(new TagSectionBean(true, bean1.getSubjectName(), bean1.getId()));
                    //二级分类数据
                    List<VocationNewEntity.chilllBean> subList = entity.get(String.valueOf(bean1.getId()));
                    if (null != subList) {
                        for (VocationNewEntity.chilllBean chilllBean : subList) {
                            adapter1.addData(new TagSectionBean(new TagBean(chilllBean.getId(), chilllBean.getSubjectName())));
                        }
                    }
                }
            }
        }

    }

    @Override
    public void showFaceGivePlaceSucc(FaceGivePlaceBean bean) {
        adapter2.getData().clear();
        // The layout is a header at position 0, 全部 (id 0) at position 1, then places with ids 1,
        // 2, … at positions 2, 3, …; getList relies on this offset.
        adapter2.addData(new TagSectionBean(true, "按地区"));
        adapter2.addData(new TagSectionBean(new TagBean(0,"全部")));
        if (bean.getEntity() != null) {
            for (int i = 0; i < bean.getEntity().size(); i++) {
                adapter2.addData(new TagSectionBean(new TagBean(i + 1, bean.getEntity().get(i).getArea())));
            }
        }
    }

    @Override
    public void showFaceGiveTeacherSucc(FaceGiveTeacherBean bean) {
        adapter3.getData().clear();
        adapter3.addData(new TagSectionBean(true, "按讲师"));
        // Teacher tags carry the server id, so teacherId is sent unchanged.
        adapter3.addData(new TagSectionBean(new TagBean(0,"全部")));
        if (bean.getEntity() != null) {
            for (int i = 0; i < bean.getEntity().size(); i++) {
                adapter3.addData(new TagSectionBean(new TagBean(bean.getEntity().get(i).getId(), bean.getEntity().get(i).getTeacherName())));
            }
        }
    }

    @Override
    public void showDataSuccess(FaceGiveListBean bean) {

        // Page 1 replaces the rows and later pages append. Both indicators are ended, whichever
        // one started the request.
        if (currentPage == 1) {
            mAdapter.setNewData(bean.getEntity().getList());
        } else mAdapter.addData(bean.getEntity().getList());
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        isEnd = true;
        // Ends both indicators as showDataSuccess does, but leaves the rows unchanged.
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @OnClick({R.id.facegive_title_back, R.id.facegive_search, R.id.price_layout, R.id.start_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.facegive_title_back:
                finish();
                break;
            case R.id.facegive_search:
                startActivity(SearchCourseActivity.class);
                break;
            case R.id.price_layout:
                // Repeated price clicks alternate between 1 and 2; from any other order, including
                // a time sort, the first price click gives 1.
                if (order == 1) {
                    order = 2;
                } else order = 1;
                currentPage = 1;
                getList();
                // Highlights the active sort header and greys out the other.
                tvPrice.setTextColor(ContextCompat.getColor(this, R.color.main_color));
                tvTime.setTextColor(ContextCompat.getColor(this, R.color.col_494949));
                break;
            case R.id.start_layout:
                // Likewise, start-time clicks alternate between 3 and 4, starting at 3.
                if (order == 3) {
                    order = 4;
                } else order = 3;
                currentPage = 1;
                getList();
                tvTime.setTextColor(ContextCompat.getColor(this, R.color.main_color));
                tvPrice.setTextColor(ContextCompat.getColor(this, R.color.col_494949));
                break;
            default:
                break;
        }
    }
}
