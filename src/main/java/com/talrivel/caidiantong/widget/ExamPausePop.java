/*
 * Shows a paused-exam card that displays a pause time string and asks whether to continue,
 * reporting the answer as a boolean to an OnIsContinueClickListener. The constructor passes the
 * time to bindEvent, which looks up timeTv in the view stored by onCreatePopupView and wires both
 * buttons. setPauseTime later rewrites that same text view.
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

public class ExamPausePop extends BasePopupWindow implements View.OnClickListener {


    private OnIsContinueClickListener onIsContinueClickListener;
    private View examPauseView;
    /**
     * This is set only in bindEvent's non-null branch, so setPauseTime needs that branch to have
     * run first.
     */
    private TextView timeTv;

    public ExamPausePop(Context context, String pause_time) {
        super(context);
        bindEvent(pause_time);
    }

    private void bindEvent( String pause_time) {

        // Depends on onCreatePopupView having stored examPauseView; without it, no text is set and
        // no button is wired.
        if (examPauseView != null) {

            timeTv = examPauseView.findViewById(R.id.pause_time_tv);
            timeTv.setText(pause_time);
            examPauseView.findViewById(R.id.exam_end_test).setOnClickListener(this);
            examPauseView.findViewById(R.id.exam_goon_test).setOnClickListener(this);

        }
    }
    public void setPauseTime(String pause_time){
        timeTv.setText(pause_time);
    }
    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        examPauseView = LayoutInflater.from(getContext()).inflate(R.layout.popup_exam_pause, null);
        return examPauseView;
    }

    @Override
    public View initAnimaView() {
        return examPauseView.findViewById(R.id.activation_pop_view);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }


    public void setOnIsContinueClickListener(OnIsContinueClickListener onDialogClickListener) {
        this.onIsContinueClickListener = onDialogClickListener;
    }

    public interface OnIsContinueClickListener {
        void onIsContinueClick(boolean isContinue);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Continue sends true and end sends false, and both then dismiss. The listener must
        // already be set.
        switch (v.getId()) {
            case R.id.exam_goon_test:
                onIsContinueClickListener.onIsContinueClick(true);
                dismiss();
                break;
            case R.id.exam_end_test:
                onIsContinueClickListener.onIsContinueClick(false);
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
