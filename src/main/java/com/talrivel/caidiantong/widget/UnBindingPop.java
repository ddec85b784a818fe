/*
 * Turns the shared message-popup layout into a password prompt: it sets the explanation text,
 * reveals the edit field and masks what is typed. Confirm trims the entry. If the entry is empty,
 * confirm shows a toast and leaves the popup open; otherwise it hands the password to the listener
 * and dismisses. Cancel, back press and outside taps close the popup without calling the listener.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.util.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

public class UnBindingPop extends BasePopupWindow {
    private OnUnBindClickListener onUnBindClickListener;

    public UnBindingPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        ((TextView) findViewById(R.id.pop_msg_text)).setText("解除绑定需要验证登录密码");
        EditText edit = (EditText) findViewById(R.id.pop_msg_edit);
        // SettlementAccountPop uses the same layout without showing this field, so it is revealed
        // here.
        edit.setVisibility(View.VISIBLE);
        edit.setHint("请输入登录密码");
        // The password variation masks characters only when combined with the text class, so both
        // flags are set.
        edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        findViewById(R.id.pop_msg_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.pop_msg_ok).setOnClickListener(v -> {
            // Because of the trim, an entry of only spaces counts as empty and triggers the toast.
            String password = edit.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showShort("请输入登录密码");
                return;
            }
            // Called without a null check, so the listener must be set before confirm can be
            // pressed.
            onUnBindClickListener.onUnBindClick(password);
            dismiss();
        });
    }

    public void setOnUnBindClickListener(OnUnBindClickListener onUnBindClickListener) {
        this.onUnBindClickListener = onUnBindClickListener;
    }

    public interface OnUnBindClickListener {
        void onUnBindClick(String password);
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
