/*
 * Shows whether the user currently has a membership, along with a paged list of membership
 * purchase records. initData and reloadActivity ask the presenter for the membership status and
 * for page 1 of the records. showIsMember chooses between the member and non-member layouts by
 * checking the current time against the membership's begin and end times.
 * userMemberBuyRecordResult appends each page of records, and swaps in an empty-record view when
 * page 1 comes back empty. isLoadMore being true blocks any further load-more requests.
 */
package com.talrivel.caidiantong.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.MyMemberAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.MyMemberContract;
import com.talrivel.caidiantong.entity.UserMemberBuyRecord;
import com.talrivel.caidiantong.entity.UserMemberEntity;
import com.talrivel.caidiantong.entity.UserMemberListEntity;
import com.talrivel.caidiantong.presenter.MyMemberPresenter;
import com.talrivel.caidiantong.util.AppUtils;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * @Describe: 我的会员页面
 */

public class MyMemberActivity extends BaseActivity<MyMemberPresenter, UserMemberListEntity> implements MyMemberContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.member_last_time)
    TextView memberLastTime;

    @BindView(R.id.me_avator_simg)
    SimpleDraweeView meAvatorSimg;

    @BindView(R.id.member_userName)
    TextView memberUserName;

    @BindView(R.id.yes_open_layout)
    RelativeLayout yesOpenLayout;

    @BindView(R.id.no_open_layout)
    RelativeLayout noOpenLayout;

    @BindView(R.id.open_member_record)
    RecyclerView openMemberRecord;

    @BindView(R.id.goon_pay_member)
    Button goonPayMember;

    @BindView(R.id.no_record)
    RelativeLayout noRecord;

    @BindView(R.id.state_member_view)
    BGARefreshLayout stateMemberRefresh;

    private MyMemberAdapter myMemberAdapter;

    private MyMemberPresenter myMemberPresenter;

    /**
     * Taken from the launching intent in initView; shown only when the user is a member.
     */
    private String userName;

    private String userAvatarUrl;

    private ArrayList<UserMemberBuyRecord.EntityBean.ListBean> mMemberRecordDatas;

    /**
     * Page of purchase records to request; initData, reloadActivity and pull-down all reset it to
     * 1.
     */
    private int currentPage = 1;

    /**
     * True means no further pages should be fetched; applyResult and an empty first page set it,
     * and each fresh start clears it.
     */
    private boolean isLoadMore;
    @Override
    protected View injectTarget() {
        return findViewById(R.id.state_member_view);
    }

    @Override
    protected void reloadActivity() {
        currentPage = 1;
        // The list is cleared first because results are always appended, so page 1 would otherwise
        // duplicate the old rows.
        mMemberRecordDatas.clear();
        myMemberPresenter.queryMyMember();
        myMemberPresenter.userMemberBuyRecord(String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public MyMemberPresenter getPresenter() {
        return myMemberPresenter = new MyMemberPresenter(this);
    }

    @Override
    protected void initView() {
        myMemberPresenter.attachView(this, this);
        userName = getIntent().getStringExtra(Constant.USER_NAME_KEY);
        userAvatarUrl = getIntent().getStringExtra(Constant.USER_HEAD_URL);
        stateMemberRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        stateMemberRefresh.setDelegate(this);
        openMemberRecord.setHasFixedSize(true);
        openMemberRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (mMemberRecordDatas == null) {
            mMemberRecordDatas = new ArrayList<>();
        }
        myMemberAdapter = new MyMemberAdapter(R.layout.item_my_member_layout, mMemberRecordDatas);
        openMemberRecord.setAdapter(myMemberAdapter);
    }

    @Override
    public void showIsMember(UserMemberEntity entity) {
        // A null entity means there is no membership record, and the screen falls through to the
        // non-member layout.
        if (entity.getEntity() != null) {
            memberLastTime.setText(entity.getEntity().getEndTime());
            UserMemberEntity.EntityBean entityBean = entity.getEntity();
            //获取当前的时间
            String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            if (AppUtils.isInDate(currentTime, entityBean.getBeginTime(), entityBean.getEndTime())) {//是会员
                yesOpenLayout.setVisibility(View.VISIBLE);
                noOpenLayout.setVisibility(View.GONE);
                // The avatar URI is built from Constant.ONLINEPIC and the URL passed in by the
                // launching intent.
                meAvatorSimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, userAvatarUrl));
                memberUserName.setText(userName);
            } else {
                yesOpenLayout.setVisibility(View.GONE);
                noOpenLayout.setVisibility(View.VISIBLE);
            }
        } else {
            yesOpenLayout.setVisibility(View.GONE);
            noOpenLayout.setVisibility(View.VISIBLE);
        }

        stateMemberRefresh.endRefreshing();
        stateMemberRefresh.endLoadingMore();
    }

    @Override
    public void userMemberBuyRecordResult(UserMemberBuyRecord userMemberBuyRecord) {
        stateMemberRefresh.endRefreshing();
        stateMemberRefresh.endLoadingMore();
        // An empty list matters only on page 1: that case disables pull-down, blocks load-more and
        // replaces the list with the no-record view. An empty page 3 instead falls to the else
        // branch and appends nothing.
        if (userMemberBuyRecord.getEntity().getList().size() == 0 && currentPage == 1) {
            stateMemberRefresh.setPullDownRefreshEnable(false);
            isLoadMore = true;
            showDiyView(R.drawable.diy_account_empty, "没有开通记录哦~~~");
            stateMemberRefresh.setVisibility(View.GONE);
            noRecord.setVisibility(View.VISIBLE);
        } else {
            // Records are appended on every page; page 1 is correct only because every page-1 path
            // clears the list before requesting.
            mMemberRecordDatas.addAll(userMemberBuyRecord.getEntity().getList());
            myMemberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void initData() {
        showLoadingView();
        currentPage = 1;
        myMemberPresenter.queryMyMember();
        myMemberPresenter.userMemberBuyRecord(String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public void applyResult() {
        // The presenter calls this to mark that no more pages should be loaded, and both spinners
        // are stopped.
        isLoadMore = true;
        stateMemberRefresh.endRefreshing();
        stateMemberRefresh.endLoadingMore();
    }

    @Override
    public void showEmptyView(String messageInfo) {
        super.showEmptyView(messageInfo);
    }

    @Override
    public void showDataError(String error) {
        // The presenter's "record_null" error is treated as a non-member result, with no toast;
        // this branch leaves the refresh spinners running.
        if (error.equals("record_null")) {
            yesOpenLayout.setVisibility(View.GONE);
            noOpenLayout.setVisibility(View.VISIBLE);
        } else {
            showShortToast(error);
            stateMemberRefresh.endRefreshing();
            stateMemberRefresh.endLoadingMore();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_member;
    }


    @OnClick({R.id.member_list_back, R.id.open_now, R.id.goon_pay_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.member_list_back:
                finish();
                break;
            case R.id.open_now:
                startActivity(OpenMemberActivity.class);
                break;
            // Renewing and first-time opening both lead to the same OpenMemberActivity screen.
            case R.id.goon_pay_member:
                startActivity(OpenMemberActivity.class);
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        // Clears and notifies before the request so the list is empty while page 1 loads. Only the
        // records are refreshed here; membership status is not queried again.
        mMemberRecordDatas.clear();
        myMemberAdapter.notifyDataSetChanged();
        myMemberPresenter.userMemberBuyRecord(String.valueOf(currentPage));
        isLoadMore = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout not to enter its loading-more state.
        if (isLoadMore) {
            return false;
        } else {
            // Example: after page 1 has loaded, this requests "2", and its rows are appended in
            // userMemberBuyRecordResult.
            currentPage++;
            myMemberPresenter.userMemberBuyRecord(String.valueOf(currentPage));
            return true;
        }
    }

    @Override
    public void showDataSuccess(UserMemberListEntity userMemberListEntity) {

    }
}
