/*
 * Shows a single number fetched by the presenter and lets the user go back or trigger a
 * registration request. getPresenter builds the presenter and keeps it in a field, which initData
 * and the click handler then reuse. initData attaches this activity as the view and then calls
 * openExtension, whose result arrives in showDataSuccess or showDataError. When the presenter
 * reports applyResult, the screen closes.
 */
package com.talrivel.caidiantong.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.PrePromotionCenterContract;
import com.talrivel.caidiantong.entity.BaseBean;
import com.talrivel.caidiantong.presenter.PrePromotionCenterPresenter;

public class PrePromotionCenterActivity extends BaseActivity<PrePromotionCenterPresenter, BaseBean<Integer>> implements PrePromotionCenterContract.View {

    @BindView(R.id.regesit_count)
    TextView regesitCount;
    private PrePromotionCenterPresenter prePromotionCenterPresenter;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.stateView);
    }

    @Override
    public PrePromotionCenterPresenter getPresenter() {
        // Kept in a field because initData and onViewClicked call the presenter directly rather
        // than through the base class.
        prePromotionCenterPresenter = new PrePromotionCenterPresenter(this);
        return prePromotionCenterPresenter;
    }

    @Override
    protected void initData() {
        // Attaching comes before openExtension so the presenter has a view to deliver the result
        // or the error message to.
        prePromotionCenterPresenter.attachView(this, this);
        prePromotionCenterPresenter.openExtension();
    }

    @Override
    public void showDataSuccess(BaseBean<Integer> baseBean) {
        // The count is the bean's entity, shown as its plain text form.
        regesitCount.setText(String.valueOf(baseBean.getEntity()));
    }

    @Override
    public void showDataError(String result) {
        showShortToast(result);
    }

    @Override
    public void applyResult() {
        finish();
    }

    @OnClick({R.id.my_coupon_back, R.id.regesit_imeadtly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_coupon_back:
                finish();
                break;
            case R.id.regesit_imeadtly:
                // Only starts the request; the screen closes later, when the presenter calls
                // applyResult.
                prePromotionCenterPresenter.openAgentUser();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_promotion_center;
    }

    @Override
    protected void reloadActivity() {

    }

}
