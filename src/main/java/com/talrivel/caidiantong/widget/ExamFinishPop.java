/*
 * Shows a card asking whether to finish the exam and reports the answer to an
 * OnExamFinishClickListener; either button closes the popup after reporting. onCreatePopupView
 * inflates the layout into groupView, and bindEvent attaches both buttons to onClick, so groupView
 * must be assigned before bindEvent runs.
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

public class ExamFinishPop extends BasePopupWindow implements View.OnClickListener {

    private OnExamFinishClickListener onExamFinishClickListener;
    /**
     * This field is left without an initializer, so an assignment made during the super
     * constructor survives it.
     */
    private View groupView;

    public ExamFinishPop(Context context) {
        super(context);
        bindEvent();
    }

    private void bindEvent() {
        // A null groupView skips the binding, leaving both buttons without click handling.
        if (groupView != null) {
            groupView.findViewById(R.id.exam_finish_yes).setOnClickListener(this);
            groupView.findViewById(R.id.exam_finish_no).setOnClickListener(this);
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        groupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_exam_finish, null);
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

    public void setOnExamFinishClickListener(OnExamFinishClickListener onExamFinishClickListener) {
        this.onExamFinishClickListener = onExamFinishClickListener;
    }

    public interface OnExamFinishClickListener {
        void onExamFinishClick();

        void onExamDoneContinueClick();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The listener is invoked without a null check, so it must be set before the popup is
        // shown.
        switch (v.getId()) {
            case R.id.exam_finish_yes:
                onExamFinishClickListener.onExamFinishClick();
                dismiss();
                break;
            case R.id.exam_finish_no:
                onExamFinishClickListener.onExamDoneContinueClick();
                dismiss();
                break;
        }
        // Reports the click to the analytics SDK after any handling, for matched and unmatched ids
        // alike.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
