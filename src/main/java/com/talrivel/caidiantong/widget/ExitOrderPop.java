/*
 * Confirms leaving an order screen; the back key closes it but touches outside do not. Both
 * buttons report to the listener as an int type, 1 for order_still_exit and 2 for goon_pay. The
 * popup is never dismissed from inside onClick, so the caller decides whether it closes.
 * Inflation, button wiring and the animated card all go through the one groupView root.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.talrivel.caidiantong.R;

import razerdp.basepopup.BasePopupWindow;

public class ExitOrderPop extends BasePopupWindow implements View.OnClickListener {
    private OnOrderExitClickListener onOrderExitClickListener;
    private View groupView;

    public ExitOrderPop(Context context) {
        super(context);
        setBackPressEnable(true);//设置返回键消失
        setDismissWhenTouchOuside(false);//设置点击外部不消失
        // As in the other popups, this wires the buttons only when groupView was set during
        // super(context).
        bindEvent();
    }

    private void bindEvent() {
        if (groupView != null) {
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
        groupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_order_exit, null);
        return groupView;
    }

    @Override
    public View initAnimaView() {
        return groupView.findViewById(R.id.group_pop_card_view);
    }

    /**
     * Must be called before either button is clicked, because onClick calls the stored listener
     * directly.
     */
    public void setOnExamExitClickListener(OnOrderExitClickListener onExamExitClickListener) {
        this.onOrderExitClickListener = onExamExitClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // For example, tapping goon_pay calls onOrderExitClick(2) and the popup stays showing
            // until the listener dismisses it.
            case R.id.order_still_exit:
                onOrderExitClickListener.onOrderExitClick(1);
                break;
            case R.id.goon_pay:
                onOrderExitClickListener.onOrderExitClick(2);
                break;
        }
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    public interface OnOrderExitClickListener {
        void onOrderExitClick(int type);
    }

}
