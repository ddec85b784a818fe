/*
 * Shows one article whose id comes from the "articleId" extra, which is 0 when absent. initData
 * asks the presenter for the article. showDataSuccess fills in the title, time, view count, HTML
 * body and recommended list, keeps the entity for sharing, and reveals the share button and
 * recommendation label. Tapping a recommended item opens another instance of this same screen for
 * that item's id, so these screens stack. Both share views build a BottomDialog from the stored
 * entity.
 */
package com.talrivel.caidiantong.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.InformationDetailsAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.InformationListFragmentContract;
import com.talrivel.caidiantong.entity.InformationListEntity;
import com.talrivel.caidiantong.presenter.InformationListFragmentPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.widget.BottomDialog;
import com.zzhoujay.richtext.RichText;

public class InformationDetailsActivity extends BaseActivity<InformationListFragmentPresenter, InformationListEntity> implements InformationListFragmentContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.info_share)
    ImageView infoShare;
    @BindView(R.id.ll_informatino_details)
    LinearLayout llInformatinoDetails;
    @BindView(R.id.rcl)
    RecyclerView rcl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_richText)
    TextView tvRichText;
    @BindView(R.id.tv_headline)
    ImageView tvHeadline;

    @BindView(R.id.btn_share)
    TextView btn_share;
    @BindView(R.id.recommendation)
    TextView recommendation;
    private int articleId;
    private InformationDetailsAdapter adapter;
    private InformationListFragmentPresenter presenter;
    private InformationListEntity dataEntity;


    @Override
    protected void initData() {
        articleId = getIntent().getIntExtra("articleId", 0);
        presenter.attachView(this, this);
        // The request goes out before the adapter is created, and showDataSuccess uses the
        // adapter, so the result must arrive after initData returns.
        presenter.getInformationList(String.valueOf(articleId));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcl.setLayoutManager(linearLayoutManager);
        rcl.setNestedScrollingEnabled(false);
        adapter = new InformationDetailsAdapter(R.layout.item_information_list, null);
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        // With isFirstOnly(true), each row animates only the first time it appears.
        adapter.isFirstOnly(true);
        adapter.setOnItemClickListener(this);
        rcl.setAdapter(adapter);
    }
//获取数据资源成功
    @Override
    public void showDataSuccess(InformationListEntity entity) {
        InformationListEntity.EntityBean entity1 = entity.getEntity();
        // The count is joined to a suffix; for example, a clickNum of 12 shows "12浏览".
        tvCount.setText(entity1.getClickNum() + "浏览");
        tvTime.setText(entity1.getCreateTime());
        tvTitle.setText(entity1.getTitle());
        // The HTML body is rendered only when non-empty; otherwise tvRichText keeps whatever the
        // layout gave it.
        if (!TextUtils.isEmpty(entity.getEntity().getArticleContext().getContext())) {
            RichText.fromHtml(entity.getEntity().getArticleContext().getContext()).autoFix(true).into(tvRichText);
        }
        // Stored for the share actions, which read the share URL, title, intro and image from it.
        dataEntity = entity;
        adapter.setNewData(entity.getEntity().getRecommendList());
        // The share button and recommendation label appear only after data has loaded, so
        // btn_share is visible only once dataEntity is set.
        btn_share.setVisibility(View.VISIBLE);
        recommendation.setVisibility(View.VISIBLE);
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.ll_informatino_details);
    }

    @Override
    protected void reloadActivity() {

    }
 //点击条目
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // The id is read through the field adapter, which holds the same items as the parameter it
        // shadows.
        int id = this.adapter.getItem(position).getId();
        intent.putExtra("articleId",id);
        // Targets this same class, so each tap stacks another detail screen with the new
        // articleId.
        intent.setClass(InformationDetailsActivity.this,InformationDetailsActivity.class);
        startActivity(intent);
    }

    @Override
    public void showDataError(String msg) {

    }

    @Override
    public InformationListFragmentPresenter getPresenter() {
        presenter = new InformationListFragmentPresenter(this);
        return presenter;


    }

    @Override
    protected void initView() {

    }


    @Override
    public void applyResult() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_details;
    }

    @OnClick({R.id.iv_back, R.id.info_share, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.info_share://资讯分享
                // Both share views build the same dialog from the loaded data; a tap on the top
                // icon before loading does nothing.
                if (dataEntity == null) {
                    break;
                }
                // Dialog arguments, in order: share URL, title, brief introduction and the large
                // mobile image URL.
                BottomDialog informationDialog2 = new BottomDialog(dataEntity.getShareUrl(), dataEntity.getEntity().getTitle(), dataEntity.getEntity().getBriefIntroduction(), dataEntity.getEntity().getImageMap().getMobileUrlMap().getLarge());
                informationDialog2.show(InformationDetailsActivity.this, 0);
                break;
            case R.id.btn_share:
                // No null check here; this branch relies on btn_share becoming visible only in
                // showDataSuccess, after dataEntity is assigned.
                BottomDialog informationDialog = new BottomDialog(dataEntity.getShareUrl(), dataEntity.getEntity().getTitle(), dataEntity.getEntity().getBriefIntroduction(), dataEntity.getEntity().getImageMap().getMobileUrlMap().getLarge());
                informationDialog.show(InformationDetailsActivity.this, 0);
                break;
        }
    }


}
