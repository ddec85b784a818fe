/*
 * Popup for activating a card: it inflates a form with account and password fields and passes the
 * trimmed input to a registered listener. Clicks on the close button and the activate button both
 * dismiss the popup.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;

import razerdp.basepopup.BasePopupWindow;

public class ActivationCardPop extends BasePopupWindow implements View.OnClickListener {
    private EditText accountEdit, pwdEdit;
    private OnActivationClickListener onActivationClickListener;
    private View activationView;

    /**
     * bindEvent does nothing unless onCreatePopupView has already set activationView. The field
     * has no initializer, so a value set during super(context) is kept.
     */
    public ActivationCardPop(Context context) {
        super(context);
        bindEvent();
    }

    private void bindEvent() {
        if (activationView != null) {
            activationView.findViewById(R.id.dialog_close_btn).setOnClickListener(this);
            accountEdit = activationView.findViewById(R.id.edit_account_num);
            pwdEdit = activationView.findViewById(R.id.edit_account_pwd);
            activationView.findViewById(R.id.now_activation).setOnClickListener(this);
            // The keyboard is not opened when the popup shows, even though getInputView names the
            // account field.
            setAutoShowInputMethod(false);
        }
    }


    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View getClickToDismissView() {
        // Touches on this view of the layout dismiss the popup.
        return activationView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public EditText getInputView() {
        return accountEdit;
    }

    @Override
    public View onCreatePopupView() {
        activationView = LayoutInflater.from(getContext()).inflate(R.layout.popup_activation, null);
        return activationView;
    }

    @Override
    public View initAnimaView() {
        return activationView.findViewById(R.id.activation_pop_view);
    }

    public void setOnActivationClickListener(OnActivationClickListener onActivationClickListener) {
        this.onActivationClickListener = onActivationClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_close_btn:
                dismiss();
                break;
            case R.id.now_activation: {
                // Both fields are trimmed, so input of only spaces arrives as an empty string. The
                // listener must be set before this click.
                String account = accountEdit.getText().toString().trim();
                String pwd = pwdEdit.getText().toString().trim();
                onActivationClickListener.onActivationClick(account, pwd);
                dismiss();
                break;
            }
        }
        // Tracking runs for every click, including ids not handled by the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public interface OnActivationClickListener {
        void onActivationClick(String account, String pwd);
    }
}
