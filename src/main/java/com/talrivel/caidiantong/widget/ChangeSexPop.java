/*
 * Popup with four choices that reports the tapped one to a listener as an int code.
 * onCreatePopupView inflates the layout and keeps its root in sexView, and the base class takes
 * the animated card and the click-to-dismiss area from that root. Clicks on the four buttons come
 * back to onClick, which maps the view id to a code and then records the click for analytics. The
 * listener must be set before the first click, since onClick calls it without a null check.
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

public class ChangeSexPop extends BasePopupWindow implements View.OnClickListener {

    private OnSexClickListener onSexClickListener;
    private View sexView;

    public ChangeSexPop(Context context) {
        super(context);
        bindEvent();
    }

    /**
     * Listeners are attached only if sexView already holds the inflated layout when the
     * constructor calls this. If it is still null, no button gets a click listener.
     */
    private void bindEvent() {
        if (sexView != null) {
            sexView.findViewById(R.id.change_sex_boy).setOnClickListener(this);
            sexView.findViewById(R.id.change_sex_girl).setOnClickListener(this);
            sexView.findViewById(R.id.change_sex_screat).setOnClickListener(this);
            sexView.findViewById(R.id.change_sex_cancel).setOnClickListener(this);
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View getClickToDismissView() {
        return sexView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View onCreatePopupView() {
        sexView = LayoutInflater.from(getContext()).inflate(R.layout.popup_change_sex, null);
        return sexView;
    }

    @Override
    public View initAnimaView() {
        return sexView.findViewById(R.id.sex_pop_card_view);
    }

    public void setOnSexClickListener(OnSexClickListener onSexClickListener) {
        this.onSexClickListener = onSexClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Codes sent are change_sex_boy 1, change_sex_girl 2, change_sex_screat 0 and
        // change_sex_cancel 3. No branch dismisses the popup, so cancel only reports code 3.
        switch (v.getId()) {
            case R.id.change_sex_boy:
                onSexClickListener.onSexClick(1);
                break;
            case R.id.change_sex_girl:
                onSexClickListener.onSexClick(2);
                break;
            case R.id.change_sex_screat:
                onSexClickListener.onSexClick(0);
                break;
            case R.id.change_sex_cancel:
                onSexClickListener.onSexClick(3);
                break;
        }
        // Runs after the switch for every click, including ids the switch does not handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnSexClickListener {
        void onSexClick(int type);
    }
}
