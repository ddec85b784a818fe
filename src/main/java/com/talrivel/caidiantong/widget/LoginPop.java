/*
 * Tells the user their login has expired and offers to sign in again. OK dismisses and then calls
 * the OnExitClickListener. Cancel, back press or a touch outside only dismiss and leave the
 * session prompt unanswered.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.talrivel.caidiantong.R;

import razerdp.basepopup.BasePopupWindow;

public class LoginPop extends BasePopupWindow {
    private OnExitClickListener onExitClickListener;

    public LoginPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        ((TextView) findViewById(R.id.pop_msg_text)).setText("您的登录已失效，请重新登录");
        ((TextView) findViewById(R.id.pop_msg_ok)).setText("重新登录");
        findViewById(R.id.pop_msg_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.pop_msg_ok).setOnClickListener(v -> {
            // Dismiss comes first, so the listener runs while the popup is already closing.
            dismiss();
            onExitClickListener.onExitClick();
        });
    }

    /**
     * Must be called before the popup is shown, since OK calls the listener without a check.
     */
    public void setOnExitClickListener(OnExitClickListener onExitClickListener) {
        this.onExitClickListener = onExitClickListener;
    }

    public interface OnExitClickListener {
        void onExitClick();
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
