/*
 * Lists membership plans and lets the user pick one plan and open it. initView attaches the
 * presenter and sets up the list. initData shows the loading state and asks the presenter for
 * plans, and reloadActivity asks again. The presenter returns the plans through showDataSuccess. A
 * tap on a row marks that row as the only checked one and stores its id in memberId. The open
 * button then starts SubmitOrderActivity with that id. getPresenter must run before initView and
 * initData, which use the field it sets.
 */
package com.talrivel.caidiantong.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.MemberListAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.MyMemberContract;
import com.talrivel.caidiantong.entity.UserMemberBuyRecord;
import com.talrivel.caidiantong.entity.UserMemberEntity;
import com.talrivel.caidiantong.entity.UserMemberListEntity;
import com.talrivel.caidiantong.presenter.MyMemberPresenter;
import com.talrivel.caidiantong.util.Constant;

import java.util.ArrayList;
import java.util.List;

public class OpenMemberActivity extends BaseActivity<MyMemberPresenter, UserMemberListEntity>
        implements MyMemberContract.View, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.member_list_recyclerView)
    RecyclerView memberListRecyclerView;
    @BindView(R.id.no_record)
    RelativeLayout no_record;
    @BindView(R.id.open_now)
    Button open_now;
    /**
     * Set only in getPresenter and used by initView, initData and reloadActivity.
     */
    private MyMemberPresenter myMemberPresenter;
    /**
     * The list whose check flags onItemClick resets; showDataSuccess replaces it with each
     * non-empty result.
     */
    private List<UserMemberListEntity.EntityBean> mMemberDatas;
    private MemberListAdapter memberListAdapter;
    /**
     * Id of the selected plan, where 0 means no selection. New data does not reset it.
     */
    private int memberId;


    @Override
    public void applyResult() {

    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.member_stateView);
    }

    @Override
    protected void reloadActivity() {
        // Queries the plan list again, without the loading view that initData shows.
        myMemberPresenter.queryUserMemberList();
    }

    @Override
    public MyMemberPresenter getPresenter() {
        myMemberPresenter = new MyMemberPresenter(this);
        return myMemberPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_member;
    }

    @Override
    protected void initView() {
        myMemberPresenter.attachView(this, this);
        memberListRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Creates the list only when it is still null, so existing data is kept.
        if (mMemberDatas == null) {
            mMemberDatas = new ArrayList<>();
        }
        memberListAdapter = new MemberListAdapter(R.layout.item_member_list, mMemberDatas);
        memberListAdapter.setOnItemClickListener(this);
        memberListRecyclerView.setAdapter(memberListAdapter);
    }

    @Override
    protected void initData() {
        showLoadingView();
        myMemberPresenter.queryUserMemberList();
    }

    @Override
    public void showDataSuccess(UserMemberListEntity model) {
        // An empty result shows the no-record view and hides both the list and the open button, so
        // nothing can be opened. mMemberDatas and the adapter keep any earlier data.
        if (model.getEntity().size() == 0) {
            no_record.setVisibility(View.VISIBLE);
            memberListRecyclerView.setVisibility(View.GONE);
            open_now.setVisibility(View.GONE);
        } else {
            no_record.setVisibility(View.GONE);
            memberListRecyclerView.setVisibility(View.VISIBLE);
            open_now.setVisibility(View.VISIBLE);
            // Points mMemberDatas at the new entity list, so the unchecking loop in onItemClick
            // covers the rows now shown.
            mMemberDatas = model.getEntity();
            memberListAdapter.setNewData(model.getEntity());
        }

    }

    /**
     * 查询是否是会员身份返回
     *
     * @param model
     */
    @Override
    public void showIsMember(UserMemberEntity model) {

    }

    @Override
    public void userMemberBuyRecordResult(UserMemberBuyRecord userMemberBuyRecord) {

    }

    @OnClick({R.id.member_list_back, R.id.open_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.member_list_back:
                finish();
                break;
            case R.id.open_now:
                // Opens only when a plan was tapped. A plan whose id is 0 leaves memberId at 0 and
                // gets the prompt instead.
                if (memberId != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_MEMBER);
                    bundle.putInt(Constant.MEMBER_ID_KEY, memberId);
                    startActivity(SubmitOrderActivity.class, bundle);
                    // Finishes this screen after starting the order screen, so back from the order
                    // does not return here.
                    finish();
                } else {
                    showShortToast("请选择要开通的会员");
                }

                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Unchecks every plan first, so only one stays checked. For example, tapping position 1
        // with id 7 sets memberId to 7 and leaves only that row checked.
        for (UserMemberListEntity.EntityBean entityBean : mMemberDatas) {
            entityBean.setCheck(false);
        }
        UserMemberListEntity.EntityBean item = (UserMemberListEntity.EntityBean) adapter.getItem(position);
        memberId = item.getId();
        item.setCheck(true);
        // Redraws the whole list, because any row may have lost its check mark.
        adapter.notifyDataSetChanged();
    }
}
