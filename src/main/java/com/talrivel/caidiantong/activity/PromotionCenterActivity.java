/*
 * Shows a user's promotion dashboard: an income total, customer, order and subordinate counts, an
 * invite button, and a pageable list of promotable courses. initData asks the presenter for the
 * summary and for page currentPage of the course list, both keyed by the stored user id. The
 * presenter reports back through setPopularizeMainData, setExtension, showDataSuccess,
 * showDataError or applyResult. Pull-to-refresh resets currentPage to 1 and load-more increments
 * it, and that page number decides whether results replace or extend the adapter's rows. Values
 * kept from the summary (shareKey, agentId, isInvite, agentUserName) feed the click handlers that
 * open other screens or a share dialog.
 */
package com.talrivel.caidiantong.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.talrivel.caidiantong.adapter.PropeCenterAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.PromotionCenterContract;
import com.talrivel.caidiantong.entity.ExtensionEntity;
import com.talrivel.caidiantong.entity.PromotionDataEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.presenter.PromotionCenterPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.RefreshUtil;
import com.talrivel.caidiantong.widget.BottomDialog;

import java.util.ArrayList;
import java.util.List;

/*
 * 推广中心
 */

public class PromotionCenterActivity extends BaseActivity<PromotionCenterPresenter, PromotionDataEntity> implements PromotionCenterContract.View, BGARefreshLayout.BGARefreshLayoutDelegate,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * The view fields below are filled from these layout ids by
     * PromotionCenterActivity_ViewBinding, and are set back to null when it unbinds.
     */
    @BindView(R.id.total_income)
    TextView totalIncome;
    @BindView(R.id.red_point)
    ImageView redPoint;
    @BindView(R.id.client_num)
    TextView clientNum;
    @BindView(R.id.popularize_order)
    TextView popularizeOrder;
    @BindView(R.id.popularize_user)
    TextView popularizeUser;
    @BindView(R.id.popularize_recyclerView)
    RecyclerView popularizeRecyclerView;
    @BindView(R.id.popularize_refresh)
    BGARefreshLayout popularizeRefresh;
    @BindView(R.id.invite_friends_btn)
    LinearLayout inviteBtn;
    @BindView(R.id.rule_tv)
    TextView rule_tv;

    /**
     * Appended to Address.SHARE_KEY to form the invite link. isInvite starts false, so the invite
     * dialog cannot open before a summary response has set this.
     */
    private String shareKey;
    private PropeCenterAdapter propeCenterAdapter;
    /**
     * Assigned only in getPresenter, and every request in this class goes through this reference,
     * so it is null until getPresenter has run.
     */
    private PromotionCenterPresenter promotionCenterPresenter;
    private String shareUrl;
    private String agentUserName;
    /**
     * Whether this user may invite others; it picks the invite button's background and whether
     * tapping it does anything.
     */
    private boolean isInvite;
    /**
     * Passed to SubordinatePromoterActivity under Constant.AGENTID; it stays 0 until a summary
     * arrives.
     */
    private int agentId;
    private List<ExtensionEntity.Entity.EntityBean> courseListDatas;
    /**
     * A single Bundle reused for every course tap; each tap overwrites the same four keys before
     * the detail screen is started.
     */
    private Bundle bundle;
    /**
     * Page number sent to extension. Page 1 replaces the adapter's rows and any higher page
     * appends to them.
     */
    private int currentPage = 1;
    /**
     * While true, onBGARefreshLayoutBeginLoadingMore refuses to fetch. applyResult sets it and a
     * pull-to-refresh clears it.
     */
    private boolean isLoadMore;
    private int status;

    @Override
    public PromotionCenterPresenter getPresenter() {
        // Keeps the presenter it creates, so later calls reuse this instance instead of asking for
        // a new one.
        promotionCenterPresenter = new PromotionCenterPresenter(this);
        return promotionCenterPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion_center;
    }

    @Override
    protected void initView() {
        // On API 21 and above, lays the content out behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        }
        bundle = new Bundle();
        // Reuses any existing list but empties it, so the adapter built below always starts with
        // no rows.
        if(courseListDatas == null){
            courseListDatas = new ArrayList<>();
        }
        if (courseListDatas.size()>0){
            courseListDatas.clear();
        }
        // The view is attached here, before initData or any refresh callback issues a request.
        promotionCenterPresenter.attachView(this, this);
        BGAMeiTuanRefreshViewHolder bgaMeiTuanRefreshViewHolder = RefreshUtil.getRefreshHolder(true);
        popularizeRefresh.setRefreshViewHolder(bgaMeiTuanRefreshViewHolder);
        popularizeRefresh.setDelegate(this);
        popularizeRecyclerView.setHasFixedSize(true);
        popularizeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter wraps courseListDatas. Taps on a row open course details, and taps on a
        // row's child views open the share dialog.
        propeCenterAdapter = new PropeCenterAdapter(R.layout.item_recommend_course_pro_center_item, courseListDatas);
        propeCenterAdapter.setOnItemChildClickListener(this);
        propeCenterAdapter.setOnItemClickListener(this);
        popularizeRecyclerView.setAdapter(propeCenterAdapter);

    }
    @Override
    protected View injectTarget() {
        // Hands the popularize_state_view container to the base class, which uses it for its state
        // views.
        return findViewById(R.id.popularize_state_view);
    }

    @Override
    protected void reloadActivity() {

    }


    @Override
    protected void initData() {
        // The int user id from preferences is sent as its decimal string. The summary and list
        // requests are started one after the other without waiting for each other.
        showLoadingView();
        promotionCenterPresenter.getPopularizeMainData(String.valueOf(PreferencesUtils.getInt(this, Constant.USERIDKEY)));
        promotionCenterPresenter.extension(String.valueOf(PreferencesUtils.getInt(this, Constant.USERIDKEY)),
                String.valueOf(currentPage));
    }

    @Override
    public void setPopularizeMainData(PublicEntity publicEntity) {
        shareKey = publicEntity.getShareKey();
        // The income text is only replaced when the sum is non-empty, so a blank sum leaves
        // whatever the view already shows.
        if (!TextUtils.isEmpty(publicEntity.getEntity().getAgentIncome().getIncomeSumPrice())) {
            totalIncome.setText("\u327f" + publicEntity.getEntity().getAgentIncome().getIncomeSumPrice());
        }
        clientNum.setText(String.valueOf(publicEntity.getEntity().getCustomerNum()));
        popularizeOrder.setText(publicEntity.getEntity().getAgentIncome().getOrderNum());
        // userType 1 shows the subordinate count; any other type shows a fixed placeholder.
        if (publicEntity.getEntity().getUserType() == 1) {
            popularizeUser.setText(publicEntity.getEntity().getSunNum());
        } else {
            popularizeUser.setText("无");
        }
        agentId = publicEntity.getEntity().getId();
        isInvite = publicEntity.getEntity().isInvite();
        if (isInvite) {
            inviteBtn.setBackgroundResource(R.drawable.btn_shape_orang);
        } else {
            inviteBtn.setBackgroundResource(R.drawable.btn_shape_gray_ee);
        }
        shareUrl = publicEntity.getEntity().getShareUrl();
        agentUserName = publicEntity.getEntity().getAgentUserName();
    }

    @Override
    public void setExtension(ExtensionEntity extensionEntity) {
        // Example: after a pull-to-refresh currentPage is 1, so the new page replaces all rows;
        // after one load-more it is 2 and the rows are appended.
        if (currentPage == 1) {
            propeCenterAdapter.setNewData(extensionEntity.getEntity().getList());
        } else {
            propeCenterAdapter.addData(extensionEntity.getEntity().getList());
        }
        // Both spinners are stopped whichever gesture started the request, so neither stays
        // visible after a response.
        popularizeRefresh.endRefreshing();
        popularizeRefresh.endLoadingMore();
    }

    @Override
    public void showDataSuccess(PromotionDataEntity promotionDataEntity) {
        // Handles a combined response in one pass: it applies the same summary updates as
        // setPopularizeMainData and the same page rule as setExtension.
        PublicEntity publicEntity = promotionDataEntity.getPublicEntity();
        ExtensionEntity extensionEntity = promotionDataEntity.getExtensionEntity();
        shareKey = publicEntity.getShareKey();
        if (!TextUtils.isEmpty(publicEntity.getEntity().getAgentIncome().getIncomeSumPrice())) {
            totalIncome.setText("\u327f" + publicEntity.getEntity().getAgentIncome().getIncomeSumPrice());
        }
        clientNum.setText(String.valueOf(publicEntity.getEntity().getCustomerNum()));
        popularizeOrder.setText(publicEntity.getEntity().getAgentIncome().getOrderNum());
        if (publicEntity.getEntity().getUserType() == 1) {
            popularizeUser.setText(publicEntity.getEntity().getSunNum());
        } else {
            popularizeUser.setText("无");
        }
        agentId = publicEntity.getEntity().getId();
        isInvite = publicEntity.getEntity().isInvite();
        if (isInvite) {
            inviteBtn.setBackgroundResource(R.drawable.btn_shape_orang);
        } else {
            inviteBtn.setBackgroundResource(R.drawable.btn_shape_gray_ee);
        }
        shareUrl = publicEntity.getEntity().getShareUrl();
        agentUserName = publicEntity.getEntity().getAgentUserName();
        if (currentPage == 1) {
            propeCenterAdapter.setNewData(extensionEntity.getEntity().getList());
        } else {
            propeCenterAdapter.addData(extensionEntity.getEntity().getList());
        }
        popularizeRefresh.endRefreshing();
        popularizeRefresh.endLoadingMore();
    }

    @Override
    public void showDataError(String msg) {
        // A failure only stops the spinners; the current rows and currentPage are left unchanged.
        popularizeRefresh.endRefreshing();
        popularizeRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // Marks the list as exhausted: later load-more gestures return false until a
        // pull-to-refresh resets this flag.
        isLoadMore = true;
        popularizeRefresh.endRefreshing();
        popularizeRefresh.endLoadingMore();
    }

    @OnClick({R.id.popularize_back, R.id.total_income_btn, R.id.popularize_user_btn, R.id.invite_friends_btn, R.id.rule_tv})
    public void onViewClicked(View view) {
        // One handler serves five views, told apart by view id.
        switch (view.getId()) {
            case R.id.popularize_back:
                finish();
                break;
            case R.id.total_income_btn:
                // The red point is hidden as soon as the total-income entry is opened.
                redPoint.setVisibility(View.GONE);
                startActivity(TotalIncomeActivity.class);
                break;
            case R.id.popularize_user_btn:
                // A fresh Bundle is made here, unlike the shared field used for course taps.
                Bundle subBundle = new Bundle();
                subBundle.putInt(Constant.AGENTID, agentId);
                startActivity(SubordinatePromoterActivity.class, subBundle);
                break;
            case R.id.invite_friends_btn:
                // Does nothing unless inviting is allowed. The dialog shares SHARE_KEY plus
                // shareKey, with the agent's name and a fixed invitation line.
                if (isInvite) {
                    BottomDialog bottomDialog = new BottomDialog(Address.SHARE_KEY + shareKey, agentUserName, "邀请您成为推广员", null);
                    bottomDialog.show(this, 0);
                }
                break;
            case R.id.rule_tv:
                startActivity(RuleActivity.class);
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restarts from page 1, re-requests both the summary and the list, and re-enables
        // load-more.
        currentPage = 1;
        promotionCenterPresenter.getPopularizeMainData(String.valueOf(PreferencesUtils.getInt(this, Constant.USERIDKEY)));
        promotionCenterPresenter.extension(String.valueOf(PreferencesUtils.getInt(this, Constant.USERIDKEY)),
                String.valueOf(currentPage));
        isLoadMore = false;

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load is in progress, so it does not show a
        // spinner.
        if (isLoadMore) {
            return false;
        }
        // The page is advanced before the request so that setExtension sees a value above 1 and
        // appends; the summary is fetched again as well.
        currentPage++;
        promotionCenterPresenter.getPopularizeMainData(String.valueOf(PreferencesUtils.getInt(this, Constant.USERIDKEY)));
        promotionCenterPresenter.extension(String.valueOf(PreferencesUtils.getInt(this, Constant.USERIDKEY)),
                String.valueOf(currentPage));
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Copies the tapped course's id, type key, large mobile image URL and name into the shared
        // bundle for CourseDetailActivity.
        List<ExtensionEntity.Entity.EntityBean> data = adapter.getData();
        int id = data.get(position).getId();
        String courseTypeKey = data.get(position).getCourseTypeKey();
        bundle.putInt(Constant.COURSEID, id);
        bundle.putString(Constant.COURSE_TYPE_KEY, courseTypeKey);
        bundle.putString(Constant.COURSE_IMG_KEY, data.get(position).getImageMap().getMobileUrlMap().getLarge());
        bundle.putString(Constant.COURSE_NAME, data.get(position).getCourseName());
        startActivity(CourseDetailActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Builds the share dialog from the tapped course's own share URL, name, summary and small
        // mobile image.
        ExtensionEntity.Entity.EntityBean entityBean = (ExtensionEntity.Entity.EntityBean) adapter.getItem(position);
        BottomDialog bottomDialog = new BottomDialog(entityBean.getShareUrl(), entityBean.getCourseName(), entityBean.getSummary(), entityBean.getImageMap().getMobileUrlMap().getSmall());
        bottomDialog.show(this, 0);
    }
}
