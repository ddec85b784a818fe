/*
 * Shows a scale-animated popup on the shared message layout that asks whether to buy the course
 * before studying it. OK calls the OnPayClickListener and then dismisses. Cancel, back press or a
 * touch outside only dismiss.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.talrivel.caidiantong.R;

import razerdp.basepopup.BasePopupWindow;

public class CoursePayPop extends BasePopupWindow {
    private OnPayClickListener onPayClickListener;

    public CoursePayPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        ((TextView) findViewById(R.id.pop_msg_text)).setText("购买课程后才能学习，是否立即购买？");
        ((TextView) findViewById(R.id.pop_msg_ok)).setText("立即购买");
        findViewById(R.id.pop_msg_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.pop_msg_ok).setOnClickListener(v -> {
            // The listener is called before dismiss, so setOnPayClickListener has to run before
            // the user can tap OK.
            onPayClickListener.onPayClick();
            dismiss();
        });
    }

    /**
     * Replaces the default purchase prompt set in the constructor; each call overwrites the last
     * text.
     */
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.pop_msg_text)).setText(title);
    }

    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    public interface OnPayClickListener {
        void onPayClick();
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
        // The scale animation runs on the card, not on the whole popup view.
        return findViewById(R.id.pop_msg_card);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }
}
