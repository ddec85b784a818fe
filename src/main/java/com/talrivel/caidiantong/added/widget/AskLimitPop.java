/*
 * Shows a fixed popup from popup_ask_limit whose cancel icon and confirm text both just dismiss
 * it. It has no callback, so no outside code learns which one was tapped.
 */
package com.talrivel.caidiantong.added.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.talrivel.caidiantong.R;

import razerdp.basepopup.BasePopupWindow;

public class AskLimitPop extends BasePopupWindow {
    public AskLimitPop(Context context) {
        super(context);
        bindEvent();
    }

    private void bindEvent() {
        findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_ask_limit);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.card_view);
    }

    @Override
    public View getClickToDismissView() {
        // No view is given to the base class as a click-to-dismiss view; the two listeners are the
        // only way out.
        return null;
    }
}
