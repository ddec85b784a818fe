/*
 * Offers, in a scale-animated popup on the shared message layout, to build a paper again with the
 * rules from the previous paper-assembly record. Cancel dismisses. OK only calls the
 * OnRecordClickListener and does not dismiss, so closing the popup after OK is up to that
 * listener.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.talrivel.caidiantong.R;

import razerdp.basepopup.BasePopupWindow;

public class GroupExamRecordPop extends BasePopupWindow {
    private OnRecordClickListener onRecordClickListener;

    public GroupExamRecordPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        ((TextView) findViewById(R.id.pop_msg_text)).setText("您有上次的组卷记录，是否按上次的规则组卷？");
        ((TextView) findViewById(R.id.pop_msg_ok)).setText("继续组卷");
        findViewById(R.id.pop_msg_cancel).setOnClickListener(v -> dismiss());
        // The listener has to be set before OK is tapped; the popup stays on screen after this
        // call.
        findViewById(R.id.pop_msg_ok).setOnClickListener(v -> onRecordClickListener.onRecordClick());
    }

    public void setOnRecordClickListener(OnRecordClickListener onRecordClickListener) {
        this.onRecordClickListener = onRecordClickListener;
    }

    public interface OnRecordClickListener {
        void onRecordClick();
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
