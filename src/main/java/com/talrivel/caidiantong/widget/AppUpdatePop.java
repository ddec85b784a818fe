/*
 * Popup that shows an update message and reports whether the user accepted it. The message is set
 * after the layout is inflated; the yes and no buttons notify the listener and dismiss, while the
 * close button only dismisses.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;

import razerdp.basepopup.BasePopupWindow;

public class AppUpdatePop extends BasePopupWindow implements View.OnClickListener {
    private View appUpView;
    private OnUpdateClickListener onUpdateClickListener;
    private TextView updateMsgTv;

    public AppUpdatePop(Context context, String message) {
        super(context);
        bindEvent(message);
    }

    /**
     * Works only if onCreatePopupView has already assigned appUpView; otherwise no text or clicks
     * are bound.
     */
    private void bindEvent(String updateMsg) {
        if (appUpView != null) {
            updateMsgTv = appUpView.findViewById(R.id.app_update_msg);
            updateMsgTv.setText(updateMsg);
            appUpView.findViewById(R.id.update_yes).setOnClickListener(this);
            appUpView.findViewById(R.id.update_no).setOnClickListener(this);
            appUpView.findViewById(R.id.update_close).setOnClickListener(this);
        }
    }

    /**
     * Relies on bindEvent having found the text view; it is called with the popup's own message
     * first.
     */
    public void setUpdateMsg(String updateMsg) {
        updateMsgTv.setText(updateMsg);
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View onCreatePopupView() {
        appUpView = LayoutInflater.from(getContext()).inflate(R.layout.popup_app_update, null);
        return appUpView;
    }

    @Override
    public View initAnimaView() {
        // The animated view uses the same id as in the activation popup, looked up here in this
        // layout.
        return appUpView.findViewById(R.id.activation_pop_view);
    }

    public void setOnUpdateClickListener(OnUpdateClickListener onUpdateClickListener) {
        this.onUpdateClickListener = onUpdateClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_yes:
                onUpdateClickListener.onUpdateClick(true);
                dismiss();
                break;
            case R.id.update_no:
                onUpdateClickListener.onUpdateClick(false);
                dismiss();
                break;
            // Closing dismisses without calling the listener, so the caller gets neither true nor
            // false.
            case R.id.update_close:
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public View getClickToDismissView() {
        // Returning null gives no view whose touch dismisses the popup, leaving the buttons as the
        // only ways to close it.
        return null;
    }

    public interface OnUpdateClickListener {
        void onUpdateClick(boolean isUpdate);
    }
}
