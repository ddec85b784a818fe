/*
 * Shows the user's exam history as a paged list with pull-to-refresh, load-more and a drop-down
 * menu for sort order and type filter. Every request goes through getExamHistory(page, order,
 * type) on the presenter. getExamHistoryAgain resets to page 1 and empties the list, load-more
 * moves to the next page, and showDataSuccess appends each result. applyResult sets a flag that
 * blocks further load-more. The buttons on each row start an exam, request a new copy through the
 * presenter (answered by showExam), or open the analysis screen with a bundle. The fields set by
 * those clicks are read later by showExamAnalysisData.
 */
package com.talrivel.caidiantong.exam.acticity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.adapter.TagSectionAdapter;
import com.talrivel.caidiantong.added.adapter.TagSortAdapter;
import com.talrivel.caidiantong.added.bean.TagBean;
import com.talrivel.caidiantong.added.bean.TagSectionBean;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.exam.adapter.ExamHistoricalAdapter;
import com.talrivel.caidiantong.exam.contract.ExamMyHistoryContract;
import com.talrivel.caidiantong.exam.entity.CreateCustomExamEntity;
import com.talrivel.caidiantong.exam.entity.ExamMyHistoryEntity;
import com.talrivel.caidiantong.exam.entity.SelfEvaluationEntity;
import com.talrivel.caidiantong.exam.presenter.ExamMyHistoryPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.RefreshUtil;
import com.talrivel.caidiantong.util.SnackbarUtil;
import com.talrivel.caidiantong.widget.DropDownMenu;
import com.talrivel.caidiantong.widget.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 考试  我的历史记录
 */
public class ExamMyHistoryActivity extends BaseActivity<ExamMyHistoryPresenter, ExamMyHistoryEntity> implements ExamMyHistoryContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemChildClickListener, ExamHistoricalAdapter.OnChildBtnClickListener {
    @BindView(R.id.exam_history_refresh)
    BGARefreshLayout examHistoryRefresh;
    @BindView(R.id.exam_history_recyclerView)
    RecyclerView examHistoryRecyclerView;
    @BindView(R.id.containerView)
    FrameLayout containerView;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Type filter id from the filter menu: 0 is all, and 1 to 4 are the listed exam kinds.
     */
    private int type;
    /**
     * Index order must match tabs: the sort popup first, then the filter popup.
     */
    private List<View> popupViews = new ArrayList<>();
    private String[] tabs = {"排序", "筛选"};

    private ExamMyHistoryPresenter examMyHistoryPresenter;
    /**
     * 1-based page number sent as a string.
     */
    private int currentPage = 1;
    /**
     * True after applyResult; load-more then shows a snackbar instead of requesting. Every reload
     * clears it.
     */
    private boolean isLoadMore;
    /**
     * The adapter shares this same list, so clear or addAll followed by notifyDataSetChanged
     * updates the screen.
     */
    private ArrayList<ExamMyHistoryEntity.EntityBean> examHistoryData;
    private ExamHistoricalAdapter examHistoricalAdapter;
    private TagSortAdapter adapter1;
    private TagSectionAdapter adapter2;
    /**
     * Sort id from the sort menu (0, 1 or 3); it starts at 0, so tapping the default entry first
     * only closes the menu.
     */
    private int order;
    /**
     * These fields record the last row button pressed; showExamAnalysisData reads them to pick its
     * target screen.
     */
    private boolean isEval;
    private int Id;
    private int examType;
    private int recordId;

    @Override
    protected View injectTarget() {
        return this.findViewById(R.id.exam_history_stateView);
    }

    @Override
    public ExamMyHistoryPresenter getPresenter() {
        examMyHistoryPresenter = new ExamMyHistoryPresenter(this);
        return examMyHistoryPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_my_history;
    }

    @Override
    protected void initView() {
        examMyHistoryPresenter.attachView(this, this);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        examHistoryRefresh.setRefreshViewHolder(refreshViewHolder);
        examHistoryRefresh.setDelegate(this);
        examHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        initDropDownMenu();
        // The loading view shows until the first result; onResume makes the first request.
        showLoadingView();
    }

