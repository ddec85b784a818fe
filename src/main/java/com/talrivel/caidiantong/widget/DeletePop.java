/*
 * Asks the user to confirm deleting the selected messages, in a scale-animated popup on the shared
 * message layout. OK notifies the OnConfirmClickListener and then dismisses. Cancel, back press or
 * a touch outside only dismiss and never reach the listener.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.talrivel.caidiantong.R;

import razerdp.basepopup.BasePopupWindow;

public class DeletePop extends BasePopupWindow {
    private OnConfirmClickListener onConfirmClickListener;

    public DeletePop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        ((TextView) findViewById(R.id.pop_msg_text)).setText("确定删除选中的消息吗？");
        findViewById(R.id.pop_msg_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.pop_msg_ok).setOnClickListener(v -> {
            // Called before dismiss, so the listener must already be set when the popup is shown.
            onConfirmClickListener.onConfirmClick();
            dismiss();
        });
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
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
