/*
 * Tells the user the course has been taken off sale, with OK as the only button because cancel is
 * hidden. OK dismisses and then calls the OnFinishClickListener. Back press or a touch outside
 * close the popup without calling it.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.talrivel.caidiantong.R;

import razerdp.basepopup.BasePopupWindow;

public class OffLineCoursePop extends BasePopupWindow {
    private OnFinishClickListener onFinishClickListener;

    public OffLineCoursePop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        ((TextView) findViewById(R.id.pop_msg_text)).setText("该课程已下架");
        findViewById(R.id.pop_msg_cancel).setVisibility(View.GONE);
        findViewById(R.id.pop_msg_ok).setOnClickListener(v -> {
            dismiss();
            // Dismiss comes first, so the listener runs after the popup has started closing; it
            // must be set before OK is tapped.
            onFinishClickListener.onFinishClick();
        });
    }

    public void setOnFinishClickListener(OnFinishClickListener onFinishClickListener) {
        this.onFinishClickListener = onFinishClickListener;
    }

    public interface OnFinishClickListener {
        void onFinishClick();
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
