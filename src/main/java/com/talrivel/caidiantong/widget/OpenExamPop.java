/*
 * Tells the user the section is finished and asks whether to enter the exam, using a
 * scale-animated popup on the shared message layout. OK calls the OnExamExitClickListener and then
 * dismisses. Cancel, back press or a touch outside only dismiss.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.talrivel.caidiantong.R;

import razerdp.basepopup.BasePopupWindow;

public class OpenExamPop extends BasePopupWindow {
    private OnExamExitClickListener onExamExitClickListener;

    public OpenExamPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        ((TextView) findViewById(R.id.pop_msg_text)).setText("本节已学完，是否进入考试？");
        ((TextView) findViewById(R.id.pop_msg_ok)).setText("进入考试");
        findViewById(R.id.pop_msg_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.pop_msg_ok).setOnClickListener(v -> {
            // Called before dismiss, so setOnExamExitClickListener must run before the user can
            // tap OK.
            onExamExitClickListener.onExamExitClick();
            dismiss();
        });
    }

    public void setOnExamExitClickListener(OnExamExitClickListener onExamExitClickListener) {
        this.onExamExitClickListener = onExamExitClickListener;
    }

    public interface OnExamExitClickListener {
        void onExamExitClick();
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
