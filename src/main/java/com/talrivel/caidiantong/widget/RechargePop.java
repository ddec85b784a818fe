/*
 * A bottom list popup offering fixed recharge amounts. The constructor fills the list layout with
 * a header row, one row per PRICES entry and a cancel row, all built by addItem. Tapping an amount
 * dismisses the popup and then passes that amount to the OnRechargeItemClickLister. The list
 * slides in from 300dp below its resting place over 250ms.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.util.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

public class RechargePop extends BasePopupWindow {
    /**
     * Each entry becomes one row, shown in this order between the header and cancel.
     */
    private static final double[] PRICES = {50, 100, 200, 500, 1000};
    private OnRechargeItemClickLister onRechargeItemClickLister;

    public RechargePop(Context context) {
        // Spans the full width and takes only the height its content needs.
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setAutoLocatePopup(true);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        LinearLayout list = (LinearLayout) findViewById(R.id.pop_list);
        // The header row gets a grey color and no click listener, so it serves only as a label.
        addItem(list, "请选择充值金额").setTextColor(0xff999999);
        for (final double price : PRICES) {
            // The cast drops the fraction only for the label: 50.0 shows as "50元", while the
            // listener still receives 50.0. The listener must be set before an amount is tapped.
            addItem(list, (int) price + "元").setOnClickListener(v -> {
                dismiss();
                onRechargeItemClickLister.onRechargeItemClick(price);
            });
        }
        addItem(list, "取消").setOnClickListener(v -> dismiss());
    }

    /**
     * Builds a centred, full-width, 48dp-high text row and appends it to list. It returns the row
     * so the caller can change its color or attach a click listener.
     */
    private TextView addItem(LinearLayout list, String text) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextSize(15);
        item.setTextColor(0xff333333);
        item.setGravity(Gravity.CENTER);
        list.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, DimensUtils.dipToPx(getContext(), 48));
        return item;
    }

    public void setOnRechargeItemClickLister(OnRechargeItemClickLister onRechargeItemClickLister) {
        this.onRechargeItemClickLister = onRechargeItemClickLister;
    }

    public interface OnRechargeItemClickLister {
        void onRechargeItemClick(double price);
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(DimensUtils.dipToPx(getContext(), 300), 0, 250);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_widget_list);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.pop_list);
    }

    @Override
    public View getClickToDismissView() {
        // Hands the whole popup view to the base class as the view that dismisses the popup when
        // clicked.
        return getPopupWindowView();
    }
}
