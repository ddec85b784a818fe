/*
 * A bottom-aligned list of report reasons. The constructor pushes the list to the bottom of its
 * parent and adds a header row, one row per REASONS entry and a cancel row. Tapping a reason
 * passes its 1-based type string and its text to the OnReportClickListener without dismissing, so
 * the listener decides when to close the popup. Cancel dismisses.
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

public class ReportPop extends BasePopupWindow {
    /**
     * The order sets the type codes: entry i is reported as String.valueOf(i + 1), so "垃圾广告" is
     * sent as "1" and "其他" as "5". Reordering or inserting a reason changes the codes that are
     * sent.
     */
    private static final String[] REASONS = {"垃圾广告", "色情低俗", "违法违规", "人身攻击", "其他"};
    private OnReportClickListener onReportClickListener;

    public ReportPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        LinearLayout list = (LinearLayout) findViewById(R.id.pop_list);
        ((LinearLayout) list.getParent()).setGravity(Gravity.BOTTOM);
        addItem(list, "举报原因").setTextColor(0xff999999);
        for (int i = 0; i < REASONS.length; i++) {
            final String type = String.valueOf(i + 1);
            final String reason = REASONS[i];
            // The popup stays open after a reason is chosen, and the listener has to be set before
            // any reason row is tapped.
            addItem(list, reason).setOnClickListener(v -> onReportClickListener.onReportClick(type, reason));
        }
        addItem(list, "取消").setOnClickListener(v -> dismiss());
    }

    /**
     * Appends a centred, full-width, 48dp-high text row and returns it so the caller can add a
     * color or a click listener.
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

    public void setOnReportClickListener(OnReportClickListener onReportClickListener) {
        this.onReportClickListener = onReportClickListener;
    }

    public interface OnReportClickListener {
        void onReportClick(String type, String reason);
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides the list up from 300dp below its resting place over 250ms.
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
        return getPopupWindowView();
    }
}
