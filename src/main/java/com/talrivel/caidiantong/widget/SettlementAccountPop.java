/*
 * Shows a confirmation popup, built from the shared message layout, saying that a settlement
 * request for a given cycle was submitted and for what amount. The cancel button is hidden,
 * leaving a single acknowledge button. Pressing it dismisses the popup first and then notifies the
 * optional listener. Back press and outside touches also close the popup but do not call the
 * listener.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.talrivel.caidiantong.R;

import razerdp.basepopup.BasePopupWindow;

public class SettlementAccountPop extends BasePopupWindow {
    private OnKnowClickListener onKnowClickListener;

    public SettlementAccountPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        ((TextView) findViewById(R.id.pop_msg_ok)).setText("我知道了");
        // Hiding cancel keeps acknowledgement as the only in-card way out.
        findViewById(R.id.pop_msg_cancel).setVisibility(View.GONE);
        findViewById(R.id.pop_msg_ok).setOnClickListener(v -> {
            dismiss();
            if (onKnowClickListener != null) {
                onKnowClickListener.onKnowClick();
            }
        });
    }

    /**
     * Both values are inserted into the sentence exactly as given, so the caller supplies an
     * already formatted amount.
     */
    public void setPopContent(String cycle, String price) {
        ((TextView) findViewById(R.id.pop_msg_text)).setText("第" + cycle + "周期的结算申请已提交，结算金额：" + price + "元");
    }

    public void setOnOnKnowClickListener(OnKnowClickListener onKnowClickListener) {
        this.onKnowClickListener = onKnowClickListener;
    }

    public interface OnKnowClickListener {
        void onKnowClick();
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_widget_msg);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.pop_msg_card);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }
}
