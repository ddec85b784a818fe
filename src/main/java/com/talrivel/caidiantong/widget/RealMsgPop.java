/*
 * Shows a fixed explanation of the real-exam mock test with a single acknowledge button. There is
 * no listener, and OK, back press and a touch outside all just dismiss the popup.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.talrivel.caidiantong.R;

import razerdp.basepopup.BasePopupWindow;

public class RealMsgPop extends BasePopupWindow {

    public RealMsgPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        ((TextView) findViewById(R.id.pop_msg_title)).setText("真题模考说明");
        ((TextView) findViewById(R.id.pop_msg_text)).setText("真题模考按真实考试时间计时，交卷后可查看成绩和解析。");
        ((TextView) findViewById(R.id.pop_msg_ok)).setText("我知道了");
        // Hiding cancel leaves OK as the only button.
        findViewById(R.id.pop_msg_cancel).setVisibility(View.GONE);
        findViewById(R.id.pop_msg_ok).setOnClickListener(v -> dismiss());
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
