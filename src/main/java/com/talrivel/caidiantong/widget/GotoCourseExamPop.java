/*
 * Asks, in a scale-animated popup on the shared message layout, whether to go and take the exam
 * this section requires. Cancel dismisses. OK only calls the OnGotoCourseExamClickListener and
 * leaves the popup open, so that listener decides whether to dismiss it.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.talrivel.caidiantong.R;

import razerdp.basepopup.BasePopupWindow;

public class GotoCourseExamPop extends BasePopupWindow {
    private OnGotoCourseExamClickListener onGotoCourseExamClickListener;

    public GotoCourseExamPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        ((TextView) findViewById(R.id.pop_msg_text)).setText("本节需要完成考试，是否现在去考试？");
        ((TextView) findViewById(R.id.pop_msg_ok)).setText("去考试");
        findViewById(R.id.pop_msg_cancel).setOnClickListener(v -> dismiss());
        // No dismiss follows this call, and the listener must be set before OK is tapped.
        findViewById(R.id.pop_msg_ok).setOnClickListener(v -> onGotoCourseExamClickListener.onGotoCourseExamClick());
    }

    public void setOnGotoCourseExamClickListener(OnGotoCourseExamClickListener onGotoCourseExamClickListener) {
        this.onGotoCourseExamClickListener = onGotoCourseExamClickListener;
    }

    public interface OnGotoCourseExamClickListener {
        void onGotoCourseExamClick();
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
