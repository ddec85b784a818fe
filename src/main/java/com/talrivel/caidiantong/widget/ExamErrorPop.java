/*
 * Shows a one-button error notice on the shared message layout. Cancel is hidden, the caller
 * supplies the text through setErrorTitle, and OK closes the popup before notifying the
 * OnExamErrorClickListener.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.talrivel.caidiantong.R;

import razerdp.basepopup.BasePopupWindow;

public class ExamErrorPop extends BasePopupWindow {
    private OnExamErrorClickListener onExamErrorClickListener;

    public ExamErrorPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        // With cancel gone, OK, back press and a touch outside are the only ways to close the
        // popup, and only OK reaches the listener.
        findViewById(R.id.pop_msg_cancel).setVisibility(View.GONE);
        findViewById(R.id.pop_msg_ok).setOnClickListener(v -> {
            dismiss();
            // Dismiss runs first, so the listener is called while the popup is already closing.
            onExamErrorClickListener.onExamErrorClick();
        });
    }

    /**
     * No default message is set in the constructor, so the text stays as the layout defines it
     * until this is called.
     */
    public void setErrorTitle(String title) {
        ((TextView) findViewById(R.id.pop_msg_text)).setText(title);
    }

    public void setOnExamErrorClickListener(OnExamErrorClickListener onExamErrorClickListener) {
        this.onExamErrorClickListener = onExamErrorClickListener;
    }

    public interface OnExamErrorClickListener {
        void onExamErrorClick();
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
