/*
 * Tells the user how to join a class. The constructor's isFree flag picks the wording: study the
 * class's courses when true, buy them when false, with a matching OK label. OK calls the
 * OnJoinClickListener and then dismisses; cancel only dismisses.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.talrivel.caidiantong.R;

import razerdp.basepopup.BasePopupWindow;

public class JoinClassPop extends BasePopupWindow {
    private OnJoinClickListener onJoinClickListener;

    /**
     * isFree is read only here, so the wording is fixed for the life of this popup.
     */
    public JoinClassPop(Context context, boolean isFree) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        ((TextView) findViewById(R.id.pop_msg_text)).setText(isFree ? "学习本班级的课程后即可加入班级" : "购买本班级的课程后即可加入班级");
        ((TextView) findViewById(R.id.pop_msg_ok)).setText(isFree ? "去学习" : "去购买");
        findViewById(R.id.pop_msg_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.pop_msg_ok).setOnClickListener(v -> {
            // Runs before dismiss; the listener has to be set before the user taps OK.
            onJoinClickListener.onJoinClassClick();
            dismiss();
        });
    }

    public void setOnJoinClickListener(OnJoinClickListener onJoinClickListener) {
        this.onJoinClickListener = onJoinClickListener;
    }

    public interface OnJoinClickListener {
        void onJoinClassClick();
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
