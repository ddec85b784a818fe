/*
 * Small confirm popup with a cancel button and a confirm button. Cancel only closes it. Confirm
 * calls the registered OnConfirmClickListener and then closes it. The view is inflated in
 * onCreatePopupView and kept in groupView, which bindEvent and initAnimaView read.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;

import razerdp.basepopup.BasePopupWindow;

public class BindingPop extends BasePopupWindow implements View.OnClickListener {

    private View groupView;
    private OnConfirmClickListener onConfirmClickListener;

    /**
     * The popup can be closed with the back key and by touching outside it.
     */
    public BindingPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        bindEvent();
    }

    private void bindEvent() {
        // Click handlers are attached only when groupView has already been inflated by
        // onCreatePopupView; otherwise the buttons are left without this listener.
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
    public View onCreatePopupView() {//一定要写(setContentView),并且该方法需要返回一个View
        groupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_binding, null);
        return groupView;
    }

    @Override
    public View initAnimaView() {//一定要写
        // The card inside the layout is the view that the scale show animation plays on.
        return groupView.findViewById(R.id.group_pop_card_view);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit_no:
                dismiss();
                break;

            // A listener must be set through setOnConfirmClickListener before confirm is tapped,
            // or this call throws; the popup closes only after the listener returns.
            case R.id.exit_yes:
                onConfirmClickListener.onConfirmClick();
                dismiss();
                break;

            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnConfirmClickListener {

        void onConfirmClick();

    }

}
