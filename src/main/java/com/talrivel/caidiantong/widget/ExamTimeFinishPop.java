/*
 * Shows a card telling the user the exam time is over, with one confirm button that reports to an
 * OnExamTimeFinishClickListener and then closes. onCreatePopupView stores the inflated layout in
 * groupView, and bindEvent wires the confirm button to onClick only when groupView is already set.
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

public class ExamTimeFinishPop extends BasePopupWindow implements View.OnClickListener {

    private OnExamTimeFinishClickListener onExamTimeFinishClickListener;
    /**
     * This field has no initializer, so a value assigned during the super constructor is kept
     * afterwards.
     */
    private View groupView;

    public ExamTimeFinishPop(Context context) {
        super(context);
        bindEvent();
    }

    private void bindEvent() {
        if (groupView != null) {
            groupView.findViewById(R.id.exam_finish_ok).setOnClickListener(this);
        }
    }

    @Override
    protected Animation initShowAnimation() {
        // Uses the library's default scale animation when shown.
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        groupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_exam_time_finish, null);
        return groupView;
    }

    @Override
    public View initAnimaView() {
        return groupView.findViewById(R.id.group_pop_card_view);
    }

    @Override
    public View getClickToDismissView() {
        // Returning null marks no view for click-to-dismiss.
        return null;
    }

    public void setOnExamTimeFinishClickListener(OnExamTimeFinishClickListener onExamTimeFinishClickListener) {
        this.onExamTimeFinishClickListener = onExamTimeFinishClickListener;
    }

    public interface OnExamTimeFinishClickListener {
        void onExamTimeFinishClick();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exam_finish_ok:
                // The listener is called without a null check, so it must be set before the button
                // is tapped.
                onExamTimeFinishClickListener.onExamTimeFinishClick();
                dismiss();
                break;
            case R.id.exam_finish_no:
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
