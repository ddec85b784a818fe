/*
 * Lets the user link or unlink QQ and WeChat accounts. initData asks BindingPresenter for the
 * current bindings, and showDataSuccess records which platforms are bound and shows their names.
 * Tapping a row opens an unbind popup if that platform is flagged as bound, otherwise a bind
 * popup. The presenter's onBindingSuccess and onUnBindingSuccess callbacks then flip the flag and
 * row text. bindingPresenter is assigned only in getPresenter, so that call must come before
 * initView, initData or reloadActivity.
 */
package com.talrivel.caidiantong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.BindingContract;
import com.talrivel.caidiantong.entity.BindingEntity;
import com.talrivel.caidiantong.presenter.BindingPresenter;
import com.talrivel.caidiantong.util.ToastUtil;
import com.talrivel.caidiantong.widget.BindingPop;
import com.talrivel.caidiantong.widget.UnBindingPop;

/**
 * 模板功能：账号绑定界面
 */
public class BindingActivity extends BaseActivity<BindingPresenter, BindingEntity>
    implements BindingContract.View {

  /**
   * Type strings sent to unBinding; both success callbacks compare the incoming type with
   * QQ_UNBIND_TYPE and treat any other value as WeChat.
   */
  private static final String QQ_UNBIND_TYPE = "QQ";
  private static final String WECHAT_UNBIND_TYPE = "WEIXIN";
  @BindView(R.id.binding_title_back)
  ImageView bindingTitleBack;
  @BindView(R.id.binding_qq)
  LinearLayout bindingQq;
  @BindView(R.id.binding_wechat)
  LinearLayout bindingWechat;
  @BindView(R.id.qq_binding)
  TextView qqBinding;
  @BindView(R.id.wechat_binding)
  TextView wechatBinding;
  private BindingPresenter bindingPresenter;
  /**
   * Decide which popup a row tap opens; updated by showDataSuccess and the two success callbacks.
   */
  private boolean isQQBinding;
  private boolean isWeChatBinding;

  @Override
  protected View injectTarget() {
    return findViewById(R.id.content_layout);
  }

  @Override
  protected void initView() {
    // Attached before any listener is set so presenter results can reach this view once the user
    // starts binding or unbinding.
    bindingPresenter.attachView(this, this);
    bindingTitleBack.setOnClickListener(view -> {
      finish();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    });
    bindingQq.setOnClickListener(view -> {
      if (isQQBinding) {
        UnBindingPop unBindingPop = new UnBindingPop(BindingActivity.this);
        unBindingPop.showPopupWindow();
        // s is the value UnBindingPop hands back; it is forwarded unchanged with the platform
        // type.
        unBindingPop.setOnUnBindClickListener(s -> {
          bindingPresenter.unBinding(QQ_UNBIND_TYPE, s);
        });
      } else {
        BindingPop bindingPop = new BindingPop(BindingActivity.this);
        bindingPop.showPopupWindow();
        bindingPop.setOnConfirmClickListener(() -> {
          // Binding passes the share platform name QQ.NAME; which row updates afterwards is
          // decided by the type the presenter reports to onBindingSuccess.
          bindingPresenter.bindingWith(QQ.NAME);
        });
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    });
    bindingWechat.setOnClickListener(view -> {
      if (isWeChatBinding) {
        UnBindingPop unBindingPop = new UnBindingPop(BindingActivity.this);
        unBindingPop.showPopupWindow();
        unBindingPop.setOnUnBindClickListener(
            s -> bindingPresenter.unBinding(WECHAT_UNBIND_TYPE, s));
      } else {
        BindingPop bindingPop = new BindingPop(BindingActivity.this);
        bindingPop.showPopupWindow();
        bindingPop.setOnConfirmClickListener(() -> {
          bindingPresenter.bindingWith(Wechat.NAME);
        });
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    });
  }

  @Override
  public BindingPresenter getPresenter() {
    bindingPresenter = new BindingPresenter(this);
    return bindingPresenter;
  }

  @Override
  protected void initData() {
    bindingPresenter.queryUserBundling();
  }

  @Override
  public void showDataError(String error) {
    ToastUtil.showShort(error);
    showContentView();
  }

  @Override
  public void showDataSuccess(BindingEntity data) {
    // Flags are only ever set to true here; a platform missing from the response keeps whatever
    // flag and text it already had.
    if (data.getEntity() != null) {
      if (data.getEntity().getQQ() != null) {
        isQQBinding = true;
        qqBinding.setText(data.getEntity().getQQ().getName());
      }
      if (data.getEntity().getWEIXIN() != null) {
        isWeChatBinding = true;
        wechatBinding.setText(data.getEntity().getWEIXIN().getName());
      }
    }
  }

  @Override
  public void onBindingSuccess(String type, String name) {
    // type must be non-null, since equals is called on it; for example, type "WEIXIN" takes the
    // else branch and updates the WeChat row.
    if (type.equals(QQ_UNBIND_TYPE)) {
      isQQBinding = true;
      qqBinding.setText(name);
    } else {
      isWeChatBinding = true;
      wechatBinding.setText(name);
    }
    showShortToast("绑定成功");
  }

  @Override
  public void onUnBindingSuccess(BindingEntity bindingEntity, String type) {
    if (type.equals(QQ_UNBIND_TYPE)) {
      isQQBinding = false;
      qqBinding.setText("绑定");
    } else {
      isWeChatBinding = false;
      wechatBinding.setText("绑定");
    }
    // The toast text comes from the server's message in the unbind response rather than a fixed
    // string.
    showShortToast(bindingEntity.getMessage());
  }

  @Override
  protected void reloadActivity() {
    // Repeats the same query as initData, so a reload refreshes both rows through showDataSuccess.
    bindingPresenter.queryUserBundling();
  }

  @Override
  public void unRegisterSomething() {

  }

  @Override
  public void applyResult() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.binding_activity;
  }
}
