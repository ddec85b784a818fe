/*
 * Asks the user to confirm logging out, closing on the back key or a touch outside. The no button
 * only dismisses, while the yes button is passed to the listener and the popup stays open. The
 * layout root stored by onCreatePopupView is reused both for wiring the buttons and for finding
 * the animated card.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.talrivel.caidiantong.R;

import razerdp.basepopup.BasePopupWindow;

public class ExitLoginPop extends BasePopupWindow implements View.OnClickListener {
    private OnExitClickListener onExitClickListener;
    private View groupView;

    public ExitLoginPop(Context context) {
        super(context);
        setBackPressEnable(true);//设置返回键消失
        setDismissWhenTouchOuside(true);//设置点击外部消失
        // Listeners attach only if groupView was already filled in by the base constructor calling
        // onCreatePopupView, because this runs after super(context).
        bindEvent();
    }

    private void bindEvent() {
        if (groupView != null) {
            groupView.findViewById(R.id.exit_no).setOnClickListener(this);
            groupView.findViewById(R.id.exit_yes).setOnClickListener(this);
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        groupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_exit_login, null);
        return groupView;
    }

    @Override
    public View initAnimaView() {
        return groupView.findViewById(R.id.group_pop_card_view);
    }

    public void setOnExitClickListener(OnExitClickListener onExitClickListener) {
        this.onExitClickListener = onExitClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_no:
                dismiss();
                break;
            // Only this branch uses the listener, so setOnExitClickListener must be called before
            // yes can be tapped; closing the popup afterwards is up to the listener.
            case R.id.exit_yes:
                onExitClickListener.onExitClick();
                break;
        }
    }

    public interface OnExitClickListener {
        void onExitClick();
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }
}
