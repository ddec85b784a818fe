/*
 * Shows a paged, pull-to-refresh list of the user's questions for one question type taken from the
 * fragment arguments. initView reads that type, then initData attaches this view to the presenter,
 * requests the first page the first time and reuses the adapter if one already exists. Refresh and
 * load-more both ask the presenter for currentPage with that type, and the presenter answers
 * through showDataSuccess, applyResult or showDataError. Load-more is gated by the presenter's
 * isLoad flag, and tapping a row opens that question's detail screen.
 */
package com.talrivel.caidiantong.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.QuestionDetailActivity;
import com.talrivel.caidiantong.adapter.MyQuestionAdapter;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.contract.MyQuestionContract;
import com.talrivel.caidiantong.entity.MyQuestionEntity;
import com.talrivel.caidiantong.presenter.MyQuestionPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionFreeFragment extends BaseFragment<MyQuestionPresenter,MyQuestionEntity> implements MyQuestionContract.View,BGARefreshLayout.BGARefreshLayoutDelegate,BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.my_question_recyclerView)
    RecyclerView myQuestionRecyclerView;
    @BindView(R.id.my_question_refresh)
    BGARefreshLayout myQuestionRefresh;

    private MyQuestionPresenter myQuestionPresenter;

    /**
     * 1-based page index; page 1 replaces the adapter data and later pages are appended.
     */
    private int currentPage=1;
    private ArrayList<MyQuestionEntity.EntityBean.ListBean> mQuestionDatas;
    private MyQuestionAdapter myQuestionAdapter;
    private int questionType;
    @Override
    protected void doRetry() {
        myQuestionPresenter.getMyQuestionData(String.valueOf(currentPage),String.valueOf(questionType));
    }

    @Override
    public MyQuestionPresenter getPresenter() {
        myQuestionPresenter=new MyQuestionPresenter(getActivity());
        return myQuestionPresenter;
    }

    @Override
    protected void initView() {
       // The fragment must be created with arguments; a missing type key reads as 0.
       questionType = getArguments().getInt(Constant.QUESTION_TYPE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        myQuestionPresenter.attachView(this, getActivity());
        myQuestionRefresh.setDelegate(this);
        myQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // The first page is requested only while no list exists yet, so a later call reuses the
        // data already loaded.
        if (mQuestionDatas==null){
            mQuestionDatas = new ArrayList<>();
            showLoadingView();
            myQuestionPresenter.getMyQuestionData(String.valueOf(currentPage),String.valueOf(questionType));
        }
        if (myQuestionAdapter==null){
            BGAMeiTuanRefreshViewHolder refreshHolder = RefreshUtil.getRefreshHolder(true);
            myQuestionRefresh.setRefreshViewHolder(refreshHolder);
            myQuestionAdapter = new MyQuestionAdapter(R.layout.item_my_question,mQuestionDatas);
        }
        myQuestionAdapter.setOnItemClickListener(this);
        myQuestionAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        myQuestionAdapter.isFirstOnly(false);
        myQuestionRecyclerView.setAdapter(myQuestionAdapter);
    }

    @Override
    public void showDataError(String errorMessage) {
        // Only shows the message; the page index and the refresh animations are not touched here.
        showShortToast(errorMessage);
    }

    @Override
    public void showDataSuccess(MyQuestionEntity dataEntity) {
        // currentPage decides between replacing and appending, so refresh must set it to 1 before
        // its request.
        List<MyQuestionEntity.EntityBean.ListBean> list = dataEntity.getEntity().getList();
        if (currentPage==1){
            myQuestionAdapter.setNewData(list);
        }else{
            myQuestionAdapter.addData(list);
        }
        myQuestionRefresh.endRefreshing();
        myQuestionRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        //加载完成所有数据
        myQuestionRefresh.endRefreshing();
        myQuestionRefresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage=1;
        myQuestionPresenter.getMyQuestionData(String.valueOf(currentPage),String.valueOf(questionType));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The presenter's isLoad flag decides paging; false means no further page is requested and
        // the layout is told no load started.
        if (!myQuestionPresenter.isLoad) {
            return false;
        }
        currentPage++;
        myQuestionPresenter.getMyQuestionData(String.valueOf(currentPage),String.valueOf(questionType));
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_question;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int questionId = ((MyQuestionEntity.EntityBean.ListBean) adapter.getItem(position)).getId();
        // A new Bundle for each click, carrying only the question id.
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.QUESTIONID_KEY,questionId);
        startActivity(QuestionDetailActivity.class,bundle);
    }

    @Override
    protected int injectTarget() {
        return R.id.my_question_refresh;
    }
}
