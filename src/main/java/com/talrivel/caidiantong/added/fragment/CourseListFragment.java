/*
 * Shows a paged, pull-to-refresh list of courses under a three-tab drop-down menu whose subject,
 * sort and filter picks are stored in fields. Every pick, refresh and load-more ends in getList,
 * which turns those fields into the presenter's query and sends null for any filter left at its
 * "none" value. The presenter answers through the View callbacks: showDataSuccess replaces or
 * appends rows by currentPage, applyResult marks the end of the list, showDataError rolls the page
 * back, and showVocationData and showFaceGiveTeacherSucc fill the subject and filter panels.
 * initView creates the adapters those callbacks fill and only then calls doRetry to start loading.
 */
package com.talrivel.caidiantong.added.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.CourseDetailActivity;
import com.talrivel.caidiantong.activity.SearchCourseActivity;
import com.talrivel.caidiantong.adapter.CourseListAdapter;
import com.talrivel.caidiantong.added.adapter.TagSectionAdapter;
import com.talrivel.caidiantong.added.adapter.TagSectionTwoAdapter;
import com.talrivel.caidiantong.added.adapter.TagSortAdapter;
import com.talrivel.caidiantong.added.bean.FaceGiveTeacherBean;
import com.talrivel.caidiantong.added.bean.TagBean;
import com.talrivel.caidiantong.added.bean.TagSectionBean;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.contract.CourseListContract;
import com.talrivel.caidiantong.entity.AddClassEntity;
import com.talrivel.caidiantong.entity.ClassAllEntity;
import com.talrivel.caidiantong.entity.CourseListEntity;
import com.talrivel.caidiantong.entity.VocationNewEntity;
import com.talrivel.caidiantong.main.LiveDetailNewAct;
import com.talrivel.caidiantong.presenter.CourseListPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.RefreshUtil;
import com.talrivel.caidiantong.util.ToastUtil;
import com.talrivel.caidiantong.widget.DropDownMenu;
import com.talrivel.caidiantong.widget.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 课程列表界面
 */
