/*
 * Shows a signed-in user's purchased courses as a paged, pull-to-refresh list, and switches to a
 * list of recommended courses for a guest or when the presenter reports Constant.REQ_RECOMMEND as
 * its error. initView builds both adapters and the header view, then initData attaches this view
 * to the presenter and picks the list by the stored user id. The presenter answers through
 * showDataSuccess, showDataError, applyResult and recommendCourseEntity, which replace or extend
 * the data and stop the refresh layout's animations. currentPage and isLoadMore are shared between
 * the refresh callbacks and those results, and tapping a row opens a live or recorded course
 * detail screen.
 */
package com.talrivel.caidiantong.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.CourseDetailActivity;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.activity.MainActivity;
import com.talrivel.caidiantong.adapter.MyCourseAdapter;
import com.talrivel.caidiantong.adapter.RecommendCourselAdapter;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.contract.MyCourseContract;
import com.talrivel.caidiantong.entity.MyCourseEntity;
import com.talrivel.caidiantong.entity.RecommendEntity;
import com.talrivel.caidiantong.main.LiveDetailNewAct;
import com.talrivel.caidiantong.presenter.MyCoursePresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCourseFragment extends BaseFragment<MyCoursePresenter, MyCourseEntity> implements MyCourseContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.mycourse_recycler)
    RecyclerView mycourseRecycler;
    @BindView(R.id.mycourse_refresh)
    BGARefreshLayout mycourseRefresh;

    private MyCoursePresenter myCoursePresenter;
    private MyCourseAdapter myCourseAdapter;
    private RecommendCourselAdapter recommendAdapter;

    private View headView;
    private TextView mycourseChooseBuy;
    /**
     * One Bundle reused by every row click, so it still holds keys put there by earlier clicks.
     */
    private Bundle bundle;

    /**
     * 1-based page of the purchased-course list; page 1 replaces the adapter data and higher pages
     * append to it.
     */
    private int currentPage = 1;
    /**
     * Set to true by applyResult and by the recommend fallback, after which load-more requests are
     * refused until a pull-down refresh clears it.
     */
    private boolean isLoadMore;//标识是否已无更多数据可加载
    private List<MyCourseEntity.EntityBean.ListBean> mCourseDatas;
    private List<RecommendEntity.EntityBean.CourseMapListBean> mRecommnedDatas;
    private TextView moreCourse;

    /**
     * Requests the current page again rather than restarting at page 1.
     */
    protected void doRetry() {
        myCoursePresenter.getMyCourseList(String.valueOf(currentPage), null);
    }

    @Override
    public MyCoursePresenter getPresenter() {
        // The presenter is kept in a field because doRetry, initData and the refresh callbacks all
        // call it, so this must have run before any of them.
        myCoursePresenter = new MyCoursePresenter(getActivity());
        return myCoursePresenter;
    }

    @Override
    protected void initView() {
        bundle = new Bundle();
        BGAMeiTuanRefreshViewHolder refreshHolder = RefreshUtil.getRefreshHolder(true);
        mycourseRefresh.setRefreshViewHolder(refreshHolder);
        mycourseRefresh.setDelegate(this);
        mycourseRecycler.setHasFixedSize(true);
        mycourseRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The header must exist before the recommend adapter below adds it as its header.
        initHead();

        //默认我的课程
        if (mCourseDatas == null) {
            mCourseDatas = new ArrayList<>();
        }
        // mCourseDatas is the list handed to the adapter; showDataSuccess changes the rows through
        // setNewData and addData on the adapter.
        myCourseAdapter = new MyCourseAdapter(R.layout.item_recommend_course, mCourseDatas,getContext());
        mycourseRecycler.setAdapter(myCourseAdapter);
        myCourseAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        // With isFirstOnly(false) the load animation plays again each time a row scrolls back into
        // view, while the first 3 rows are shown without it.
        myCourseAdapter.isFirstOnly(false);
        myCourseAdapter.setNotDoAnimationCount(3);
        myCourseAdapter.setOnItemClickListener(this);

        //推荐adapter处理
        if (mRecommnedDatas == null) {
            mRecommnedDatas = new ArrayList<>();
        }
        recommendAdapter = new RecommendCourselAdapter(R.layout.item_recommend_course, mRecommnedDatas);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RecommendEntity.EntityBean.CourseMapListBean> data = adapter.getData();
                // The course id is always passed; only VIDEO courses also get the type, large
                // mobile image and name that CourseDetailActivity reads.
                bundle.putInt(Constant.COURSEID, data.get(position).getId());//courseId
                //区分视频课程与直播课程ID
                if (data.get(position).getCourseTypeKey().equals("VIDEO")) {
                    bundle.putString(Constant.COURSE_TYPE_KEY, data.get(position).getCourseTypeKey());
                    bundle.putString(Constant.COURSE_IMG_KEY, data.get(position).getImageMap().getMobileUrlMap().getLarge());
                    bundle.putString(Constant.COURSE_NAME, data.get(position).getCourseName());
                    startActivity(CourseDetailActivity.class, bundle);
                } else {//直播课程
                    startActivity(LiveDetailNewAct.class, bundle);
                }
            }
        });
        // Only the recommend list carries the header, so it appears just while that adapter is on
        // the recycler.
        recommendAdapter.addHeaderView(headView);
        recommendAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        recommendAdapter.isFirstOnly(false);
        recommendAdapter.setNotDoAnimationCount(3);

    }

    @Override
    protected void initData(Bundle bundle) {
        myCoursePresenter.attachView(this, getActivity());
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        // A stored user id equal to Constant.USERDEFAULTID means a guest, who sees recommendations
        // with pull-down refresh turned off.
        if (localUserId== Constant.USERDEFAULTID){
            mycourseRecycler.setAdapter(recommendAdapter);
            mycourseRefresh.setPullDownRefreshEnable(false);
            isLoadMore=false;
            myCoursePresenter.getRecommendCourseList();
        }else {
            myCoursePresenter.getMyCourseList(String.valueOf(currentPage), null);
        }
    }

    private void initHead() {
        headView = getHeaderView(this);
    }

    private View getHeaderView(View.OnClickListener onClickListener) {

        // Inflated with the recycler's parent for layout params but not attached, because the
        // adapter adds it to the list itself.
        headView = getActivity().getLayoutInflater().inflate(R.layout.head_my_course, (ViewGroup) mycourseRecycler.getParent(), false);
        mycourseChooseBuy = headView.findViewById(R.id.mycourse_choose_buy);
        moreCourse = headView.findViewById(R.id.course_recommend_more);
        //为TextView添加监听事件
        moreCourse.setOnClickListener(onClickListener);
        mycourseChooseBuy.setOnClickListener(onClickListener);
        return headView;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mycourse;
    }

    @Override
    protected int injectTarget() {
        return R.id.mycourse_refresh;
    }



    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            // Resetting to page 1 before the request makes showDataSuccess replace the list
            // instead of appending, and clearing isLoadMore lets paging start again.
            currentPage = 1;
            myCoursePresenter.getMyCourseList(String.valueOf(currentPage), null);
            isLoadMore=false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout no load is starting; guests and lists already
        // marked complete never request a further page.
        if (localUserId==Constant.USERDEFAULTID){
            return false;
        }
        if (isLoadMore) {
            return false;
        }
        // The page is advanced before the request; a failed request steps it back in
        // showDataError.
        currentPage++;
        myCoursePresenter.getMyCourseList(String.valueOf(currentPage), null);
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<MyCourseEntity.EntityBean.ListBean> data = adapter.getData();
        String courseKey = data.get(position).getCourseTypeKey();
        if (data.get(position).getCourse() == null) {
            showShortToast("该课程为无效课程!");
            return;
        }
        //判断直播课程还是录制课程
        bundle.putInt(Constant.COURSEID, data.get(position).getCourse().getId());
        // Comparing from the literal keeps a null type key on the recorded-course branch rather
        // than throwing.
        if ("LIVE".equals(courseKey)) {//直播课程

            startActivity(LiveDetailNewAct.class, bundle);
        } else { //录制课程
            bundle.putInt(Constant.COURSEID, data.get(position).getCourse().getId());
            bundle.putString(Constant.COURSE_TYPE_KEY, data.get(position).getCourse().getCourseTypeKey());
            bundle.putString(Constant.COURSE_IMG_KEY, data.get(position).getCourse().getImageMap().getMobileUrlMap().getLarge());
            bundle.putString(Constant.COURSE_NAME, data.get(position).getCourse().getCourseName());
            bundle.putString(Constant.ORDER_NUM_KEY, data.get(position).getOrderNo());
            startActivity(CourseDetailActivity.class, bundle);
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mycourse_choose_buy:
                // Only a guest is sent to login; for a signed-in user this click does nothing
                // beyond tracking.
                if (localUserId==Constant.USERDEFAULTID){
                    startActivity(LoginActivity.class,bundleHere);
                }
                 break;
        }
        // Every click, matched or not, is reported to Sensors Analytics after the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //数据错误请求处理
    @Override
    public void showDataError(String errorMessage) {
        // This error code is the presenter's signal to show recommendations, so the list is
        // swapped and paging is marked finished.
        if (errorMessage.equals(Constant.REQ_RECOMMEND)) {
            mycourseRecycler.setAdapter(recommendAdapter);
            myCoursePresenter.getRecommendCourseList();
            mycourseRefresh.setPullDownRefreshEnable(false);
            isLoadMore=true;
        }else if (getResources().getString(R.string.logout).equals(errorMessage)) {
            ((MainActivity) getActivity()).showLogoutDialog();
        }else {
            showShortToast(errorMessage);
            // Steps back the page that failed so the next load-more asks for it again: a failure
            // on page 3 leaves currentPage at 2, and the next load-more requests 3.
            if (currentPage > 1) {
                currentPage--;
            }
            mycourseRefresh.endRefreshing();
            mycourseRefresh.endLoadingMore();
        }
    }

    //请求数据成功
    @Override
    public void showDataSuccess(MyCourseEntity dataEntity) {
        // Turned back on because the recommend fallback may have disabled pull-down refresh.
        mycourseRefresh.setPullDownRefreshEnable(true);
        //记得移除头部View
        if (myCourseAdapter.getHeaderLayoutCount() == 1) {
            myCourseAdapter.removeHeaderView(headView);
        }
        if (currentPage == 1) {
            myCourseAdapter.setNewData(dataEntity.getEntity().getList());
        } else {
            myCourseAdapter.addData(dataEntity.getEntity().getList());
        }
        mycourseRefresh.endRefreshing();
        mycourseRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // The presenter calls this when no further data is left, so paging stops until the next
        // pull-down refresh.
        isLoadMore = true;
        mycourseRefresh.endRefreshing();
        mycourseRefresh.endLoadingMore();
    }

    //拉取推荐课程
    @Override
    public void recommendCourseEntity(RecommendEntity recEntity) {
        // A response without an entity leaves the recommend list as it was.
        if (recEntity.getEntity()!=null){
            recommendAdapter.setNewData(recEntity.getEntity().getCourseMapList());
        }
    }
}
