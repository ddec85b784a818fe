/*
 * Popup that shows a message set through setInfo and offers two buttons, with exam_goon_exam
 * closing it. onCreatePopupView inflates the layout and also finds the info text view, so setInfo
 * works only after that has run. Button clicks pass through onClick, which ends by recording the
 * click for analytics. No tap-to-dismiss area is supplied, and touch-outside is left at the base
 * class default.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;

import razerdp.basepopup.BasePopupWindow;

public class ClosePop extends BasePopupWindow implements View.OnClickListener {

    private TextView info;
    private OnCloseClickListener onCloseClickListener;
    private View groupView;

    public ClosePop(Context context) {
        super(context);
        bindEvent();
    }

    /**
     * Buttons get listeners only if groupView is already inflated when the constructor calls this.
     */
    private void bindEvent() {
        if (groupView != null) {
            groupView.findViewById(R.id.exam_still_exit).setOnClickListener(this);
            groupView.findViewById(R.id.exam_goon_exam).setOnClickListener(this);
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        groupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_close, null);
        info = groupView.findViewById(R.id.info);
        return groupView;
    }

    @Override
    public View initAnimaView() {
        return groupView.findViewById(R.id.group_pop_card_view);
    }

    /**
     * info is null until onCreatePopupView has run, so calling this earlier throws
     * NullPointerException.
     */
    public void setInfo(String str) {
        info.setText(str);
    }

    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // exam_goon_exam dismisses the popup. Every click, handled by the switch or not, still
            // reaches the tracking call below.
            case R.id.exam_goon_exam:
                ClosePop.this.dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnCloseClickListener {
        void onCloseClick();
    }
}