public class CourseListFragment extends BaseFragment<CourseListPresenter, CourseListEntity>
        implements CourseListContract.View {

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.refresh)
    BGARefreshLayout refresh;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.containerView)
    FrameLayout containerView;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    /**
     * Course rows; replaced when page 1 arrives and appended to for later pages.
     */
    private CourseListAdapter mAdapter;
    /**
     * 1-based page sent to the presenter; every refresh or filter change sets it to 1, load-more
     * bumps it, and showDataError steps it back.
     */
    private int currentPage;
    /**
     * Set by applyResult to stop load-more from requesting further pages; every pull-down refresh
     * and filter change clears it.
     */
    private boolean isEnd;

    /**
     * Default tab titles; their order matches popupViews and the positions passed to the menu's
     * item listener.
     */
    private String[] tabs = {"科目", "排序", "筛选"};
    private List<View> popupViews = new ArrayList<>();

    /**
     * adapter1, adapter2 and adapter3 back the subject, sort and filter panels, in tab order.
     */
    private TagSectionAdapter adapter1;
    private TagSortAdapter adapter2;
    private TagSectionTwoAdapter adapter3;

    /**
     * Current query picks. 0 means no filter for order and subjectId; teacherId and courseTypeId
     * also treat -1 as none, and courseTypeId treats 10000 as none.
     */
    private int order;
    private int subjectId;
    private int teacherId;
    private int courseTypeId;
    // indexed by (type id - 10000)
    private String[] courseTypes = new String[]{"", Constant.CPACKAGE, Constant.VIDEO, Constant.LIVE};

    @Override
    public CourseListPresenter getPresenter() {
        return new CourseListPresenter(getContext());
    }

    @Override
    protected int injectTarget() {
        return R.id.rl_content;
    }

    @Override
    protected void initView() {
        mPresenter.attachView(this, getContext());
        BGAMeiTuanRefreshViewHolder refreshHolder = RefreshUtil.getRefreshHolder(true);
        refresh.setRefreshViewHolder(refreshHolder);
        // Pull-down restarts at page 1 and re-allows load-more; load-more asks for the next page
        // only while isEnd is false, and the delegate always returns false to the layout.
        refresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                isEnd = false;
                currentPage = 1;
                getList();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                if (!isEnd) {
                    currentPage++;
                    getList();
                }
                return false;
            }
        });

        viewMain.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CourseListAdapter();
        mAdapter.bindToRecyclerView(viewMain);
        // Rows whose course type key is "LIVE" open the live detail screen; every other type opens
        // the regular course detail, both keyed by the row id.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CourseListEntity.EntityBean.ListBean> list = mAdapter.getData();
                int id = list.get(position).getId();
                if ("LIVE".equals(list.get(position).getCourseTypeKey())) {
                    LiveDetailNewAct.start(getContext(), id);
                } else {
                    CourseDetailActivity.start(getContext(), id);
                }
            }
        });

        // The panels must exist before doRetry, because its menu-data responses fill adapter1 and
        // adapter3.
        initDropDownMenu();

        doRetry();
    }

    /**
     * Shows the loading view and reloads page 1 together with the subject tree and teacher list
     * for the menus; unlike a pull-down refresh it leaves isEnd unchanged.
     */
    @Override
    protected void doRetry() {
        showLoadingView();
        currentPage = 1;
        getList();
        mPresenter.getVocationData();

        mPresenter.getFaceGiveTeacher();
    }

    /**
     * Builds one panel per tab in tab order and wires each panel's clicks to update one query
     * field and reload from page 1. The subject and sort panels apply a pick at once; the filter
     * panel holds picks in its adapter until the confirm button copies them into the fields.
     */
    private void initDropDownMenu() {
        View dropDownView1 = View.inflate(getContext(), R.layout.view_drop_down_menu, null);
        View dropDownView2 = View.inflate(getContext(), R.layout.view_drop_down_menu, null);
        View dropDownView3 = View.inflate(getContext(), R.layout.view_drop_down_menu2, null);
        popupViews.add(dropDownView1);
        popupViews.add(dropDownView2);
        popupViews.add(dropDownView3);

        //初始化科目
        RecyclerView recycleView1 = dropDownView1.findViewById(R.id.recycle_view);
        recycleView1.setLayoutManager(new FlowLayoutManager());
        adapter1 = new TagSectionAdapter();
        recycleView1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows are matched by headId and item rows by TagBean id; picking the
                // current value only closes the menu. The header that showVocationData adds with
                // headId -2 restores the default tab title and sets subjectId to 0, so getList
                // sends null; a header with headId 5 instead shows its own title and sends "5".
                TagSectionBean tagSectionBean = adapter1.getItem(position);
                if (tagSectionBean != null) {
                    if (tagSectionBean.isHeader) {
                        //选择全部或者行业点击
                        if (tagSectionBean.getHeadId() == subjectId) {
                            //选中项和当前一致直接关闭
                            dropDownMenu.closeMenu();
                            return;
                        }
                        // Store the selection before notifying so the highlighted row is redrawn.
                        adapter1.setSelectId(tagSectionBean.getHeadId());
                        adapter1.notifyDataSetChanged();

                        dropDownMenu.setTabText(tagSectionBean.getHeadId() == -2 ? tabs[0] : tagSectionBean.header);
                        //关闭
                        dropDownMenu.closeMenu();

                        subjectId = tagSectionBean.getHeadId();
                        if (subjectId == -2) {
                            subjectId = 0;
                        }
                    } else {
                        TagBean t = tagSectionBean.t;
                        if (t.getId() == subjectId) {
                            //选中项和当前一致直接关闭
                            dropDownMenu.closeMenu();
                            return;
                        }
                        adapter1.setSelectId(t.getId());
                        adapter1.notifyDataSetChanged();
                        //设置选中项
                        dropDownMenu.setTabText(t.getId() == 0 ? tabs[0] : t.getName());
                        //关闭
                        dropDownMenu.closeMenu();

                        subjectId = t.getId();

                    }

                    // Both branches reach here, reloading page 1 with the new subject.
                    isEnd = false;
                    currentPage = 1;
                    getList();
                }
            }
        });

        //初始化排序
        RecyclerView recycleView2 = dropDownView2.findViewById(R.id.recycle_view);
        recycleView2.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter2 = new TagSortAdapter();
        recycleView2.setAdapter(adapter2);
        // Sort options in display order. Id 2 restores the default tab title; since order starts
        // at 0 and getList then sends no sort, picking id 2 first still reloads, now sending "2".
        adapter2.addData(new TagBean(2, getString(R.string.sort1)));
        adapter2.addData(new TagBean(1, getString(R.string.sort2)));
        adapter2.addData(new TagBean(3, getString(R.string.sort4)));
        adapter2.addData(new TagBean(4, getString(R.string.sort3)));
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TagBean tagSectionBean = adapter2.getItem(position);
                // Re-picking the current order only closes the menu, with no reload.
                if (tagSectionBean.getId() == order) {
                    dropDownMenu.closeMenu();
                    return;
                }
                //设置选中项
                dropDownMenu.setTabText(tagSectionBean.getId() == 2 ? "排序" : tagSectionBean.getName());
                //关闭
                dropDownMenu.closeMenu();
                order = tagSectionBean.getId();
                isEnd = false;
                currentPage = 1;
                getList();
            }
        });

        //初始化筛选
        RecyclerView recycleView3 = dropDownView3.findViewById(R.id.recycle_view);
        recycleView3.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycleView3.setItemAnimator(null);
        adapter3 = new TagSectionTwoAdapter();
        adapter3.setHasStableIds(true);
        recycleView3.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TagSectionBean tagSectionBean = adapter3.getItem(position);
                // Headers are ignored. Ids of 10000 and up are course types and smaller ids are
                // teachers, so each section keeps its own single choice; only the adapter's
                // selection changes here and nothing reloads yet.
                if (tagSectionBean != null && !tagSectionBean.isHeader) {
                    TagBean t = tagSectionBean.t;
                    if (t.getId() >= 10000) {
                        adapter3.setSelectOneId(t.getId());
                    } else {
                        adapter3.setSelectTwoId(t.getId());
                    }
                    adapter3.notifyDataSetChanged();
                }
            }
        });

        dropDownView3.findViewById(R.id.filter_clean).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(android.view.View v) {
                // Resets both choices to -1, which getList treats as no filter; the list is not
                // reloaded until confirm is pressed.
                adapter3.setSelectOneId(-1);
                adapter3.setSelectTwoId(-1);
                adapter3.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        dropDownView3.findViewById(R.id.filter_ok).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(android.view.View v) {
                //确定
                courseTypeId = adapter3.getSelectOneId();
                // Both selections are copied as they stand, so confirming a cleared panel (-1, -1)
                // removes the type and teacher filters.
                teacherId = adapter3.getSelectTwoId();
                dropDownMenu.closeMenu();
                isEnd = false;
                currentPage = 1;
                getList();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //init dropdownview
        dropDownMenu.setDropDownMenu(new ArrayList<String>(Arrays.asList(tabs)), popupViews);
        // Opening the subject tab (0) or filter tab (2) while its panel is still empty requests
        // that data again; the sort panel is filled locally and needs no request.
        dropDownMenu.setOnItemClickListener(new DropDownMenu.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        if (adapter1.getItemCount() == 0) {
                            mPresenter.getVocationData();
                        }
                        break;
                    case 1:

                        break;
                    case 2:
                        if (adapter3.getItemCount() == 0) {
                            mPresenter.getFaceGiveTeacher();
                        }
                        break;
                }
            }
        });
    }

    /**
     * The third argument is always null. For example courseTypeId 10002 sends courseTypes[2],
     * which is Constant.VIDEO, while 10000, 0 and -1 send null; teacherId 0 and -1 also send null.
     */
    private void getList() {
        mPresenter.getCourseListData(String.valueOf(currentPage), order == 0 ? null : String.valueOf(order), null,
                subjectId == 0 ? null : String.valueOf(subjectId),
                teacherId == 0 || teacherId == -1 ? null : String.valueOf(teacherId),
                courseTypeId == 10000 || courseTypeId == -1 || courseTypeId == 0 ? null : courseTypes[courseTypeId - 10000]);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_course_list;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        startActivity(SearchCourseActivity.class);
    }

    @Override
    public void showVocationData(VocationNewEntity entity) {
        // Rebuilds the subject panel from a map keyed by parent id as a string: key "0" lists the
        // top-level subjects, each added as a header carrying its id, followed by item rows for
        // the list stored under that id. A leading header with headId -2 stands for no subject
        // filter. A null map leaves the panel empty, which lets opening the tab request it again.
        adapter1.getData().clear();

        HashMap<String, List<VocationNewEntity.chilllBean>> map = entity.getEntity();
        if (map != null) {
            adapter1.addData(new TagSectionBean(true, "全部", -2));
            List<VocationNewEntity.chilllBean> father = map.get("0");
            if (father != null) {
                for (VocationNewEntity.chilllBean bean : father) {
                    adapter1.addData(new TagSectionBean(true, bean.getSubjectName(), bean.getId()));

                    List<VocationNewEntity.chilllBean> child = map.get(String.valueOf(bean.getId()));
                    if (child != null) {
                        for (VocationNewEntity.chilllBean bean1 : child) {
                            adapter1.addData(new TagSectionBean(new TagBean(bean1.getId(), bean1.getSubjectName())));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showDataSuccess(CourseListEntity entity) {
        // Page 1 replaces the rows so a refresh or filter change drops the old results; later
        // pages append. Both refresh states are ended since either may be running.
        if (currentPage == 1) {
            mAdapter.setNewData(entity.getEntity().getList());
        } else {
            mAdapter.addData(entity.getEntity().getList());
        }
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    public void showFaceGiveTeacherSucc(FaceGiveTeacherBean entity) {
        // Rebuilds the filter panel: a type section with fixed ids 10000 to 10003, where 10000
        // means no type filter, then a teacher section starting with id 0 for no teacher filter
        // and one row per returned teacher. A teacher id of 10000 or more would be treated as a
        // type by the click handler.
        adapter3.getData().clear();
        adapter3.addData(new TagSectionBean(true, "按类型"));
        adapter3.addData(new TagSectionBean(new TagBean(10000, "全部")));
        adapter3.addData(new TagSectionBean(new TagBean(10001, "课程包")));
        adapter3.addData(new TagSectionBean(new TagBean(10002, "录播")));
        adapter3.addData(new TagSectionBean(new TagBean(10003, "直播")));
        adapter3.addData(new TagSectionBean(true, "按讲师"));
        adapter3.addData(new TagSectionBean(new TagBean(0, "全部")));
        if (entity.getEntity() != null) {
            for (FaceGiveTeacherBean.EntityBean bean : entity.getEntity()) {
                adapter3.addData(new TagSectionBean(new TagBean(bean.getId(), bean.getTeacherName())));
            }
        }
    }

    @Override
    public void applyResult() {
        // Load-more stops requesting pages until a pull-down refresh or filter change clears
        // isEnd.
        isEnd = true;
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    public void showDataError(String error) {
        ToastUtil.showShort(error);
        // After a failed later page, step back so the next load-more asks for the same page again;
        // page 1 stays 1.
        if (currentPage > 1) {
            currentPage--;
        }
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    public void showClassListData(ClassAllEntity entity) {

    }

    @Override
    public void onAddClassSuccess(AddClassEntity entity) {

    }
}
