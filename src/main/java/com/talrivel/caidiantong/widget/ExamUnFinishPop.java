/*
 * Shows a popup warning that an exam is unfinished, with two buttons whose clicks go to a
 * caller-supplied listener. onCreatePopupView inflates the layout and keeps its root in groupView.
 * bindEvent then wires both buttons to onClick. initAnimaView looks up the card inside that same
 * root for the default scale animation to play on.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.talrivel.caidiantong.R;

import razerdp.basepopup.BasePopupWindow;

public class ExamUnFinishPop extends BasePopupWindow implements View.OnClickListener {
    private OnExamUnFinishClickListener onExamUnFinishClickListener;
    private View groupView;

    public ExamUnFinishPop(Context context) {
        super(context);
        // This runs after super(context), so groupView is non-null here only if the base
        // constructor already called onCreatePopupView; since the field has no initializer, that
        // value is not reset before this line.
        bindEvent();
    }

    private void bindEvent() {
        if (groupView != null) {
            groupView.findViewById(R.id.exam_still_put).setOnClickListener(this);
            groupView.findViewById(R.id.exam_goon_exam).setOnClickListener(this);
        }

    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        groupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_exam_un_finish, null);
        return groupView;
    }

    @Override
    public View initAnimaView() {
        return groupView.findViewById(R.id.group_pop_card_view);
    }

    public void setOnExamUnFinishClickListener(OnExamUnFinishClickListener onExamUnFinishClickListener) {
        this.onExamUnFinishClickListener = onExamUnFinishClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Continue closes the popup before telling the listener, while the other button tells
            // the listener without closing, leaving dismissal to it; both need a listener set
            // before any click.
            case R.id.exam_goon_exam:
                dismiss();
                onExamUnFinishClickListener.onExamContinueClick();
                break;
            case R.id.exam_still_put:
                onExamUnFinishClickListener.onExamUnFinishClick();
                break;
        }
    }

    public interface OnExamUnFinishClickListener {
        void onExamUnFinishClick();

        void onExamContinueClick();
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }
}
