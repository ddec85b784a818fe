/*
 * Shows a confirmation card for leaving an exam and forwards the user's choice to an
 * OnExamExitClickListener. onCreatePopupView inflates the layout into groupView, and bindEvent
 * then wires both buttons to onClick, so groupView must be assigned before bindEvent runs. The
 * continue button reports and closes the popup; the exit button only reports, leaving the popup
 * open for the listener to handle.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;

import razerdp.basepopup.BasePopupWindow;

public class ExamExitPop extends BasePopupWindow implements View.OnClickListener {

    private OnExamExitClickListener onExamExitClickListener;
    /**
     * This field has no initializer, so a value assigned while the super constructor runs is not
     * reset after it returns.
     */
    private View groupView;

    public ExamExitPop(Context context) {
        super(context);
        bindEvent();
    }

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
    public View onCreatePopupView() {
        groupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_exam_exit, null);
        return groupView;
    }

    @Override
    public View initAnimaView() {
        return groupView.findViewById(R.id.group_pop_card_view);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    public void setOnExamExitClickListener(OnExamExitClickListener onExamExitClickListener) {
        this.onExamExitClickListener = onExamExitClickListener;
    }
    public interface OnExamExitClickListener {
        void onExamExitClick();
        void onExamExitContinueClick();
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both branches call the listener without a null check, so setOnExamExitClickListener must
        // run before either button can be tapped.
        switch (v.getId()) {
            case R.id.exam_goon_exam:
                onExamExitClickListener.onExamExitContinueClick();
                dismiss();
                break;
            case R.id.exam_still_exit:
                onExamExitClickListener.onExamExitClick();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
