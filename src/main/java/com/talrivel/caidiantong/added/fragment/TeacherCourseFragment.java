/*
 * Shows one teacher's courses grouped into category rows, and reloads the whole list on pull-down.
 * initView reads the teacher id from the arguments and makes one request. showDataSuccess rebuilds
 * the list from the response, adding one row for each non-empty category. There is no paging:
 * pull-up sends no request and doRetry does nothing. The fragment also registers itself with the
 * default EventBus.
 */
package com.talrivel.caidiantong.added.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.adapter.TeacherCourseAdapter;
import com.talrivel.caidiantong.added.bean.TeacherCourseBean;
import com.talrivel.caidiantong.added.bean.TeacherCourseTypeBean;
import com.talrivel.caidiantong.added.mvp.TeacherCourseContract;
import com.talrivel.caidiantong.added.mvp.TeacherCoursePresenter;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.util.RefreshUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   :课程
 * </pre>
 */
public class TeacherCourseFragment extends BaseFragment<TeacherCoursePresenter, TeacherCourseBean> implements TeacherCourseContract.View {
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.refresh)
    BGARefreshLayout refresh;
    private TeacherCourseAdapter mAdapter;
    private int teacherId;


    /**
     * Stores the id under "teacherId", the key that initView reads back.
     */
    public static TeacherCourseFragment newInstance(int teacherId) {

        Bundle args = new Bundle();
        args.putInt("teacherId", teacherId);
        TeacherCourseFragment fragment = new TeacherCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int injectTarget() {
        return R.id.rl_content;
    }

    @Override
    public TeacherCoursePresenter getPresenter() {
        return new TeacherCoursePresenter(getContext());
    }

    @Override
    protected void initView() {
        mPresenter.attachView(this, getContext());
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        BGAMeiTuanRefreshViewHolder meiTuanRefreshViewHolder = RefreshUtil.getRefreshHolder(true);
        refresh.setRefreshViewHolder(meiTuanRefreshViewHolder);
        refresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
                mPresenter.findTeacherCourseList(String.valueOf(teacherId));
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
                // Returns false without a request, because the whole list arrives in one response.
                return false;
            }
        });
        viewMain.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new TeacherCourseAdapter();
        mAdapter.bindToRecyclerView(viewMain);
        // This view, with its text set to "没有相关课程", shows whenever no category row is added.
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        TextView empty = emptyView.findViewById(R.id.tv_empty);
        empty.setText("没有相关课程");

        mAdapter.setEmptyView(emptyView);

        // Requires the arguments that newInstance sets. The refresh delegate reads teacherId only
        // on a later pull-down, so it sees the id stored here.
        teacherId = getArguments().getInt("teacherId");
        mPresenter.findTeacherCourseList(String.valueOf(teacherId));

    }


    @Override
    public void showDataSuccess(TeacherCourseBean teacherCourseBean) {
        // Old rows are cleared first, so a refresh never duplicates category rows.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        // Rows are added in a fixed order with types 0 to 3: package, recorded, live,
        // face-to-face. Each row carries the whole entity, not only its own list. Example: if only
        // VIDEO and LIVE are non-empty, the list shows two rows, typed 1 and 2.
        if (teacherCourseBean.getEntity().getCPACKAGE() != null && !teacherCourseBean.getEntity().getCPACKAGE().isEmpty()) {
            mAdapter.addData(new TeacherCourseTypeBean(0, "课程包", teacherCourseBean.getEntity()));
        }
        if (teacherCourseBean.getEntity().getVIDEO() != null && !teacherCourseBean.getEntity().getVIDEO().isEmpty()) {
            mAdapter.addData(new TeacherCourseTypeBean(1, "录播", teacherCourseBean.getEntity()));
        }
        if (teacherCourseBean.getEntity().getLIVE() != null && !teacherCourseBean.getEntity().getLIVE().isEmpty()) {
            mAdapter.addData(new TeacherCourseTypeBean(2, "直播", teacherCourseBean.getEntity()));
        }
        if (teacherCourseBean.getEntity().getCourseOfflineList() != null && !teacherCourseBean.getEntity().getCourseOfflineList().isEmpty()) {
            mAdapter.addData(new TeacherCourseTypeBean(3, "面授课", teacherCourseBean.getEntity()));
        }
        refresh.endRefreshing();
    }

    @Override
    public void showDataError(String msg) {
        // Only the pull-down indicator is in use, so an error, like applyResult, just stops it and
        // leaves the current rows in place.
        refresh.endRefreshing();
    }

    @Override
    public void applyResult() {
        refresh.endRefreshing();
    }

    @Override
    protected void doRetry() {

    }

}