    private void initDropDownMenu() {
        // Both popups inflate the same layout and differ only in the adapter given to their
        // recycle_view.
        View orderView = View.inflate(this, R.layout.view_drop_down_menu, null);
        View fliterView = View.inflate(this, R.layout.view_drop_down_menu, null);

        popupViews.add(orderView);
        popupViews.add(fliterView);


        RecyclerView recycleView1 = orderView.findViewById(R.id.recycle_view);
        recycleView1.setLayoutManager(new FlowLayoutManager());
        adapter1 = new TagSortAdapter();
        recycleView1.setAdapter(adapter1);
        adapter1.addData(new TagBean(0, "按默认排序"));
        adapter1.addData(new TagBean(1, "按考试时间排序"));
        adapter1.addData(new TagBean(3, "按分数排序"));
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TagBean id = (TagBean) adapter1.getItem(position);
                // Choosing the sort already in use only closes the menu, which avoids a reload.
                if (id.getId() == order) {
                    dropDownMenu.closeMenu();
                    return;
                }

                dropDownMenu.closeMenu();

                order = id.getId();
                currentPage = 1;
                getExamHistoryAgain();

            }
        });

        RecyclerView recycleView2 = fliterView.findViewById(R.id.recycle_view);
        recycleView2.setLayoutManager(new FlowLayoutManager());
        adapter2 = new TagSectionAdapter();
        recycleView2.setAdapter(adapter2);
        adapter2.addData(new TagSectionBean(true, "按类型"));
        adapter2.addData(new TagSectionBean(new TagBean(0, "全部")));
        adapter2.addData(new TagSectionBean(new TagBean(1, "仿真测验")));
        adapter2.addData(new TagSectionBean(new TagBean(2, "考点练习")));
        adapter2.addData(new TagSectionBean(new TagBean(3, "错题练习")));
        adapter2.addData(new TagSectionBean(new TagBean(4, "自由组卷")));
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TagSectionBean sectionBean = (TagSectionBean) adapter2.getItem(position);
                if (sectionBean != null) {
                    // Section headers are not selectable and are ignored.
                    if (sectionBean.isHeader) {

                    } else {
                        TagBean id = sectionBean.t;
                        // Choosing the filter already in use only closes the menu.
                        if (id.getId() == type) {
                            dropDownMenu.closeMenu();
                            return;
                        }
                        // Updates the highlighted tag and the tab label before the reload starts,
                        // for example setting the label to 仿真测验 when that item is picked.
                        adapter2.setSelectId(id.getId());
                        adapter2.notifyDataSetChanged();
                        dropDownMenu.setTabText(position == 0 ? tabs[1] : id.getName());
                        dropDownMenu.closeMenu();
                        type = id.getId();
                        currentPage = 1;
                        getExamHistoryAgain();
                    }
                }
            }
        });

        dropDownMenu.setDropDownMenu(new ArrayList<>(Arrays.asList(tabs)), popupViews);
    }

    @Override
    protected void initData() {
        // Reuses the list if it exists so the adapter and later calls keep one shared instance.
        if (examHistoryData == null) {
            examHistoryData = new ArrayList<>();
        }
        if (examHistoryData.size() > 0) {
            examHistoryData.clear();
        }

        examHistoricalAdapter = new ExamHistoricalAdapter(R.layout.iitem_exam_historical, examHistoryData);
        // Animates items every time they appear, not only the first time.
        examHistoricalAdapter.isFirstOnly(false);
        examHistoricalAdapter.setOnChildBtnClickListener(this);
        examHistoryRecyclerView.setAdapter(examHistoricalAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen returns, for example after an exam or an
        // analysis screen closes.
        getExamHistoryAgain();
    }

    @Override
    public void showDataSuccess(ExamMyHistoryEntity examMyHistoryEntity) {
        List<ExamMyHistoryEntity.EntityBean> entity = examMyHistoryEntity.getEntity().getList();
        // Appends the page; getExamHistoryAgain cleared the list before requesting page 1, so a
        // reload replaces the old rows.
        examHistoryData.addAll(entity);
        examHistoricalAdapter.notifyDataSetChanged();
        // Both states end because the same callback serves refresh and load-more.
        examHistoryRefresh.endRefreshing();
        examHistoryRefresh.endLoadingMore();

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void applyResult() {
        // Stops further load-more until the next reload and ends any spinner still running.
        isLoadMore = true;
        examHistoryRefresh.endRefreshing();
        examHistoryRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String error) {
        super.showDataError(error);
        examHistoryRefresh.endRefreshing();
        examHistoryRefresh.endLoadingMore();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        getExamHistoryAgain();
    }

    private void getExamHistoryAgain() {
        // Resets the page on every path, including a sort or filter change.
        currentPage = 1;
        // The null check covers a call before initData has created the list.
        if (examHistoryData != null) {
            examHistoryData.clear();
            examHistoricalAdapter.notifyDataSetChanged();
        }
        examMyHistoryPresenter.getExamHistory(String.valueOf(currentPage), order, type);
        // A new query may have more pages, so the no-more flag is cleared.
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false tells the refresh layout not to show a loading-more state.
        if (isLoadMore) {
            SnackbarUtil.ShortSnackbar(examHistoryRecyclerView, "没有更多数据了", 1).show();
            return false;

        }
        // Advances before the request, so page 1 becomes 2 and filters are kept.
        currentPage++;
        examMyHistoryPresenter.getExamHistory(String.valueOf(currentPage), order, type);
        return true;
    }

    @Override
    //考试历史 子控件 点击事件
    public void onChildBtnClick(int position, ExamMyHistoryEntity.EntityBean entityBean) {
        Bundle bundle = new Bundle();
        // position is the index of the button inside the row, not the row's index in the list.
        switch (position) {
            case 0:
                //开始做题
                ExamBeginAcitivity.start(this, entityBean.getId());
                break;
            case 1:
                //再做一套
                mPresenter.startAgainExam(String.valueOf(entityBean.getId()));
                break;
            case 2:
                //查看试题
                Id = entityBean.getId();
                examType = entityBean.getType();
                showLoadingView();
                // Cases 2 and 3 open the same screen with the same keys and differ only in
                // EXAM_EVAL_KEY.
                isEval = false;
                bundle.putInt(Constant.EXAM_TYPE_KEY, examType);
                bundle.putBoolean(Constant.HISTORY_TO_ANALYSIS, true);
                bundle.putInt(Constant.EXAM_RECORD_ID, Id);
                bundle.putBoolean(Constant.EXAM_EVAL_KEY, isEval);
                startActivity(ExamAnalysisActivity.class, bundle);
                break;
            case 3:
                //自评
                isEval = true;
                Id = entityBean.getId();
                examType = entityBean.getType();
                recordId = entityBean.getId();
                bundle.putInt(Constant.EXAM_TYPE_KEY, examType);
                bundle.putBoolean(Constant.HISTORY_TO_ANALYSIS, true);
                bundle.putInt(Constant.EXAM_RECORD_ID, Id);
                bundle.putBoolean(Constant.EXAM_EVAL_KEY, isEval);
                startActivity(ExamAnalysisActivity.class, bundle);
                break;
        }
    }

    @Override
    /**
     * 分析的数据返回
     */
    public void showExamAnalysisData(SelfEvaluationEntity selfEvaluationEntity) {
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable(Constant.EXAM_REPORT_TO_ANALYSIS, selfEvaluationEntity);
        bundle1.putInt(Constant.EXAM_TYPE_KEY, examType);
        // For a self-evaluation, a record with status 2, marking 1 and marked 1 opens the analysis
        // screen using the recordId saved on click. Any other record opens the exercise report
        // with the id and type taken from the response.
        if (isEval) {
            if (selfEvaluationEntity.getEntity().getExamRecord().getStatus() == 2 && selfEvaluationEntity.getEntity().getExamRecord().getMarking() == 1 && selfEvaluationEntity.getEntity().getExamRecord().getMarked() == 1) {
                bundle1.putBoolean(Constant.EXAM_EVAL_KEY, false);
                bundle1.putInt(Constant.EXAM_RECORD_ID, recordId);
                startActivity(ExamAnalysisActivity.class, bundle1);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.EXAM_RECORD_ID, selfEvaluationEntity.getEntity().getExamRecord().getId());
                bundle.putInt(Constant.EXAM_TYPE_KEY, selfEvaluationEntity.getEntity().getExamRecord().getType());
                bundle1.putSerializable(Constant.EXAM_REPORT_TO_ANALYSIS, selfEvaluationEntity);
                startActivity(ExamExerciseReportActivity.class, bundle);
            }
        } else {
            // Without self-evaluation, the analysis screen opens with the history flag and the
            // response's record id.
            bundle1.putBoolean(Constant.HISTORY_TO_ANALYSIS, true);
            bundle1.putInt(Constant.EXAM_RECORD_ID, selfEvaluationEntity.getEntity().getExamRecord().getId());
            startActivity(ExamAnalysisActivity.class, bundle1);
        }
    }


    @Override
    public void showExam(CreateCustomExamEntity createCustomExamEntity) {
        // The history screen stays open beneath the new exam and reloads in onResume when it
        // returns.
        ExamBeginAcitivity.start(this, createCustomExamEntity.getEntity());
    }
}
