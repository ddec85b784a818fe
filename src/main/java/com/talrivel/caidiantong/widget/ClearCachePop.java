/*
 * Yes/no confirmation popup for clearing the cache. Tapping clear_no closes it. Tapping clear_yes
 * calls the listener and leaves the popup open, so closing after that is up to the listener or
 * caller. The back key and touches outside the card also dismiss it.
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

public class ClearCachePop extends BasePopupWindow implements View.OnClickListener {

    private OnClearCacheListener onClearCacheListener;
    private View groupView;

    public ClearCachePop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        bindEvent();
    }

    /**
     * Buttons get listeners only if groupView is already inflated when the constructor calls this.
     * If it is still null, neither button responds through onClick.
     */
    private void bindEvent() {
        if (groupView != null) {
            groupView.findViewById(R.id.clear_no).setOnClickListener(this);
            groupView.findViewById(R.id.clear_yes).setOnClickListener(this);
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        groupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_clear_cache, null);
        return groupView;
    }

    @Override
    public View initAnimaView() {
        // Card view handed to the base class as the view to animate. It is looked up in groupView,
        // so that view must be inflated first.
        return groupView.findViewById(R.id.group_pop_card_view);
    }

    public void setOnClearCacheListener(OnClearCacheListener onClearCacheListener) {
        this.onClearCacheListener = onClearCacheListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_no:
                ClearCachePop.this.dismiss();
                break;
            case R.id.clear_yes:
                // This branch does not dismiss the popup. The listener must be set before this
                // button is tapped, since it is called without a check.
                onClearCacheListener.onClearClick();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnClearCacheListener {
        void onClearClick();
    }
}
