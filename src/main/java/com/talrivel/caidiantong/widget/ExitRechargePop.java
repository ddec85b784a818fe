/*
 * Confirms leaving a recharge screen, with the back key enabled and touches outside ignored. Its
 * layout reuses the order popup's button ids. Each tap reports 1 for order_still_exit or 2 for
 * goon_pay to the listener and then closes the popup itself. onCreatePopupView keeps the inflated
 * root in groupView, where bindEvent and initAnimaView look up their views.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.talrivel.caidiantong.R;

import razerdp.basepopup.BasePopupWindow;

public class ExitRechargePop extends BasePopupWindow implements View.OnClickListener {
    private OnRechargeExitClickListener onRechargeExitClickListener;
    private View groupView;

    public ExitRechargePop(Context context) {
        super(context);
        setBackPressEnable(true);//设置返回键消失
        setDismissWhenTouchOuside(false);//设置点击外部不消失
        bindEvent();
    }

    private void bindEvent() {
        if (groupView != null) {
            // These ids must exist in popup_recharge_exit, because findViewById returning null
            // here would fail at setOnClickListener.
            groupView.findViewById(R.id.order_still_exit).setOnClickListener(this);
            groupView.findViewById(R.id.goon_pay).setOnClickListener(this);
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        groupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_recharge_exit, null);
        return groupView;
    }

    @Override
    public View initAnimaView() {
        return groupView.findViewById(R.id.group_pop_card_view);
    }

    /**
     * Needs to be called before the popup is shown and clicked, since both onClick branches call
     * this listener.
     */
    public void setOnExamExitClickListener(OnRechargeExitClickListener onRechargeExitClickListener) {
        this.onRechargeExitClickListener = onRechargeExitClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_still_exit:
                // The listener runs before dismiss, so the popup is still showing while the
                // listener handles the type; tapping goon_pay, for example, sends 2 and then
                // closes it.
                onRechargeExitClickListener.onRechargeExitClick(1);
                dismiss();
                break;
            case R.id.goon_pay:
                onRechargeExitClickListener.onRechargeExitClick(2);
                dismiss();
                break;
        }
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    public interface OnRechargeExitClickListener {
        void onRechargeExitClick(int type);
    }

}
